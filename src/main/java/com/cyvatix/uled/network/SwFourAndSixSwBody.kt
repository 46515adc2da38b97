/*
 * Serializable body with id, type, ser_id and a KeyBean list; the constructor order is ser_id, id,
 * type, keys.
 */
package com.cyvatix.uled.network

import com.cyvatix.uled.switches.bean.KeyBean
import java.io.Serializable

class SwFourAndSixSwBody: Serializable {
    var id:Int=-1
    var keys:List<KeyBean>
    var ser_id:String=""
    var type=0

    constructor(ser_id:String,id:Int,type:Int,keys: List<KeyBean>){
        this.id=id
        this.keys=keys
        this.ser_id=ser_id
        this.type=type
    }
}
