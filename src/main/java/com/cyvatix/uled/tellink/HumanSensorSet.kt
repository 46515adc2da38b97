/*
 * Lists the sensor settings that BTCommandTools.setHumanSensorActionWithType can write. An entry's
 * value becomes the payload byte after the fixed 0x40 prefix, and the setting value follows it in
 * four bytes, lowest byte first, all under opcode 0xE6.
 */
package com.cyvatix.uled.tellink

/**
 * 人体传感器设置项枚举
 */
enum class HumanSensorSet(val value: Int) {
    CLOSE_BLOCK_SET(0x01),                       // 关闭阻塞设置
    SENSOR_RADIUS(0x02),                         // 传感器感应半径
    DELAY_TIME(0x03),                            // 延时时间(基本状态监控时显示,单位s)
    LIGHT_ON_OFF(0x04),                          // 关灯开启/关闭
    RADAR_CHECK_ON_OFF(0x05),                    // 雷达检测事件(状态监控时) 开启/关闭
    HUMAN_EXIST_CHECK_ON_OFF(0x06),              // 有人检测事件(基本状态监控时显示) 开启/关闭
    FORCE_TURN_NO_BODY(0x07),                    // 没人强制关灯 开启/关闭
    AUTO_LEARN_ON_OFF(0x08),                     // 自动学习 开启/关闭
    AUTO_LEARN_TIME(0x09),                       // 自动学习的时长
    DEVICE_LOCAL(0x0a),                          // 设备位置(1为顶装,其他值为侧装)
    RESET_DEFAULT_SETTINGS(0x0b),                // 恢复出厂设置
    LEFT_REGION_RADIUS_CHECK(0x0c),              // 左侧触发区域半径(角度监控可见)
    RIGHT_REGION_RADIUS_CHECK(0x0d),             // 右侧触发区域半径(角度监控可见)
    TRIGGER_SENSITIVITY_SET(0x0e),               // 触发灵敏度(参数设置可见,值越大感应有人越快)
    EXIST_SENSITIVITY_SET(0x0f),                 // 有人灵敏度(参数设置可见,值越大维持有人状态越长)
    NO_HUMAN_EXIST_TRIGGER_DELAY_SET(0x10),      // 无人关灯延时(参数设置可见,单位s)
    /**
     * Setting a height of 300 cm (0x12C) sends the bytes 0x40, 0x11, 0x2C, 0x01, 0x00, 0x00.
     */
    INSTALL_HEIGHT_SET(0x11);                    // 安装高度(参数设置可见,单位cm)
    
    companion object {
        /**
         * Searches all seventeen entries in order, so fromValue(0x0a) gives DEVICE_LOCAL, while an
         * unknown code such as 0x12 or 0 gives null.
         */
        fun fromValue(value: Int): HumanSensorSet? {
            return values().find { it.value == value }
        }
    }
}
