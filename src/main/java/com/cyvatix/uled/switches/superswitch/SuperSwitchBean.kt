/*
 * Holds one super switch as a Serializable value: its ids, owning region, MAC address, name,
 * version and logo. It also holds lists of background pictures and music, plus the ids of the last
 * picture and music.
 */
package com.cyvatix.uled.switches.superswitch

import com.cyvatix.uled.switches.superswitch.bean.KeyMusics
import com.cyvatix.uled.switches.superswitch.bean.KeyPics
import com.cyvatix.uled.switches.superswitch.bean.SuperSwitchActions

import java.io.Serializable

class SuperSwitchBean(
    val actions: SuperSwitchActions,
    val backGroundPic: List<KeyPics>,
    val belongRegionId: Int,
    val id: Int,
    val lastMusic_Id: Int,
    val lastPic_Id: Int,
    val logoImage: String,
    val macAddr: String,
    val music: List<KeyMusics>,
    val name: String,
    val productUUID: Int,
    val uid: Int,
    val version: String
) : Serializable
