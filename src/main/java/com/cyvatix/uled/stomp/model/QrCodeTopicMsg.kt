/*
 * Serializable data holder for five message fields, with value equality and copy from being a data
 * class.
 */
package com.cyvatix.uled.stomp.model

import java.io.Serializable

data class QrCodeTopicMsg(
    var code: String,
    var ref_user_phone: String,
    var region_name: String,
    var rid: Int,
    var type: Int
) :
    Serializable
