package com.cyvatix.uled.communicate

import android.os.Handler
import android.os.Looper
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.bluetooth.event.DeviceEvent
import com.telink.bluetooth.event.NotificationEvent
import com.telink.bluetooth.light.LightService
import com.telink.util.Event
import com.telink.util.EventListener
import io.reactivex.Observable
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's mesh commands. Each builds its opcode and parameters and sends them through
 * [TelinkLightService]. Where the caller waits, the node's reply (a NotificationEvent) or a status
 * event ends the wait; no answer within [REPLY_TIMEOUT_MS], or nobody logged in, is a failure.
 * Callbacks and Observables that wait deliver on the main thread.
 */
object Commander {

    private const val OP_ON_OFF = 0xC0
    private const val OP_GROUP = 0xC1
    private const val OP_MESH_ADDRESS = 0xC2
    private const val OP_VERSION = 0xC3
    private const val OP_GRADIENT = 0xC4
    private const val OP_RESET = 0xC5
    private const val OP_BATTERY = 0xC6
    private const val OP_VENDOR = 0xE6
    private const val OP_DEVICE_LOG = 0xEA

    // First bytes of OP_VENDOR: switch settings [0x20, code, value], relay control and status.
    private const val SWITCH_SETTING = 0x20
    private const val KEY_BACKLIGHT = 0x03
    private const val RESET_TIME = 0x04
    private const val RELAY_CONTROL = 0x30
    private const val RELAY_STATUS = 0x31

    private const val GROUP_REMOVE = 0
    private const val GROUP_ADD = 1

    const val REPLY_TIMEOUT_MS = 3000L

    /** The listener that [getRelayStatus] leaves in place until [removeGetDeviceStateEvent]. */
    private var deviceStateListener: EventListener<String>? = null

    /**
     * What a relay switch reports after [Commander.getRelayStatus] and [relayControl]: the relay
     * bits (bit n is relay n + 1), and every reply of the switch as it came.
     */
    interface CommanderCallBack {
        fun getRelayStatus(status: Byte)

        fun commandResponseData(data: ByteArray) {}
    }

    fun openOrCloseLights(meshAddr: Int, isOpen: Boolean) {
        send(OP_ON_OFF, meshAddr, if (isOpen) 1 else 0)
    }

    /** Key backlight brightness of a switch, 0..100. */
    fun setBackgroundLight(meshAddr: Int, value: Int) {
        send(OP_VENDOR, meshAddr, SWITCH_SETTING, KEY_BACKLIGHT, value)
    }

    /** Seconds (1..30) after which a switch's keys go back to their first state. */
    fun setResetTime(meshAddr: Int, value: Int) {
        send(OP_VENDOR, meshAddr, SWITCH_SETTING, RESET_TIME, value)
    }

    /** The relays whose bits are set in [index] take the bits of [status]; the switch then reports all of them. */
    fun relayControl(meshAddr: Int, index: Int, status: Int) {
        send(OP_VENDOR, meshAddr, RELAY_CONTROL, index, status)
    }

    /**
     * Asks the switch for its relays. Its reports (this one and those after each [relayControl])
     * go to [callBack] until [removeGetDeviceStateEvent]; a later call replaces the callback.
     */
    @Synchronized
    fun getRelayStatus(meshAddr: Int, callBack: CommanderCallBack) {
        removeGetDeviceStateEvent()
        val listener = object : EventListener<String> {
            override fun performed(event: Event<String>) {
                val info = (event as? NotificationEvent)?.args ?: return
                if (deviceStateListener !== this || info.src != meshAddr) return
                callBack.commandResponseData(info.params)
                if (info.params.size >= 2 && info.params[0] == RELAY_STATUS.toByte()) callBack.getRelayStatus(info.params[1])
            }
        }
        deviceStateListener = listener
        TelinkLightApplication.getApp().addEventListener(NotificationEvent.GET_RELAY_STATUS, listener)
        send(OP_VENDOR, meshAddr, RELAY_STATUS)
    }

    @Synchronized
    fun removeGetDeviceStateEvent() {
        deviceStateListener?.let { TelinkLightApplication.getApp().removeEventListener(it) }
        deviceStateListener = null
    }

    /** Starts built-in gradient [mode] (from 1; 0 stops it) at [speed] on [dstAddr], led by the light at [firstLightAddr]. */
    fun applyGradient(dstAddr: Int, mode: Int, speed: Int, firstLightAddr: Int) {
        send(OP_GRADIENT, dstAddr, mode, speed, firstLightAddr, firstLightAddr shr 8)
    }

    /** [type] 1: the node uploads its log, one 0xEA notification per record; 2: it erases its log. */
    fun getDeviceLog(meshAddr: Int, type: Int) {
        send(OP_DEVICE_LOG, meshAddr, type)
    }

    /** Puts the node into the group: [successCallback] when its reply lists the group, else [failedCallback]. */
    fun addGroup(meshAddr: Int, groupAddr: Int, successCallback: () -> Unit, failedCallback: () -> Unit) {
        sendAndAwait(OP_GROUP, meshAddr, intArrayOf(GROUP_ADD, groupAddr, groupAddr shr 8), meshAddr,
            { p -> if (p.isNotEmpty() && p[0].toInt() == GROUP_ADD) groupAddr in groupsOf(p) else null },
            { added -> if (added) successCallback() else failedCallback() }, failedCallback)
    }

    /** Takes the node out of all its groups: [successCallback] when its reply lists none, else [failedCallback]. */
    fun deleteGroup(meshAddr: Int, successCallback: () -> Unit, failedCallback: () -> Unit) {
        sendAndAwait(OP_GROUP, meshAddr, intArrayOf(GROUP_REMOVE, 0xFF, 0xFF), meshAddr,
            { p -> if (p.isNotEmpty() && p[0].toInt() == GROUP_REMOVE) groupsOf(p).isEmpty() else null },
            { removed -> if (removed) successCallback() else failedCallback() }, failedCallback)
    }

    /** The node's firmware version; asked again up to [retryTimes] times when it does not answer. */
    fun getDeviceVersion(meshAddr: Int, retryTimes: Long): Observable<String> =
        request(OP_VERSION, meshAddr).map { String(it, Charsets.US_ASCII).trimEnd('\u0000') }.retry(retryTimes)

    /** Battery level of the node in percent. */
    fun getQuantityOfEle(meshAddr: Int): Observable<Int> =
        request(OP_BATTERY, meshAddr).map { it[0].toInt() and 0xFF }

    /**
     * Factory reset: the node leaves the mesh. With [waitReply] the Observable emits on the node's
     * reply (and fails on none); without it, as soon as the command went out (it fails when nobody
     * is logged in).
     */
    fun resetDevice(meshAddr: Int, waitReply: Boolean = false): Observable<Unit> =
        if (waitReply) request(OP_RESET, meshAddr).map { }
        else Observable.fromCallable { check(send(OP_RESET, meshAddr)) { "not logged in" } }

    /**
     * Brings the node the phone is logged into into the user's mesh: it first takes [newMeshAddr]
     * (and answers from it), then the name and password of [TelinkLightApplication.mesh], which
     * then lists the address. [failedCallback] when nobody is logged in, the user's mesh has no name
     * or password yet, or a step is refused or gets no answer.
     */
    fun updateMeshName(newMeshAddr: Int, successCallback: () -> Unit, failedCallback: () -> Unit) {
        val app = TelinkLightApplication.getApp()
        val node = app.connectDevice
        val mesh = app.mesh
        val name = mesh.name
        val password = mesh.password
        if (node == null || name == null || password == null) {
            Handler(Looper.getMainLooper()).post { failedCallback() }
            return
        }
        sendAndAwait(OP_MESH_ADDRESS, node.meshAddress, intArrayOf(newMeshAddr, newMeshAddr shr 8), newMeshAddr, { true }, {
            await(DeviceEvent.STATUS_CHANGED, { event ->
                when ((event as? DeviceEvent)?.args?.status) {
                    LightService.STATUS_UPDATE_MESH_COMPLETED -> true
                    LightService.STATUS_UPDATE_MESH_FAILURE -> false
                    else -> null
                }
            }, { updated ->
                if (updated && newMeshAddr !in mesh.devices) {
                    mesh.devices.add(newMeshAddr)
                    mesh.saveOrUpdate(app)
                }
                if (updated) successCallback() else failedCallback()
            }, failedCallback)
            TelinkLightService.Instance().updateMesh(name, password)
        }, failedCallback)
    }

    private fun send(opcode: Int, meshAddr: Int, vararg params: Int): Boolean =
        TelinkLightService.Instance().sendCommandNoResponse(opcode.toByte(), meshAddr, ByteArray(params.size) { params[it].toByte() })

    /** The group addresses after the action byte of an [OP_GROUP] reply (16 bits each, low byte first). */
    private fun groupsOf(p: ByteArray): List<Int> =
        (1 until p.size - 1 step 2).map { (p[it].toInt() and 0xFF) or (p[it + 1].toInt() and 0xFF shl 8) }

    /** Sends the command; the Observable emits the parameters of the node's reply, or fails without one. */
    private fun request(opcode: Int, meshAddr: Int): Observable<ByteArray> = Observable.create { emitter ->
        val cancel = sendAndAwait(opcode, meshAddr, intArrayOf(), meshAddr, { it }, {
            emitter.onNext(it)
            emitter.onComplete()
        }, { emitter.tryOnError(TimeoutException("no reply to 0x%02X from %d".format(opcode, meshAddr))) })
        emitter.setCancellable { cancel() }
    }

    /**
     * Sends the command and waits for its reply (same opcode) from [replyFrom]; [answer] reads it
     * (null: not the awaited one). [failed] runs when the command could not be sent.
     */
    private fun <T : Any> sendAndAwait(
        opcode: Int, meshAddr: Int, params: IntArray, replyFrom: Int,
        answer: (ByteArray) -> T?, done: (T) -> Unit, failed: () -> Unit
    ): () -> Unit {
        val cancel = await(NotificationEvent.NOTIFICATION, { event ->
            val info = (event as? NotificationEvent)?.args
            if (info != null && info.opcode == opcode && info.src == replyFrom) answer(info.params) else null
        }, done, failed)
        if (!send(opcode, meshAddr, *params)) {
            cancel()
            Handler(Looper.getMainLooper()).post { failed() }
        }
        return cancel
    }

    /**
     * Waits for the first event of [type] that [answer] reads (non-null) and hands it to [done];
     * [failed] runs instead when none came within [REPLY_TIMEOUT_MS]. Returns what ends the wait
     * early, calling neither.
     */
    private fun <T : Any> await(type: String, answer: (Event<String>) -> T?, done: (T) -> Unit, failed: () -> Unit): () -> Unit {
        val app = TelinkLightApplication.getApp()
        val handler = Handler(Looper.getMainLooper())
        val over = AtomicBoolean(false)
        lateinit var listener: EventListener<String>
        val timeout = Runnable {
            if (over.compareAndSet(false, true)) {
                app.removeEventListener(listener)
                failed()
            }
        }
        listener = EventListener<String> { event ->
            val result = answer(event)
            if (result != null && over.compareAndSet(false, true)) {
                app.removeEventListener(listener)
                handler.removeCallbacks(timeout)
                done(result)
            }
        }
        app.addEventListener(type, listener)
        handler.postDelayed(timeout, REPLY_TIMEOUT_MS)
        return {
            if (over.compareAndSet(false, true)) {
                app.removeEventListener(listener)
                handler.removeCallbacks(timeout)
            }
        }
    }
}
