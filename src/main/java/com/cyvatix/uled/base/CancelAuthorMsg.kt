/*
 * Serializable data holder for a user ID, a phone number, a region name and a rid.
 */
package com.cyvatix.uled.base

import java.io.Serializable

data class CancelAuthorMsg(
    var authorizer_user_id: Int,
    var authorizer_user_phone: String,
    var region_name: String,
    var rid: Int
) : Serializable
