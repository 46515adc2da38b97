/*
 * Maps each sensor status query to the code that BTCommandTools.getHumanSensorStatus sends as the
 * only payload byte of an opcode 0xE6 command.
 */
package com.cyvatix.uled.tellink

/**
 * 人体传感器状态监控项枚举
 */
enum class HumanSensorReport(val value: Int) {
    BASIC_STATUS_REPORT(0x41),                    // 基本状态监控
    SENSOR_PARAMS_REPORT(0x42),                   // 传感器参数监控
    AUTO_LEARN_REPORT(0x43),                      // 人体感应自动学习状态监控
    HUMAN_TIME_REPORT(0x44),                      // 有人无人时间长短监控
    HEIGHT_SETTINGS_REPORT(0x45);                 // 高度相关设置监控
    
    companion object {
        /**
         * Returns null for any code without an entry, such as 0x46.
         */
        fun fromValue(value: Int): HumanSensorReport? {
            return values().find { it.value == value }
        }
    }
}
