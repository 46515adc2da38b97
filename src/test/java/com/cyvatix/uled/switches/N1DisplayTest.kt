package com.cyvatix.uled.switches

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.simulated.SimulatedBle
import com.clj.fastble.simulated.SimulatedN1Display
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.switches.n1switch.ChooseBgImageActivity
import com.cyvatix.uled.switches.n1switch.N1OnMicroBluetoothManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The N1 switch's display chip gets the background images and key-name fonts whole, in frames it accepts. */
@RunWith(RobolectricTestRunner::class)
class N1DisplayTest {

    private val chip get() = SimulatedBle.get().device("DC:23:4F:10:00:01") as SimulatedN1Display

    @Before
    fun setUp() {
        SimulatedBle.get().reset()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; the chip answered ${chip.answers()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /** Connects to the chip as the N1 settings screen does; the MTU is agreed 50 ms later. */
    private fun connect() {
        var connected = false
        N1OnMicroBluetoothManager.startScan("0A1B2C3D") { ok, _, _, _ -> connected = ok }
        waitFor { connected }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun n1Switch() = DbSwitch().apply {
        name = "N1"; meshAddr = 7; macAddr = "169552957"; type = 0; keys = "[]"; backgroundImg = "background_2"
    }.also { DBUtils.saveSwitch(it) }

    @Test
    fun aChosenBackgroundReachesTheChipWholeAndBecomesTheSwitchsBackground() {
        connect()
        val sw = n1Switch()
        val activity = Robolectric.buildActivity(ChooseBgImageActivity::class.java, Intent().putExtra("SWITCH", sw)).setup().get()
        waitFor { chip.answers().isNotEmpty() }
        val grid = activity.findViewById<RecyclerView>(R.id.template_recycleView)
        grid.measure(0, 0); grid.layout(0, 0, 1000, 4000)
        assertEquals(listOf(false, true), activity.dataList.take(2).map { it.isExist == true })

        grid.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        activity.findViewById<TextView>(R.id.btn_confirm).performClick()
        waitFor { chip.background() == 5 }

        assertEquals(280 * 240 * 2, chip.image(5).size)
        assertTrue(chip.answers().toString(), chip.answers().all { it.status == 0 })
        assertEquals(listOf(0x0C, 0x02), chip.answers().take(2).map { it.command })
        assertEquals(0x04, chip.answers().last().command)
        assertEquals("background_5", DBUtils.getSwitchByID(sw.id)!!.backgroundImg)
    }

    @Test
    fun anImageTheChipHoldsIsShownWithoutSendingIt() {
        connect()
        val activity = Robolectric.buildActivity(ChooseBgImageActivity::class.java, Intent().putExtra("SWITCH", n1Switch())).setup().get()
        waitFor { chip.answers().isNotEmpty() }
        activity.findViewById<TextView>(R.id.btn_confirm).performClick()
        waitFor { chip.answers().size == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertEquals(SimulatedN1Display.STATUS_IMAGE_ALREADY_EXIST, chip.answers()[1].status)
        assertEquals(2, chip.background())
        assertEquals(2, chip.received().size)
    }
}
