/*
 * Fills the shared key-switch screen with the four-key switch's values and routes its picks and
 * results to the base class's coroutine helpers. Backlight and reset-time picks launch in
 * GlobalScope, so the work is not cancelled with the screen. A configured switch runs
 * updateMeshGroupCoroutine and a failed one runs updateMeshGroupDelayCoroutine.
 */
package com.cyvatix.uled.switches.fourkey

import com.cyvatix.uled.R
import com.cyvatix.uled.switches.KeySwitchConfigActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The four-key switch (product 81): four keys on groups or scenes, its backlight and reset time. */
class ConfigFourSwitchActivity : KeySwitchConfigActivity() {
    override val titleRes = R.string.four_key_switch
    override val keyViewIds = intArrayOf(R.id.four_switch_b1, R.id.four_switch_b2, R.id.four_switch_b3, R.id.four_switch_b4)
    override val keyIds = intArrayOf(0x41, 0x43, 0x44, 0x46)
    override val useButtonId = R.id.four_switch_use_button
    override val productType = 81
    override val modeTitleId = R.id.four_switch_title
    override val hasBackLight = true

    override fun getSetLayoutId() = R.layout.four_switch

    override fun onBackLightPicked(level: Int) {
        GlobalScope.launch { setBackLightDialogCoroutine(level) }
    }

    override fun onResetTimePicked(time: Int) {
        GlobalScope.launch { setResetTimeDialogCoroutine(time) }
    }

    override suspend fun onConfigured() = updateMeshGroupCoroutine()

    override suspend fun onConfigFailed() = updateMeshGroupDelayCoroutine()
}
