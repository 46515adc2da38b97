/*
 * Holds a MAC address, the last picture and music ids (starting at 1), nullable id lists and key
 * actions.
 */
package com.cyvatix.uled.switches.superswitch.bean

data class SuperSwitchModel(
    var macAddr: String = "",
    var lastPic_Id: Int = 1,
    var lastMusic_Id: Int = 1,
    var backGroundPic: ArrayList<Int>? = arrayListOf(),
    var music: ArrayList<Int>? = arrayListOf(),
    var actions: ArrayList<SuperSwitchActions> = arrayListOf()
)
