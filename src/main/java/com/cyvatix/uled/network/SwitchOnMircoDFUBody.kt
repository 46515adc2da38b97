package com.cyvatix.uled.network

import java.io.Serializable

/**
* 启动在线升级; MicroUpdate 格式
 */
data class SwitchOnMircoDFUBody(
    var ser_id: String,
    var start: Long,        //升级开关;开始:0; 强制开始:1; 停止:2;
    var version:String,     //升级固件版本
    var macAddr:String      //目标macaddress
): Serializable {
    /**
     * A fixed UID means Java serialization skips its own class-shape hash for this body.
     */
    companion object {
        private const val serialVersionUID = 0L
    }
}
