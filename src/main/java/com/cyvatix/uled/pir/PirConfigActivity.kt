package com.cyvatix.uled.pir

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbSensor
import com.cyvatix.uled.util.StringUtils
import com.telink.bluetooth.light.DeviceInfo
import io.reactivex.disposables.Disposable

/**
 * Sets up a sensor (extra "deviceInfo", the node the phone is connected to): the user picks the
 * group it switches, the sensor joins that group (ConfigDeviceSuccessAction / ConfigDeviceFailureAction),
 * and it is kept among the account's devices. The toolbar's reset returns it to the factory
 * (ResetDeviceTask) and forgets it.
 */
class PirConfigActivity : TelinkBaseActivity() {
    var currentSensor: DbSensor? = null
    var disposableReset: Disposable? = null
    private var selectedGroup: DbGroup? = null
    private var popup: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pir_new)
        val info = intent.getParcelableExtra<DeviceInfo>("deviceInfo")!!
        currentSensor = DBUtils.getSensorByMeshAddr(info.meshAddress) ?: DbSensor().apply {
            meshAddr = info.meshAddress
            macAddr = info.macAddress
            productUUID = info.productUUID
            name = StringUtils.getSwitchPirDefaultName(info.productUUID, this@PirConfigActivity)
        }
        findViewById<TextView>(R.id.toolbarTv).text = currentSensor?.name
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.icon_return)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_function1).apply {
            text = getString(R.string.reset_factory)
            visibility = View.VISIBLE
            setOnClickListener { ResetDeviceTask(this@PirConfigActivity)() }
        }
        findViewById<View>(R.id.pir_config_choose_group).setOnClickListener { showGroupChoice(it) }
        findViewById<View>(R.id.pir_config_btn).setOnClickListener { configDevice() }
    }

    /** The groups a sensor can switch (not the "no group" group), one choice in a popup. */
    private fun showGroupChoice(anchor: View) {
        val groups = DBUtils.allGroups.filter { it.meshAddr != 0xffff }
        val adapter = PopupWindowAdapter(R.layout.pop_item_sigle, groups.map { ItemCheckBean(it.name, it.id == selectedGroup?.id) })
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(list)
        adapter.setOnItemClickListener { _, _, position ->
            selectedGroup = groups[position]
            findViewById<TextView>(R.id.choose_group_tv).text = groups[position].name
            popup?.dismiss()
        }
        popup = PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup?.showAsDropDown(anchor)
    }

    private fun configDevice() {
        val group = selectedGroup
        if (group == null) {
            showToast(getString(R.string.select_group))
            return
        }
        setLoadingVisbiltyOrGone()
        Commander.addGroup(currentSensor!!.meshAddr, group.meshAddr, ConfigDeviceSuccessAction(this), ConfigDeviceFailureAction(this))
    }

    /** Shows the set-up progress, or hides it once the sensor has answered. */
    fun setLoadingVisbiltyOrGone() {
        val progress = findViewById<View>(R.id.pir_confir_progress_ly)
        progress.visibility = if (progress.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** Keeps the set-up sensor among the account's devices (called off the main thread), then closes. */
    fun saveSensor() {
        currentSensor?.let { DBUtils.saveSensor(it) }
        runOnUiThread {
            showToast(getString(R.string.config_success))
            finish()
        }
    }

    /** After the factory reset: forgets the sensor and closes. */
    fun deleteData() {
        currentSensor?.takeIf { it.id != null }?.let { DBUtils.deleteSensor(it) }
        hideLoadingDialog()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        popup?.dismiss()
        disposableReset?.dispose()
    }
}
