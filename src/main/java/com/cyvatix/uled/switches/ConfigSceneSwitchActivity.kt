package com.cyvatix.uled.switches

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.cyvatix.uled.R
import kotlinx.coroutines.GlobalScope

/**
 * Private to this file, so other files cannot read it.
 */
private const val CONNECT_TIMEOUT = 20

/**
 * The scene switch (product 33): each of its four keys recalls a scene. While the keys are written,
 * the progress layout covers the screen and the way back is closed.
 */
class ConfigSceneSwitchActivity : KeySwitchConfigActivity() {
    var mIsConfiguring = false

    override val titleRes = R.string.light_scene_switch
    override val keyViewIds = intArrayOf(R.id.scene_one, R.id.scene_two, R.id.scene_three, R.id.scene_four)
    override val keyIds = intArrayOf(0x21, 0x22, 0x23, 0x24)
    override val useButtonId = R.id.scene_use_botton
    override val productType = 33
    override val modes = intArrayOf(1)

    override fun getSetLayoutId() = R.layout.activity_scene_switch_group

    override fun initView() {
        super.initView()
        // A new switch leaves for the main screen, one set up again only closes.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(ClickListener {
            if (mIsConfiguring) return@ClickListener
            if (isReConfig) finishAc() else backToMainScreen(it!!)
        })
    }

    override fun sendConfig(): Boolean {
        val started = super.sendConfig()
        if (started) {
            mIsConfiguring = true
            findViewById<RelativeLayout>(R.id.pb_ly).visibility = View.VISIBLE
        }
        return started
    }

    override suspend fun onConfigured() {
        updateMeshDone(this)
        GlobalScope.disconnect()
        super.onConfigured()
    }

    override suspend fun onConfigFailed() {
        updateMeshDone(this)
        super.onConfigFailed()
    }
}
