/*
 * Weather data for a super switch, carried as display strings; every field has a default, so
 * Weather() gives a filled sample, and Serializable allows Java serialization.
 */
package com.cyvatix.uled.switches.superswitch.bean

import java.io.Serializable

data class Weather(val tem: String = "22",
                   val humidity: String = "40%",
                   val wea: String = "多云",
                   val wea_img: String = "yun",
                   val air_level: String = "优",
                   val week: String = "星期一",
                   val air: String = "38",
                   val air_pm25: String = "38",
                   val time: String = "06:10:28",
                   val date: String = "2021-12-06"                   ) : Serializable
