/*
 * Fills the shared key-switch screen with the six-key switch's values: six key views paired by
 * index with key ids 0x61..0x66, plus backlight. A backlight pick runs setBackLightAfterDelay in
 * GlobalScope, while a reset-time pick calls applyResetTime directly on the calling thread.
 * Configuration results go to updateMeshGroupSuccess and updateMeshGroupFailure.
 */
package com.cyvatix.uled.switches.sixkey

import com.cyvatix.uled.R
import com.cyvatix.uled.switches.KeySwitchConfigActivity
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
    override val hasBackLight = true

    override fun getSetLayoutId() = R.layout.six_switch

    override fun onBackLightPicked(level: Int) {
        GlobalScope.launch { setBackLightAfterDelay(level) }
    }

    override fun onResetTimePicked(time: Int) {
        applyResetTime(time)
    }

    override suspend fun onConfigured() = updateMeshGroupSuccess()

    override suspend fun onConfigFailed() = updateMeshGroupFailure()
}
