/*
 * Pairs a name with a MAC address in an immutable Serializable object.
 */
package com.cyvatix.uled.switches.superswitch.bean

import java.io.Serializable

class SuperNameBean (val name:String,val macAddr:String):Serializable
