/*
 * Fills the shared key-switch screen with this switch's values and adds light renaming, backlight
 * and reset-time handling. initListener keeps the base listeners, then seeds four default light
 * names and wires each rename icon to a dialog. Each dialog is paired with the updater at the same
 * index. Backlight and reset-time picks run their tasks in GlobalScope, so the work is not
 * cancelled with the screen. Configuration results go to the success and failure tasks.
 */
package com.cyvatix.uled.switches.fourkey

import android.view.View
import com.cyvatix.uled.R
import com.cyvatix.uled.switches.KeySwitchConfigActivity
import com.cyvatix.uled.util.AlertDialogUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The E1 smart four-key switch (product 123): four keys on groups or scenes, the names of its four
 * lights, its backlight and reset time.
 */
class ConfigE1SmartFourSwitchActivity : KeySwitchConfigActivity() {
    override val titleRes = R.string.e1_s_four_switch
    override val keyViewIds = intArrayOf(R.id.four_switch_b1, R.id.four_switch_b2, R.id.four_switch_b3, R.id.four_switch_b4)
    override val keyIds = intArrayOf(0x41, 0x42, 0x43, 0x44)
    override val useButtonId = R.id.four_switch_use_button
    override val productType = 123
    override val modeTitleId = R.id.four_switch_title
    override val hasBackLight = true

    /** The names of the switch's four lights. */
    val keyNameList: MutableList<String> = mutableListOf()

    override fun getSetLayoutId() = R.layout.e1_four_smart_switch

    override fun initListener() {
        super.initListener()
        (1..4).forEach { keyNameList.add(getString(R.string.key_light, it)) }
        val renameIds = intArrayOf(R.id.img_light_1_rename, R.id.img_light_2_rename, R.id.img_light_3_rename, R.id.img_light_4_rename)
        val updaters = listOf(KeyName1Updater(this), KeyName2Updater(this), KeyName3Updater(this), KeyName4Updater(this))
        renameIds.forEachIndexed { index, id ->
            findViewById<View>(id).setOnClickListener {
                // The dialog opens on the light's current name, and the updater at the same index
                // handles what the user enters.
                AlertDialogUtil.instance.showRenameDialog(this, keyNameList[index], updaters[index])
            }
        }
    }

    override fun onBackLightPicked(level: Int) {
        GlobalScope.launch { BackLightTask(this@ConfigE1SmartFourSwitchActivity, level).run() }
    }

    override fun onResetTimePicked(time: Int) {
        GlobalScope.launch { ResetTimeTask(this@ConfigE1SmartFourSwitchActivity, time).run() }
    }

    override suspend fun onConfigured() = MeshGroupConfigSuccessTask(this).run()

    override suspend fun onConfigFailed() = MeshGroupConfigFailTask(this).run()
}
