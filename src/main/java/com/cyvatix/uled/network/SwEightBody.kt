/*
 * Serializable body carrying id, type, ser_id and a KeyBean list; the constructor order is id,
 * keys, ser_id, type.
 */
package com.cyvatix.uled.network

import com.cyvatix.uled.switches.bean.KeyBean
import java.io.Serializable

class SwEightBody: Serializable {
    var id:Int=-1
    var keys:List<KeyBean>
    var ser_id:String=""
    var type=0

    constructor(id:Int,keys: List<KeyBean>,ser_id:String,type:Int){
      this.id=id
        this.keys=keys
        this.ser_id=ser_id
        this.type=type
    }
}
