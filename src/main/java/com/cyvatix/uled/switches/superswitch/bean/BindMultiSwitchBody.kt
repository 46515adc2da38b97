/*
 * Carries a list of mesh addresses, a mesh type and a MAC address as one Serializable object.
 */
package com.cyvatix.uled.switches.superswitch.bean

import java.io.Serializable

class BindMultiSwitchBody(val meshAddrs: List<Int>, val meshType: Int,val macAddr:String): Serializable
