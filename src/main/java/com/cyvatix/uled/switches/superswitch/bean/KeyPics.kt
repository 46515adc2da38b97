/*
 * Pairs a picture id with picture and thumbnail names; every field has a default, so the class can
 * be built with no arguments.
 */
package com.cyvatix.uled.switches.superswitch.bean

import java.io.Serializable

data class KeyPics(var pic_Id: Int=0,  var pic_Name: String="", var thumbnail_Name:String="" ): Serializable
