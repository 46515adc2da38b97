package com.cyvatix.uled.network

import java.io.Serializable

/**
 * The settings part of a sensor configuration sent through the router (ConfigSensorBody).
 */
class ConfigurationBean : Serializable
