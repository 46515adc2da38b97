/*
 * Serializable holder of an auxiliaryFunction flag and a mode number.
 */
package com.cyvatix.uled.network

import java.io.Serializable

/**
 * With no arguments it starts as auxiliaryFunction=false and mode=0.
 */
class ModeStatusBean(var auxiliaryFunction: Boolean = false,var mode: Int = 0) : Serializable {
    override fun toString(): String {
        return "ModeStatusBean(auxiliaryFunction=$auxiliaryFunction, mode=$mode)"
    }
}
