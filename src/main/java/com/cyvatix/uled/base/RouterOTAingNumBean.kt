package com.cyvatix.uled.base

/**
 * A router upgrade progress push (cmd 0x0BCF): when [finish] and [status] 0, the router at
 * otaResult.macAddr now runs otaResult.toVersion.
 */
data class RouterOTAingNumBean(
    var cmd: Int = 0,
    var finish: Boolean = false,
    var status: Int? = null,
    var otaResult: OtaResult = OtaResult()
) {
    data class OtaResult(var macAddr: String = "", var toVersion: String = "")
}
