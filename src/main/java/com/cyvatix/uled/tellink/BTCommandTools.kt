package com.cyvatix.uled.tellink

/**
 * 蓝牙命令工具类
 */
object BTCommandTools {
    // 常量定义
    private const val OPCODE_HUMAN_COMMAND = 0xE6.toByte()
    
    /**
     * 设置人体传感器参数
     */
    fun setHumanSensorActionWithType(type: HumanSensorSet, meshAddress: Int, value: Int) {
        // 构建命令数据(值按小端序拆成4个字节)
        val data = byteArrayOf(
            0x40.toByte(), // 固定前缀 0x40
            type.value.toByte(), // 设置类型
            (value and 0xFF).toByte(), // 设置值
            ((value shr 8) and 0xFF).toByte(),
            ((value shr 16) and 0xFF).toByte(),
            ((value shr 24) and 0xFF).toByte()
        )
        
        // 发送命令
        TelinkLightService.Instance().sendCommandNoResponse(OPCODE_HUMAN_COMMAND, meshAddress, data)
    }
    
    /**
     * 获取人体传感器状态
     */
    fun getHumanSensorStatus(type: HumanSensorReport, meshAddress: Int) {
        // 构建命令数据
        val data = byteArrayOf(type.value.toByte())
        
        // 发送命令
        TelinkLightService.Instance().sendCommandNoResponse(OPCODE_HUMAN_COMMAND, meshAddress, data)
    }
}
