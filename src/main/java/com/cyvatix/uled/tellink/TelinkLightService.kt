package com.cyvatix.uled.tellink

import com.telink.bluetooth.light.LeScanParameters
import com.telink.bluetooth.light.LightService
import com.telink.bluetooth.light.Parameters

/**
 * The app's light service: one per process, reached through [Instance]. It hands each request to
 * the Telink SDK's light service, which reports back through the events of
 * [TelinkLightApplication] (scan results, connection status, notifications).
 */
class TelinkLightService private constructor() {

    private val service = LightService()

    /** True while the phone is logged into a mesh node, so that commands reach the mesh. */
    val isLogin: Boolean
        get() = service.isLogin

    /** Scans for the nodes of a mesh: EVENT_LE_SCAN for each, then EVENT_LE_SCAN_TIMEOUT. */
    fun startScan(params: LeScanParameters) = service.startScan(params)

    /** Connects the node with this MAC: status 1 when connected, 4 when it failed. */
    fun connect(mac: String, timeoutSeconds: Int) = service.connect(mac, timeoutSeconds)

    /** Logs into the connected node with 16-byte name and password: status 3, or 4 and an error report. */
    fun login(meshName: ByteArray, password: ByteArray) = service.login(meshName, password)

    /** Connects the nearest node of the mesh (or the one whose MAC is given) and logs in. */
    fun autoConnect(params: Parameters) = service.autoConnect(params)

    /** Gives the logged-in node a new mesh name and password: status 5 when done, 6 when it failed. */
    fun updateMesh(meshName: String, password: String) = service.updateMesh(meshName, password)

    /** Stops scanning and connecting; with [disconnect], also drops the link. */
    fun idleMode(disconnect: Boolean) = service.idleMode(disconnect)

    fun disconnect() = service.disconnect()

    /** Sends a command into the mesh; false when nobody is logged in. */
    fun sendCommandNoResponse(opcode: Byte, meshAddress: Int, params: ByteArray): Boolean =
        service.sendCommandNoResponse(opcode, meshAddress, params)

    /** As [sendCommandNoResponse], for a command that asks the nodes to answer; [tag] names the request. */
    fun sendCommandResponse(opcode: Byte, meshAddress: Int, params: ByteArray, tag: Any?): Boolean =
        service.sendCommandResponse(opcode, meshAddress, params, tag)

    /** Sends a firmware file to the node the phone is logged into: progress, then completion, as status events. */
    fun startOta(firmware: ByteArray) = service.startOta(firmware)

    companion object {
        private val instance by lazy { TelinkLightService() }

        @JvmStatic
        fun Instance(): TelinkLightService = instance
    }
}
