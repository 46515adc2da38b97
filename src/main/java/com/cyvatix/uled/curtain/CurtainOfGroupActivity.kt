/*
 * Lists one group's curtains, reusing the base device-of-group screen for scanning and connecting.
 * This class adds only the list, its refresh and the callbacks it hands to the base. onCreate
 * builds the adapter and routes clicks, refreshData reloads from the database and diffs against
 * the shown rows, and the five overrides wrap this activity in small function objects.
 */
package com.cyvatix.uled.curtain

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.cyvatix.uled.R
import com.cyvatix.uled.base.DevicesOfGroupActivity
import com.cyvatix.uled.curtains.WindowCurtainsActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbCurtain

/**
 * Timing and retry limits passed unchanged into the base constructor, which is the only place they
 * are read.
 */
private const val SCAN_BEST_RSSI_DEVICE_TIMEOUT_SECOND = 1L
private const val CONNECT_TIMEOUT = 10
private const val MAX_RETRY_CONNECT_TIME = 5
private const val SCAN_TIMEOUT_SECOND = 10

/**
 * The curtains of one group (extra "group": DbGroup), read from the database; scan, connect and
 * login as in [DevicesOfGroupActivity]. A tap on a curtain opens its page (WindowCurtainsActivity),
 * the add button the batch grouping of curtains (BatchGroupFourDeviceActivity).
 */
class CurtainOfGroupActivity : DevicesOfGroupActivity(Constant.DEVICE_TYPE_CURTAIN.toInt(), SCAN_TIMEOUT_SECOND,
    SCAN_BEST_RSSI_DEVICE_TIMEOUT_SECOND, CONNECT_TIMEOUT, MAX_RETRY_CONNECT_TIME) {

    /**
     * Set in onCreate, so refreshData must not run before onCreate has.
     */
    private lateinit var adapter: CurtainsOfGroupRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CurtainsOfGroupRecyclerViewAdapter(R.layout.template_device_type_item, ArrayList())
        adapter.bindToRecyclerView(binding.recyclerViewLights)
        // Only taps on the settings or icon child open the curtain page, with the tapped item sent
        // as the "curtain" extra.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.template_device_setting || view.id == R.id.template_device_icon) {
                startActivity(Intent(this, WindowCurtainsActivity::class.java).putExtra("curtain", adapter.getItem(position)))
            }
        }
        binding.recyclerViewLights.viewTreeObserver.addOnGlobalLayoutListener(CurtainOfGroupInitLayoutListener(binding.recyclerViewLights))
    }

    override fun refreshData() {
        val curtains = DBUtils.getCurtainByGroupID(group.id).onEach { it.icon = R.drawable.icon_curtain_device }
        // The old rows are copied first because adapter.data is cleared and refilled below;
        // diffing against the live list would compare the new data with itself.
        val diff = DiffUtil.calculateDiff(NotifyDataDiffCallback(ArrayList<DbCurtain>(adapter.data), curtains))
        adapter.data.clear()
        adapter.data.addAll(curtains)
        diff.dispatchUpdatesTo(adapter)
        // With zero curtains the placeholder shows and the list hides; any other count does the
        // reverse.
        binding.noLightLy.visibility = if (curtains.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerViewLights.visibility = if (curtains.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun enableBluetoothListener(): View.OnClickListener = AutoConnectClickListener(AutoConnectEnableHandler(this))

    override fun connectRetryAction(mac: String): () -> Unit = ConnectRetryAction(this, mac)

    override fun connectFinishAction(): () -> Unit = ConnectFinishAction(this)

    override fun scanRetryAction(): () -> Unit = StartScanRetryAction(this)

    override fun scanFinishAction(): () -> Unit = StartScanFinishAction(this)
}
