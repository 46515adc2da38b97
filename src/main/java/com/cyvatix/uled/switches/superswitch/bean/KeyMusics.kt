/*
 * Pairs a music id with a name; defaults give id 1 and an empty name.
 */
package com.cyvatix.uled.switches.superswitch.bean

import java.io.Serializable

data class KeyMusics (var music_Id :Int=1 ,var music_Name:String="" ):Serializable
