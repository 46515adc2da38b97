/*
 * Plain holder of mutable fields with defaults; equals, hashCode and copy come from the data class
 * and cover all eight constructor properties.
 */
package com.cyvatix.uled.othersview.dynamic

data class DynamicItem2(var id: Long = 1L,
                        var name: String = "",
                        var data: String = "",
                        var mode: Int = 0,
                        var speed: Int = 1,
                        var index:Int=0,//编号,从0开始
                        var belongRegionId: Int = 0,
                        var repeatint:Int = 1)
