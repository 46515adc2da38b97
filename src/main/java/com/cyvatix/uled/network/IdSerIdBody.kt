/*
 * Mutable serializable data class of an id, a ser_id and a routerMacAddr.
 */
package com.cyvatix.uled.network

import java.io.Serializable

data class IdSerIdBody (

        var id :Int,
        var ser_id :String,
        var routerMacAddr :String

):Serializable
