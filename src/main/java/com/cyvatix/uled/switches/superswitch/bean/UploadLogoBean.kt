/*
 * Immutable serializable payload linking a logo image string to a switch.
 */
package com.cyvatix.uled.switches.superswitch.bean

import java.io.Serializable

class UploadLogoBean(
    val ser_id: String,
    val macAddr: String,
    val logo_image: String
) : Serializable
