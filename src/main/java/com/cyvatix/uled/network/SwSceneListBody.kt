/*
 * Serializable body with read-only id, sceneIds and ser_id; the constructor order is id, sceneIds,
 * ser_id.
 */
package com.cyvatix.uled.network

import java.io.Serializable

class SwSceneListBody: Serializable {

    val ser_id:String
    val id:Int
    val sceneIds:List<Int>
    constructor(id:Int,sceneIds:List<Int>,ser_id:String){
        this.id=id
        this.sceneIds=sceneIds
        this.ser_id=ser_id
    }
}
