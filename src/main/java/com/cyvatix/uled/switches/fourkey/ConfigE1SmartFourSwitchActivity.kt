package com.cyvatix.uled.switches.fourkey

import android.view.Menu
import android.view.View
import com.cyvatix.uled.R
import com.cyvatix.uled.switches.KeySwitchConfigActivity
import com.cyvatix.uled.util.AlertDialogUtil
import com.cyvatix.uled.util.SpeedDialog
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
                AlertDialogUtil.instance.showRenameDialog(this, keyNameList[index], updaters[index])
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val created = super.onCreateOptionsMenu(menu)
        setBackLightVisible(true)
        return created
    }

    override fun setBackLight() {
        SpeedDialog(this, backgroundLight, R.style.Dialog, getString(R.string.back_light_set) + ":") { level ->
            GlobalScope.launch { BackLightTask(this@ConfigE1SmartFourSwitchActivity, level).run() }
        }.show()
    }

    override fun setResetTime() {
        super.setResetTime()
        val dialog = SpeedDialog(this, resetTime, R.style.Dialog, getString(R.string.reset_time_setting) + ":") { time ->
            GlobalScope.launch { ResetTimeTask(this@ConfigE1SmartFourSwitchActivity, time).run() }
        }
        dialog.isBackLightSet = false
        dialog.show()
    }

    override suspend fun onConfigured() = MeshGroupConfigSuccessTask(this).run()

    override suspend fun onConfigFailed() = MeshGroupConfigFailTask(this).run()
}
