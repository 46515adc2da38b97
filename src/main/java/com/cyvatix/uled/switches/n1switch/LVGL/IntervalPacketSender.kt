package com.cyvatix.uled.switches.n1switch.LVGL

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * Interval packet sender
 *
 * @param sendCallback    The callback to send the packet
 * @param progressCallback The progress callback
 * @param intervalMs     Interval between sends (ms)
 * @param totalCount     Total number of packets
 *
 * Desc: Sends queued packets one at a time, waiting a fixed interval between sends
 */
class IntervalPacketSender(
    private val sendCallback: (ByteArray) -> Unit,
    private val progressCallback: ((sent: Int, total: Int, progress: Int) -> Unit)? = null,
    private val intervalMs: Long = 60,
    private var totalCount: Int = 284
) {
    // Send queue
    private val packetQueue = LinkedBlockingQueue<ByteArray>()

    // Whether sending is allowed
    private val isRunning = AtomicBoolean(true)

    // Send count
    private val sentCount = AtomicInteger(0)

    // Main thread Handler (for callback)
    private val mainHandler = Handler(Looper.getMainLooper())

    // Send thread
    init {
        // The worker starts on construction and lives until shutdown. sendCallback runs on this
        // worker thread, not the main thread.
        thread(name = "IntervalPacketSender") {
            runSendingLoop()
        }
    }

    /**
     * This also resets the sent counter, so progress restarts at zero. With a total of 0 or less,
     * progress stays 0 and the reported total equals the sent count.
     */
    fun setTotal(total: Int = 0) {
        sentCount.set(0)
        this.totalCount = total
    }
    /**
     * Add packet to send queue
     */
    fun enqueue(packet: ByteArray) {
        // After shutdown, packets are dropped without notice.
        if (isRunning.get()) {
            packetQueue.offer(packet)
        }
    }

    /**
     * Sending loop
     */
    private fun runSendingLoop() {
        // The poll timeout lets the loop recheck isRunning every intervalMs even while the queue
        // is empty.
        while (isRunning.get()) {
            try {
                // get the packet from queue
                val packet = packetQueue.poll(intervalMs, TimeUnit.MILLISECONDS)

                if (packet != null) {
                    sendCallback(packet)

                    val count = sentCount.incrementAndGet()
                    if (progressCallback != null) {
                        val currentTotal = totalCount
                        val total = if (currentTotal > 0) currentTotal else count
                        // Integer division rounds down, e.g. 142 sent of 284 gives 50.
                        val progress = if (currentTotal > 0) (count * 100) / currentTotal else 0
                        // Posted to the main looper, so this can arrive after later packets have
                        // already been sent.
                        mainHandler.post {
                            progressCallback.invoke(count, total, progress)
                        }
                    }

                    // Sleeping after each send keeps packets at least intervalMs apart, even when
                    // the queue already holds the next one.
                    Thread.sleep(intervalMs)
                }
            } catch (e: InterruptedException) {
                // An interrupt ends the worker for good. Other exceptions are logged, and the
                // failed packet is not retried.
                break
            } catch (e: Exception) {
                Log.e("IntervalPacketSender", "Send error", e)
            }
        }
    }

    /**
     *  Stop the sending loop
     */
    fun shutdown() {
        // This does not interrupt the thread. The worker exits after its current sleep or poll,
        // and queued packets are never sent.
        isRunning.set(false)
    }
}
