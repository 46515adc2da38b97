/*
 * Lists the relays of one group and keeps that list in step with the database, while
 * DevicesOfGroupActivity scans, connects and logs in using the timeouts and retry count passed to
 * its constructor. onCreate must build the adapter before refreshData runs, since refreshData
 * replaces the adapter's rows in place and diffs them. The overridden hooks hand the superclass
 * the actions to run when Bluetooth is enabled, or when a scan or connect fails.
 */
package com.cyvatix.uled.connector

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.cyvatix.uled.R
import com.cyvatix.uled.base.DevicesOfGroupActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbConnector

/**
 * Private to this file. The two _SECOND values are in seconds.
 */
private const val SCAN_TIMEOUT_SECOND = 10
private const val SCAN_BEST_RSSI_DEVICE_TIMEOUT_SECOND = 1L
private const val CONNECT_TIMEOUT = 10
private const val MAX_RETRY_CONNECT_TIME = 5

/**
 * The relays (connectors) of one group (extra "group": DbGroup), read from the database; scan,
 * connect and login as in [DevicesOfGroupActivity]. A tap on a relay opens its settings
 * (ConnectorSettingActivity), the add button the batch grouping of relays (BatchGroupFourDeviceActivity).
 */
class ConnectorOfGroupActivity : DevicesOfGroupActivity(Constant.DEVICE_TYPE_CONNECTOR.toInt(), SCAN_TIMEOUT_SECOND,
    SCAN_BEST_RSSI_DEVICE_TIMEOUT_SECOND, CONNECT_TIMEOUT, MAX_RETRY_CONNECT_TIME) {

    private lateinit var adapter: ConnectorOfGroupRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter starts empty; refreshData fills its data list in place.
        adapter = ConnectorOfGroupRecyclerViewAdapter(R.layout.template_device_type_item, ArrayList())
        adapter.bindToRecyclerView(binding.recyclerViewLights)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.template_device_setting || view.id == R.id.template_device_icon) {
                // No Constant.TYPE_VIEW extra is set, so ConnectorSettingActivity reads the
                // "connector" extra and treats this as a single relay, not a group.
                startActivity(Intent(this, ConnectorSettingActivity::class.java).putExtra("connector", adapter.getItem(position)))
            }
        }
    }

    override fun refreshData() {
        // onEach returns the same list after setting every relay's icon, so the rows carry the
        // relay icon before they are diffed and shown.
        val connectors = DBUtils.getConnectorByGroupID(group.id).onEach { it.icon = R.drawable.icon_acceptor_device }
        // The old rows are copied because adapter.data is cleared and refilled before the diff is
        // dispatched.
        val diff = DiffUtil.calculateDiff(ConnectorDiffCallback(ArrayList<DbConnector>(adapter.data), connectors))
        adapter.data.clear()
        adapter.data.addAll(connectors)
        // Dispatching after the refill means the adapter's notifications describe the new rows.
        diff.dispatchUpdatesTo(adapter)
        // With no relays the empty-group placeholder shows and the list hides; otherwise the
        // reverse.
        binding.noLightLy.visibility = if (connectors.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerViewLights.visibility = if (connectors.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun enableBluetoothListener(): View.OnClickListener = ClickListenerAdapter(AutoConnectEnableAction(this))

    override fun connectRetryAction(mac: String): () -> Unit = ConnectAction(this, mac)

    override fun connectFinishAction(): () -> Unit = ConnectFailFinishAction(this)

    override fun scanRetryAction(): () -> Unit = ScanRetryAction(this)

    override fun scanFinishAction(): () -> Unit = ScanFailFinishAction(this)
}
