package com.cyvatix.uled.switches.sixkey

import android.view.Menu
import com.cyvatix.uled.R
import com.cyvatix.uled.switches.KeySwitchConfigActivity
import com.cyvatix.uled.util.SpeedDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The six-key switch (product 82): six keys on groups or scenes, its backlight and reset time. */
class ConfigSixSwitchActivity : KeySwitchConfigActivity() {
    override val titleRes = R.string.six_key_switch
    override val keyViewIds = intArrayOf(R.id.six_switch_b1, R.id.six_switch_b2, R.id.six_switch_b3,
        R.id.six_switch_b4, R.id.six_switch_b5, R.id.six_switch_b6)
    override val keyIds = intArrayOf(0x61, 0x62, 0x63, 0x64, 0x65, 0x66)
    override val useButtonId = R.id.six_switch_use_button
    override val productType = 82
    override val modeTitleId = R.id.six_switch_title

    override fun getSetLayoutId() = R.layout.six_switch

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val created = super.onCreateOptionsMenu(menu)
        setBackLightVisible(true)
        return created
    }

    override fun setBackLight() {
        SpeedDialog(this, backgroundLight, R.style.Dialog, getString(R.string.back_light_set) + ":") { level ->
            GlobalScope.launch { setBackLightAfterDelay(level) }
        }.show()
    }

    override fun setResetTime() {
        super.setResetTime()
        val dialog = SpeedDialog(this, resetTime, R.style.Dialog, getString(R.string.reset_time_setting) + ":") { time ->
            applyResetTime(time)
        }
        dialog.isBackLightSet = false
        dialog.show()
    }

    override suspend fun onConfigured() = updateMeshGroupSuccess()

    override suspend fun onConfigFailed() = updateMeshGroupFailure()
}
