/*
 * Holds one switch's full saved state: region, id, key actions, music and picture lists with their
 * last-used ids, logo name, MAC address and version. Every property is mutable and has a default,
 * so an empty instance can be built and then filled in, and Serializable lets it be written with
 * Java serialization.
 */
package com.cyvatix.uled.switches.superswitch.bean

import java.io.Serializable

data class SuperSwitchBean2(
var belongRegionId:Int=0,
var id:Long = 0,
var type:Int=1,
var keys:MutableList<SuperSwitchActions> = arrayListOf(),
var lastMusic_Id:Int=0,
var lastPic_Id:Int=0,
var logo_Pic_Name:String="",
var macAddr:String="",
var music_List:MutableList<KeyMusics> = arrayListOf(),
var name:String="",
var pic_List: MutableList<KeyPics> = arrayListOf(),
var productUUID:Int = 0,
var uid:Int = 0,
var version:String = ""
): Serializable {
    /**
     * Replaces the generated data-class string. The type property is left out, and the three lists
     * print through their elements' own toString.
     */
    override fun toString(): String {
        return "SuperSwitchBean2(belongRegionId=$belongRegionId, id=$id, keys=$keys, lastMusic_Id=$lastMusic_Id, " +
                "lastPic_Id=$lastPic_Id, logo_Pic_Name='$logo_Pic_Name', macAddr='$macAddr', music_List=$music_List, " +
                "name='$name', pic_List=$pic_List, productUUID=$productUUID, uid=$uid, version='$version')"
    }
}
