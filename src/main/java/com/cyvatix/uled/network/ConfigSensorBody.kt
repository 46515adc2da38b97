package com.cyvatix.uled.network

import java.io.Serializable

/**
 * Plain class, so equality is by identity; Java serialization also needs the ConfigurationBean to
 * be serializable.
 */
class ConfigSensorBody(var id:Int,var configuration:ConfigurationBean,var ser_id:String):Serializable
