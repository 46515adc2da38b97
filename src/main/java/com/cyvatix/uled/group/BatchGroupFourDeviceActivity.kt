/*
 * Builds one row list from the cached lights, relays or curtains, as chosen by deviceType, and
 * lets the user tick rows and pick a group. Ticks are kept as mesh addresses, so they survive the
 * rows being rebuilt. While the activity is resumed, a mesh scan feeds scanListener, which updates
 * signal strength, reorders the caches and rebuilds the rows. setGroup waits on each mesh
 * command's callback through await before it moves to the next device.
 */
package com.cyvatix.uled.group

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.databinding.ActivityBatchGroupFourBinding
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.DaoSessionInstance
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbConnector
import com.cyvatix.uled.model.dbModel.DbCurtain
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.telink.bluetooth.event.LeScanEvent
import com.telink.bluetooth.light.LeScanParameters
import com.telink.util.EventListener
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Batch grouping of the devices of one type (extra Constant.DEVICE_TYPE: lights 4, 6, 7, 8,
 * relays 5, curtains 16, 17): the user ticks devices and picks (or adds) a group of that type;
 * "grouping completed" puts the ticked devices into it on the mesh one by one and saves each that
 * the mesh confirmed. A scan of the mesh keeps the devices' signal strength.
 */
class BatchGroupFourDeviceActivity : TelinkBaseActivity() {

    /**
     * Read from the intent in onCreate, and read by BatchGroupFourDeviceActivityRefreshRssi to
     * pick which cache to update; it is DEVICE_TYPE_LIGHT_NORMAL when the extra is missing.
     */
    var deviceType = 0
    /**
     * The caches are public so the rssi refresher can update and reorder them. Only the lights are
     * filtered by productUUID; the relay and curtain lists hold every stored one.
     */
    var deviceDataLightAll: MutableList<DbLight> = ArrayList()
    var deviceDataRelayAll: MutableList<DbConnector> = ArrayList()
    var deviceDataCurtainAll: MutableList<DbCurtain> = ArrayList()
    private lateinit var binding: ActivityBatchGroupFourBinding
    private val devices: MutableList<Device> = ArrayList()
    private val groups: MutableList<DbGroup> = ArrayList()
    /**
     * Mesh addresses of the ticked devices rather than positions, so a tick stays on the same
     * device when a scan moves it in the list.
     */
    private val selected = HashSet<Int>()
    /**
     * Drawn as ticked only when it is the same object as a row in groups, since the row compares
     * by reference.
     */
    private var currentGroup: DbGroup? = null
    private lateinit var deviceAdapter: BaseQuickAdapter<Device, BaseViewHolder>
    private lateinit var groupAdapter: BaseQuickAdapter<DbGroup, BaseViewHolder>
    /**
     * Events without args are ignored. Each result updates the caches and rebuilds every row, so a
     * light or curtain that was found moves to the end.
     */
    private val scanListener = EventListener<String> { event ->
        (event as LeScanEvent).args?.let {
            BatchGroupFourDeviceActivityRefreshRssi(it, this).refresh()
            showDevices()
        }
    }

    /** One row of the device list, whatever the device's kind; [assign] records its new group. */
    private class Device(val name: String?, val meshAddr: Int, val groupId: Long?, val assign: (DbGroup) -> Unit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBatchGroupFourBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationIcon(R.drawable.icon_return)
        binding.toolbar.setNavigationOnClickListener { finish() }
        deviceType = intent.getIntExtra(Constant.DEVICE_TYPE, Constant.DEVICE_TYPE_LIGHT_NORMAL.toInt())
        deviceDataLightAll = DBUtils.getAllLight().filter { it.productUUID == deviceType }.toMutableList()
        deviceDataRelayAll = DBUtils.getAllRelay().toMutableList()
        deviceDataCurtainAll = DaoSessionInstance.getInstance().dbCurtainDao.loadAll()
        deviceAdapter = object : BaseQuickAdapter<Device, BaseViewHolder>(R.layout.batch_device_item, devices) {
            override fun convert(helper: BaseViewHolder, item: Device) {
                helper.setText(R.id.batch_tv_device_name, item.name)
                    .setText(R.id.batch_tv_group_name, DBUtils.getGroupNameByID(item.groupId, mContext))
                    .setImageResource(R.id.batch_selected,
                        if (item.meshAddr in selected) R.drawable.icon_checkbox_selected else R.drawable.icon_checkbox_unselected)
            }
        }
        deviceAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val meshAddr = devices[position].meshAddr
            // Toggle: remove returns false when the address was not ticked, and only then is it
            // added.
            if (!selected.remove(meshAddr)) selected.add(meshAddr)
            deviceAdapter.notifyDataSetChanged()
        }
        binding.batchFourDeviceRecycle.layoutManager = LinearLayoutManager(this)
        deviceAdapter.bindToRecyclerView(binding.batchFourDeviceRecycle)
        groupAdapter = object : BaseQuickAdapter<DbGroup, BaseViewHolder>(R.layout.batch_four_group_edit_item, groups) {
            override fun convert(helper: BaseViewHolder, item: DbGroup) {
                helper.setText(R.id.batch_four_group_name, item.name)
                    .setImageResource(R.id.batch_four_select,
                        if (item === currentGroup) R.drawable.icon_checkbox_selected else R.drawable.icon_checkbox_unselected)
            }
        }
        groupAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            currentGroup = groups[position]
            groupAdapter.notifyDataSetChanged()
        }
        binding.batchFourGroupRecycle.layoutManager = LinearLayoutManager(this)
        groupAdapter.bindToRecyclerView(binding.batchFourGroupRecycle)
        binding.batchFourGroupAddGroup.setOnClickListener { addGroup() }
        binding.groupingCompleted.setOnClickListener { BatchGroupFourDeviceActivitySureGroups(this)() }
        showDevices()
        showGroups()
    }

    override fun onResume() {
        super.onResume()
        // The listener is added before the scan starts and is removed in onPause. No scan is
        // started when the mesh has no name.
        TelinkLightApplication.getApp().addEventListener(LeScanEvent.LE_SCAN, scanListener)
        TelinkLightApplication.getApp().mesh.name?.let {
            TelinkLightService.Instance().startScan(LeScanParameters.create().setMeshName(it).setTimeoutSeconds(10))
        }
    }

    override fun onPause() {
        super.onPause()
        TelinkLightApplication.getApp().removeEventListener(scanListener)
    }

    private fun showDevices() {
        devices.clear()
        // Each row's assign saves the device through its own DBUtils call. Relays and lights also
        // get hasGroup set, while curtains only get their group id.
        when (deviceType) {
            5 -> deviceDataRelayAll.mapTo(devices) { r ->
                Device(r.name, r.meshAddr, r.belongGroupId) { r.belongGroupId = it.id; r.hasGroup = true; DBUtils.saveConnector(r) }
            }
            16, 17 -> deviceDataCurtainAll.mapTo(devices) { c ->
                Device(c.name, c.meshAddr, c.belongGroupId) { c.belongGroupId = it.id; DBUtils.saveCurtain(c) }
            }
            else -> deviceDataLightAll.mapTo(devices) { l ->
                Device(l.name, l.meshAddr, l.belongGroupId) { l.belongGroupId = it.id; l.hasGroup = true; DBUtils.saveLight(l) }
            }
        }
        deviceAdapter.notifyDataSetChanged()
    }

    private fun showGroups() {
        groups.clear()
        groups.addAll(DBUtils.getGroupsByDeviceType(deviceType.toLong()))
        groupAdapter.notifyDataSetChanged()
    }

    /** A new group of this device type, at the first free group address. */
    private fun addGroup() {
        val edit = EditText(this)
        AlertDialog.Builder(this).setTitle(R.string.rename).setView(edit)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val used = DBUtils.getGroupList().map { it.meshAddr }.toSet()
                val group = DbGroup()
                group.name = edit.text.toString().trim()
                group.meshAddr = (0x8001 until 0xffff).first { it !in used }
                group.deviceType = deviceType.toLong()
                // The count of this type's groups before the new one, placing it last. The new
                // group then becomes the chosen one without a tap.
                group.index = groups.size
                DBUtils.saveGroup(group)
                currentGroup = group
                showGroups()
            }
            .setNegativeButton(R.string.cancel, null).show()
    }

    /** Puts the ticked devices into the chosen group, one after the other. */
    fun setGroup(deviceType: Int) {
        // With no chosen group a toast is shown; with no ticked device the method returns without
        // any message or dialog.
        val group = currentGroup ?: return ToastUtils.showShort(R.string.select_one_group)
        val chosen = devices.filter { it.meshAddr in selected }
        if (chosen.isEmpty()) return
        showLoadingDialog(getString(R.string.please_wait))
        // Devices whose group id is this placeholder's count as ungrouped and get no leave
        // command.
        val groupNullId = DBUtils.groupNull!!.id
        lifecycleScope.launch {
            // Devices are handled strictly one at a time: each command waits for its callback
            // before the next one is sent. The result of the leave step is not checked, and the
            // add is sent either way.
            for (device in chosen) {
                // a device in another group leaves it first
                if (device.groupId != null && device.groupId != groupNullId && device.groupId != group.id) await { s, f ->
                    Commander.deleteGroup(device.meshAddr, s, f)
                }
                // Only a confirmed add is saved; a failed one leaves that device's stored group
                // unchanged, and the loop goes on.
                if (await { s, f -> Commander.addGroup(device.meshAddr, group.meshAddr, s, f) }) device.assign(group)
                // The pause follows every device, the last one included, so five devices take at
                // least 6 s.
                BatchGroupFourDeviceActivityPauseBetweenDevices()()
            }
            // Rows are rebuilt so the group column shows the ids that assign stored.
            selected.clear()
            hideLoadingDialog()
            showDevices()
        }
    }

    /**
     * Suspends until the command calls one of its two callbacks: success resumes true, failure
     * false. If neither is called, setGroup stays suspended and the loading dialog stays shown.
     */
    private suspend fun await(command: (() -> Unit, () -> Unit) -> Unit): Boolean = suspendCoroutine { c ->
        command({ c.resume(true) }, { c.resume(false) })
    }
}
