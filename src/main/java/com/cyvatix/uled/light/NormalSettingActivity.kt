package com.cyvatix.uled.light

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.databinding.ActivityDeviceSettingBinding
import com.cyvatix.uled.light.log.DeviceLogInfo
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight
import com.telink.bluetooth.light.ConnectionStatus
import kotlinx.coroutines.launch

/**
 * Settings of one plain light (extra "light") or of a light group (extras Constant.TYPE_VIEW =
 * Constant.TYPE_GROUP and "group"): one slider for brightness or colour temperature (through
 * [BarChangeListener]), +/- buttons, on/off; the toolbar menu renames, and moves the light out of
 * its group, puts it into a group or shows its log; for a group it deletes the group. Result 1:
 * the lights left their group.
 */
class NormalSettingActivity : TelinkBaseActivity() {

    var isBrightness = true
    var currentShowPageGroup = false
    var group: DbGroup? = null
    lateinit var light: DbLight
    var isProcessChange = 0
    private lateinit var binding: ActivityDeviceSettingBinding
    private lateinit var seekBar: SeekBar
    private lateinit var barChangeListener: BarChangeListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        currentShowPageGroup = intent.getStringExtra(Constant.TYPE_VIEW) == Constant.TYPE_GROUP
        if (currentShowPageGroup) {
            group = intent.getSerializableExtra("group") as DbGroup
        } else {
            light = intent.getSerializableExtra("light") as DbLight
            group = light.belongGroupId?.let { DBUtils.getGroupByID(it) }
        }
        binding.include2.toolbarTv.text = name()
        seekBar = findViewById(R.id.light_sbBrightness)
        seekBar.max = 100
        barChangeListener = BarChangeListener(this)
        showValue(true)
        seekBar.setOnSeekBarChangeListener(barChangeListener)
        binding.brightnessBtn.setOnClickListener { showValue(true) }
        binding.temperatureBtn.setOnClickListener { showValue(false) }
        binding.deviceLightAdd.setOnClickListener { step(1) }
        binding.deviceLightMinus.setOnClickListener { step(-1) }
        binding.lightSwitch.setOnClickListener { switchLight() }
        initMenu()
    }

    private fun name(): String? = if (currentShowPageGroup) group?.name else light.name

    /** The slider shows brightness or colour temperature. */
    private fun showValue(brightness: Boolean) {
        isBrightness = brightness
        val value = when {
            currentShowPageGroup && brightness -> group!!.brightness
            currentShowPageGroup -> group!!.colorTemperature
            brightness -> light.brightness
            else -> light.colorTemperature
        }
        seekBar.progress = value
        findViewById<TextView>(R.id.tv_Brightness).text = "$value%"
        setAddAndMinusIcon(value)
    }

    /** +/-: moves the slider one step, then sends and saves the value as a finished drag does. */
    private fun step(delta: Int) {
        isProcessChange = 1
        seekBar.progress = seekBar.progress + delta
        lifecycleScope.launch { BarStopTrackingDelay(barChangeListener::onValueChange, seekBar).run() }
    }

    private fun switchLight() {
        val target = if (currentShowPageGroup) group!!.meshAddr else light.meshAddr
        val isOpen = (if (currentShowPageGroup) group!!.status else light.status) != ConnectionStatus.ON.value
        Commander.openOrCloseLights(target, isOpen)
        val status = if (isOpen) ConnectionStatus.ON.value else ConnectionStatus.OFF.value
        if (currentShowPageGroup) group!!.status = status else light.status = status
        binding.lightSwitch.setImageResource(if (isOpen) R.drawable.icon_switch else R.drawable.icon_switch_off)
    }

    /** In route mode the router would take the value; its API here has no light control, so the value is kept locally. */
    fun routerConfigBrightnesssOrColorTemp(isBrightness: Boolean) {
        if (currentShowPageGroup) {
            if (isBrightness) group!!.brightness = seekBar.progress else group!!.colorTemperature = seekBar.progress
            DBUtils.saveGroup(group!!)
        } else {
            if (isBrightness) light.brightness = seekBar.progress else light.colorTemperature = seekBar.progress
            DBUtils.saveLight(light)
        }
    }

    fun setAddMinusIcon() = setAddAndMinusIcon(seekBar.progress)

    fun setAddAndMinusIcon(progress: Int) {
        binding.deviceLightAdd.isEnabled = progress < 100
        binding.deviceLightMinus.isEnabled = progress > 1
    }

    /** Shows the value being set (brightness or colour temperature, in percent) beside its button. */
    fun setLightGUIImg(color: Int, brightness: Int, colorTemperature: Int, isOpen: Boolean) {
        if (isBrightness) binding.brightnessText.text = "$brightness%" else binding.temperatureText.text = "$colorTemperature%"
    }

    fun updateLights(progress: Int, type: String, group: DbGroup) {
        saveGroupLights(group, type, progress)
    }

    /** Scenes here keep no device addresses (a DbSceneActions row holds only its scene), so none refers to the light. */
    fun deleteAllSceneByLightAddr(meshAddr: Int) {}

    /** Moves lights[0] out of its groups on the mesh; [DeleteGroupStep] goes on with the rest, then deletes the group row. */
    fun deleteGroup(lights: MutableList<DbLight>, group: DbGroup, retryCount: Int = 0,
                    successCallback: () -> Unit, failedCallback: () -> Unit) {
        when {
            lights.isEmpty() -> {
                DBUtils.deleteGroupOnly(group)
                runOnUiThread { successCallback() }
            }
            retryCount > 3 -> runOnUiThread { failedCallback() }
            else -> Commander.deleteGroup(lights[0].meshAddr,
                DeleteGroupStep(lights[0], lights, this, group, successCallback, failedCallback),
                RetryDeleteGroupAction(this, lights, group, retryCount, successCallback, failedCallback))
        }
    }

    fun deleteGpSuccess() {
        hideLoadingDialog()
        setResult(1)
        finish()
    }

    private fun initMenu() {
        val menu = binding.include2.toolbar.menu
        menu.add(0, MENU_RENAME, 0, R.string.rename)
        if (currentShowPageGroup) {
            menu.add(0, MENU_DELETE_GROUP, 0, R.string.delete_group)
        } else {
            menu.add(0, MENU_MOVE_OUT, 0, R.string.move_out_of_group)
            menu.add(0, MENU_ADD_TO_GROUP, 0, R.string.select_group)
            menu.add(0, MENU_LOG, 0, R.string.check_log)
        }
        binding.include2.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                MENU_RENAME -> rename()
                MENU_DELETE_GROUP -> {
                    showLoadingDialog(getString(R.string.deleting))
                    deleteGroup(DBUtils.getLightByGroupID(group!!.id), group!!,
                        successCallback = DeleteGpSuccessAction(this), failedCallback = MoveOutFailedAction(this))
                }
                MENU_MOVE_OUT -> moveOut()
                MENU_ADD_TO_GROUP -> chooseGroup()
                MENU_LOG -> startActivity(Intent(this, DeviceLogInfo::class.java).putExtra("address", light.meshAddr))
            }
            true
        }
    }

    private fun rename() {
        val edit = EditText(this)
        edit.setText(name())
        AlertDialog.Builder(this).setTitle(R.string.rename).setView(edit)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val newName = edit.text.toString().trim()
                if (newName.isEmpty()) return@setPositiveButton ToastUtils.showShort(R.string.rename_tip_check)
                if (currentShowPageGroup) {
                    group!!.name = newName
                    DBUtils.saveGroup(group!!)
                } else {
                    light.name = newName
                    DBUtils.saveLight(light)
                }
                binding.include2.toolbarTv.text = newName
            }
            .setNegativeButton(R.string.cancel, null).show()
    }

    /** Takes the light out of its groups on the mesh; it then belongs to no group. */
    private fun moveOut() {
        showLoadingDialog(getString(R.string.please_wait))
        Commander.deleteGroup(light.meshAddr, {
            light.belongGroupId = DBUtils.groupNull!!.id
            light.hasGroup = false
            DBUtils.saveLight(light)
            MenuMoveOutSuccessAction(this)()
        }, MenuMoveOutFailedAction(this))
    }

    /** Puts the light into a group of its type, taking it out of its other groups first. */
    private fun chooseGroup() {
        val groups = DBUtils.getGroupsByDeviceType(light.productUUID.toLong())
        AlertDialog.Builder(this).setTitle(R.string.select_group)
            .setItems(groups.map { it.name }.toTypedArray()) { _, which ->
                val chosen = groups[which]
                val failed = { ToastUtils.showLong(R.string.move_out_some_lights_in_group_failed) }
                Commander.deleteGroup(light.meshAddr, {
                    Commander.addGroup(light.meshAddr, chosen.meshAddr,
                        UpdateGroupResultAction(chosen, light.productUUID, light, this), failed)
                }, failed)
            }.show()
    }

    companion object {
        private const val MENU_RENAME = 1
        private const val MENU_DELETE_GROUP = 2
        private const val MENU_MOVE_OUT = 3
        private const val MENU_ADD_TO_GROUP = 4
        private const val MENU_LOG = 5
    }
}
