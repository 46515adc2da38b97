/*
 * Groups integer codes for the switch keys: family codes say which kind of output a key drives,
 * and the action codes pick what a press does within that family.
 */
package com.cyvatix.uled.switches.n1switch.LVGL

object KeyFunctionType {
    /**
     * Scene and electrical on/off share 0x00, so these are only told apart together with a family
     * code.
     */
    const val KEY_FUNCTION_SCENE =
        0x00
    const val KEY_FUNCTION_ELE_ON_OFF =
        0x00

    const val N1_FOUR_KEY_SWITCH_CW_LIGHT = 0x30
    const val N1_FOUR_KEY_SWITCH_CURTAIN = 0x40
    const val N1_FOUR_KEY_SWITCH_RELAY = 0x50
    const val N1_FOUR_KEY_SWITCH_SCENE = 0x10
    const val N1_FOUR_KEY_SWITCH_ELE = 0x20


    //curtain and relay
    const val CURTAIN_ON_OFF = 0x00
    const val CURTAIN_ON = 0x01
    const val CURTAIN_OFF = 0x02
    const val CURTAIN_PAUSE = 0x03

    /**
     * Relay actions reuse the curtain values 0x00 to 0x02, so an action code is only read together
     * with its family.
     */
    const val RELAY_ON_OFF = 0x00
    const val RELAY_ON = 0x01
    const val RELAY_OFF = 0x02

    //Cw
    const val CW_ON_OFF = 0x00
    /**
     * Codes from 0x09 up combine two behaviours on one key.
     */
    const val CW_ON = 0x01
    const val CW_OFF = 0x02
    const val CW_BRI_PLUS = 0x03
    const val CW_BRI_MINUS = 0x04
    const val CW_CT_PLUS = 0x05
    const val CW_CT_MINUS = 0x06
    const val CW_BRI_LOOP = 0x07
    const val CW_CT_LOOP = 0x08
    const val CW_BRI_PLUS_BRI_MINUS = 0x09
    const val CW_CT_PLUS_CT_MINUS = 0x0A
    const val CW_ON_OFF_BRI_LOOP = 0x0B
    const val CW_ON_BRI_PLUS = 0x0C
    const val CW_OFF_BRI_MINUS = 0x0D
    const val CW_ON_OFF_CT_LOOP = 0x0E
    const val CW_ON_CT_PLUS = 0x0F
    const val CW_OFF_CT_MINUS = 0x10
    const val CW_GROUP_CTL = 0x11

}
