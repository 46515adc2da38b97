/*
 * Immutable serializable payload of a switch's two background picture lists and its last picture
 * id.
 */
package com.cyvatix.uled.switches.superswitch.bean

import java.io.Serializable

class UploadBackBean(
    val ser_id: String,
    val macAddr: String,
    val pic_List: List<KeyPics>,
    val pic_List_db: List<KeyPics>,
    val lastPic_Id: Int
) : Serializable {
}
