/*
 * Turns an integer type code into a display name by looking it up in one of two fixed tables, with
 * a boolean flag choosing the table. Both tables are filled once, when the object is first used,
 * and nothing in the file changes them afterwards. A code that is missing from the chosen table
 * gets one shared fallback label instead of null.
 */
package com.cyvatix.uled.scan

object UUIDMap {

    /**
     * Keys run from 0x04 to 0x80 with gaps, for example 0x09 to 0x0F and 0x22. A code that falls
     * in a gap gets the fallback name. The map is mutable but private, and only its apply block
     * writes to it.
     */
    private val mUledUuidToNameMap = mutableMapOf<Int, String>().apply {
        put(0x04, "冷暖灯")
        put(0x05, "接收器")
        put(0x06, "彩灯")
        put(0x07, "0-10V控制器")
        put(0x08, "全彩灯")
        put(0x10, "窗帘")
        put(0x11, "干接点窗帘")
        put(0x20, "普通开关")
        put(0x21, "场景开关")
        put(0x23, "传感器")
        put(0x24, "小夜灯")
        put(0x25, "窗帘开关")
        put(0x27, "单调光双组开关")
        put(0x28, "八键开关")
        put(0x31, "网关")
        put(0x32, "路由")
        put(0x33, "超级开关")
        put(0x51, "四键开关")
        put(0x52, "六键开关")
        put(0x53, "插卡取电开关")
        put(0x60, "六键随意贴无线开关")
        put(0x70, "S2四键智能开关")
        put(0x71, "S2六键智能开关")
        put(0x72, "S2一键开关")
        put(0x73, "S2二键开关")
        put(0x74, "E1一键开关")
        put(0x75, "E1二键开关")
        put(0x76, "E1三键开关")
        put(0x77, "E1四键开关")
        put(0x78, "E1一键智能开关")
        put(0x79, "E1二键智能开关")
        put(0x7A, "E1三键智能开关")
        put(0x7B, "E1四键智能开关")
        put(0x7C, "S2三键开关")
        put(0x7D, "S2一键智能开关")
        put(0x7E, "S2二键智能开关")
        put(0x7F, "S2三键智能开关")
        put(0x80, "Mini网关")
    }

    /**
     * Keys run from 0x01 to 0x62, and only 0x12 is missing. Many keys also appear in the first
     * table with a different name. For example, 0x04 has one entry here and another there, so a
     * bare code means nothing until the table is chosen.
     */
    private val mDaDouUuidToNameMap = mutableMapOf<Int, String>().apply {
        put(0x01, "本动调光灯")
        put(0x02, "本动色温灯")
        put(0x03, "灵动调光灯")
        put(0x04, "灵动色温灯")
        put(0x05, "磁吸调光灯")
        put(0x06, "磁吸色温灯")
        put(0x07, "350w调光灯")
        put(0x08, "350w色温灯")
        put(0x09, "120w调光灯")
        put(0x0A, "120w色温灯")
        put(0x0B, "10A彩灯")
        put(0x0C, "中央空调控制器")
        put(0x0D, "6键场景面板")
        put(0x0E, "4键场景面板")
        put(0x0F, "光能开关")
        put(0x10, "触摸开关")
        put(0x11, "8键场景面板")
        put(0x13, "智能遥控器")
        put(0x14, "丙申窗帘")
        put(0x15, "人体存在感应器")
        put(0x16, "门磁传感器")
        put(0x17, "温湿度传感器")
        put(0x18, "烟雾报警器")
        put(0x19, "蓝牙接收器")
        put(0x1A, "Mini网关(RTL)")
        put(0x1B, "HC2010调光灯")
        put(0x1C, "HC2010色温灯")
        put(0x1D, "HC2020调光灯")
        put(0x1E, "HC2020色温灯")
        put(0x1F, "HC2030调光灯")
        put(0x20, "HC2030色温灯")
        put(0x21, "HC2040调光灯")
        put(0x22, "HC2040色温灯")
        put(0x23, "中央空调控制器(空调)")
        put(0x24, "中央空调控制器(地暖)")
        put(0x25, "中央空调控制器(新风)")
        put(0x26, "LD2040调光灯")
        put(0x27, "LD2040色温灯")
        put(0x28, "LD2060调光灯")
        put(0x29, "LD2060色温灯")
        put(0x2A, "HC2010LV调光灯")
        put(0x2B, "HC2010LV色温灯")
        put(0x2C, "(LF)4键场景面板")
        put(0x2D, "(LF)4键智能开关")
        put(0x2E, "(LF)6键场景面板")
        put(0x2F, "(LF)6键智能开关")
        put(0x30, "干接点窗帘")
        put(0x31, "智能计能插座")
        put(0x32, "拉菲四/六键——继电器")
        put(0x33, "随意贴3键开关")
        put(0x34, "随意贴6键开关")
        put(0x35, "4寸智能中控屏")
        put(0x36, "6寸智能中控屏")
        put(0x37, "10寸智能中控屏")
        put(0x38, "拉菲单火线单开面板")
        put(0x39, "拉菲单火线双开面板")
        put(0x3A, "拉菲单火线三开面板")
        put(0x3B, "智能快充插座")
        put(0x3C, "电卡")
        put(0x3D, "16A计能插座")
        put(0x3E, "16A智能插座")
        put(0x3F, "(LF)1键智能开关")
        put(0x40, "(LF)2键智能开关")
        put(0x41, "(LF)3键智能开关")
        put(0x42, "(LF)1开2键键智能开关")
        put(0x43, "智能管状电机")
        put(0x44, "HB2010调光灯")
        put(0x45, "HB2010色温灯")
        put(0x46, "HB2020调光灯")
        put(0x47, "HB2020色温灯")
        put(0x48, "HB2030调光灯")
        put(0x49, "HB2030色温灯")
        put(0x4A, "0~10V灯控制器")
        put(0x4B, "E1玻璃1键开关")
        put(0x4C, "E1玻璃2键开关")
        put(0x4D, "E1玻璃3键开关")
        put(0x4E, "E1玻璃4键开关")
        put(0x4F, "RGBCW灯带控制器")
        put(0x50, "垂直梦幻窗帘")
        put(0x51, "S2随意贴开关")
        put(0x52, "E1窗帘开关")
        put(0x53, "HS2010调光灯")
        put(0x54, "HS2010色温灯")
        put(0x55, "S2 1键场景开关")
        put(0x56, "S2 2键场景开关")
        put(0x57, "S2 3键场景开关")
        put(0x58, "S2 4键场景开关")
        put(0x59, "S2 6键场景开关")
        put(0x5A, "S2 1键智能开关")
        put(0x5B, "S2 2键智能开关")
        put(0x5C, "S2 3键智能开关")
        put(0x5D, "S2 4键智能开关")
        put(0x5E, "S2 6键智能开关")
        put(0x5F, "E1玻璃1键场景开关")
        put(0x60, "E1玻璃2键场景开关")
        put(0x61, "E1玻璃3键场景开关")
        put(0x62, "E1玻璃4键场景开关")
    }

    /**
     * The uuid is matched as a whole Int with no masking, so 0x104 does not match 0x04. For
     * example, getName(true, 0x04) and getName(false, 0x04) return different names, and
     * getName(true, 0x09) returns the fallback because 0x09 is not a key.
     */
    fun getName(isULED: Boolean, uuid: Int): String {
        return if (isULED) {
            // This fallback text is written out again in the other branch. Changing the label
            // means editing both places, or unknown codes will read differently depending on the
            // flag.
            mUledUuidToNameMap[uuid] ?: "未分类设备"
        } else {
            mDaDouUuidToNameMap[uuid] ?: "未分类设备"
        }
    }
}
