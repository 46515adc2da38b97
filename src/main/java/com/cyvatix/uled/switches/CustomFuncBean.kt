package com.cyvatix.uled.switches

import java.io.Serializable

/**
 * A pair of functions for the two keys of a six-key switch's custom group row: their names and
 * the opcodes the keys send (ChooseCustomKeyFuncActivity offers them; the result goes back as
 * the Serializable "KEY_DATA").
 */
data class CustomFuncBean(
    var func1Name: String,
    var func1Opcode: Byte,
    var func2Name: String,
    var func2Opcode: Byte
) : Serializable
