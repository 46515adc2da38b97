/*
 * Holds one device log entry: the raw hex text and its decoded description.
 */
package com.cyvatix.uled.light.log

import java.io.Serializable

class DeviceLogBean : Serializable {
    var sourceData :String =""
    var parsingData :String =""
}
