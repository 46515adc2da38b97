/*
 * Mutable serializable data class of a required name plus an optional imgName and index, both null
 * by default.
 */
package com.cyvatix.uled.network

import java.io.Serializable

data class NameBody(var name: String, var imgName: String? = null, var index: Int? = null) : Serializable {
    /**
     * A null imgName still prints inside quotes, so NameBody("a") shows as imgName='null',
     * index=null.
     */
    override fun toString(): String {
        return "NameBody(name='$name', imgName='$imgName', index=$index)"
    }
}
