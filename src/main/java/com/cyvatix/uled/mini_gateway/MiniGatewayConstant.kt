/*
 * Holds shared key strings, a configuration type value and fixed BLE UUID strings used in mini
 * gateway setup.
 */
package com.cyvatix.uled.mini_gateway

object MiniGatewayConstant {

    // 配置方式
    const val EXTRA_CONFIG_TYPE = "config_type"
    const val EXTRA_VERSION = "version"
    const val EXTRA_MAC = "mac"
    const val EXTRA_DEVICE_ID = "device_id"

    const val TYPE_ONLY_WIFI = 1

    // ble uuid 写死的
    const val UUID_MAIN = "0000ff01-0000-1000-8000-00805f9b34fb"
    const val UUID_TX = "0000ff03-0000-1000-8000-00805f9b34fb"
    const val UUID_RX = "0000ff02-0000-1000-8000-00805f9b34fb"
}
