/*
 * Holds mutable timing, brightness and colour-temperature numbers with defaults; as a data class
 * it compares, hashes and copies by all eight fields.
 */
package com.cyvatix.uled.othersview.dynamic

data class DynamicItem(
                       var startTime: Int = 1, //渐变起始时间
                       var stayTime: Int = 10,//保持时间
                       var offTime: Int = 1,
                       var gradientStyle: Int = 3,
                       var gradientTime: Int = 2, //渐变时间
                       var brightness: Int = 50,  //亮度
                       var colortemp: Int = 100,  //色温
                       var index:Int=0)//编号,从0开始
