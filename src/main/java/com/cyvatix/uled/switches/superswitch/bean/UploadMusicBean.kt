/*
 * Immutable serializable payload of a switch's two music lists and its last music id.
 */
package com.cyvatix.uled.switches.superswitch.bean

import java.io.Serializable

class UploadMusicBean(
    val ser_id: String,
    val macAddr: String,
    val music_List: List<KeyMusics>,
    val music_List_db: List<KeyMusics>,
    val lastMusic_Id: Int
) : Serializable
