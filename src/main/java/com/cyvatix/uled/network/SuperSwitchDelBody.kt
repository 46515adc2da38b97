/*
 * Serializable request body holding a switch's macAddr and ser_id, both read-only once
 * constructed.
 */
package com.cyvatix.uled.network

import java.io.Serializable

class SuperSwitchDelBody : Serializable {
    val ser_id:String
    val macAddr:String

    constructor(macAddr:String, ser_id:String){
        this.ser_id=ser_id
        this.macAddr=macAddr
    }


}
