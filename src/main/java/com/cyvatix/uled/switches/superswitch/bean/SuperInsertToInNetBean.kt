/*
 * Collects a MAC address, ids, a token, a phone value, mesh control values, a time-zone offset and
 * a language into one data object; every field defaults to an empty string or zero.
 */
package com.cyvatix.uled.switches.superswitch.bean

data class SuperInsertToInNetBean (
        val macAddr:String="",
        val ser_id:String ="",
        val token:String="",
        val phone:String="",
        val rid:Int=0,
        val uid:Int=0,
        val rName:String="",
        val controlMesh: String="",
        val controlPwd: String="",
        val timeZoneHour:Int=0,
        val timeZoneMin:Int=0,
        var language:Int=0
)
