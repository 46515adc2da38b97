/*
 * Shows every stored gateway by MAC address and deletes one from a per-row popup. gateways is the
 * adapter's own data list, so notifyData refills it in place and a click position indexes it
 * directly. Both popup delete buttons end in deleteGw, the hard one only after a confirmation
 * dialog. The database row is removed only once the server call succeeds.
 */
package com.cyvatix.uled.gateway

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.gateway.bean.DbGateway
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.network.NetworkObserver
import kotlinx.coroutines.launch

/**
 * The gateways in the database. A tap on one opens its popup menu: delete removes it from the
 * account (GwEventListActivity.deleteGw), reset and delete first resets it; then it leaves the
 * database and the list (deleteGwDataResult, which waits 10 s after a reset).
 */
class GwDeviceDetailActivity : TelinkBaseActivity() {
    private val gateways = mutableListOf<DbGateway>()
    private val adapter = object : BaseQuickAdapter<DbGateway, BaseViewHolder>(R.layout.device_detail_item, gateways) {
        override fun convert(helper: BaseViewHolder?, item: DbGateway?) {
            helper?.setText(R.id.device_detail_item_device_name, item?.macAddr)
        }
    }
    /**
     * The last popup shown; each tap on a row replaces it, and hidePopupMenu dismisses it.
     */
    var popupWindow: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.template_device_detail_list)
        findViewById<TextView>(R.id.toolbarTv).text = getString(R.string.gate_way)
        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.icon_return)
            setNavigationOnClickListener { finish() }
        }
        val list = findViewById<RecyclerView>(R.id.recycleView)
        list.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(list)
        adapter.setOnItemClickListener { _, view, position -> showPopupMenu(view, gateways[position]) }
        notifyData()
    }

    /**
     * Refills the list from the database instead of assigning a new one, because the adapter keeps
     * a reference to this same list.
     */
    fun notifyData() {
        gateways.clear()
        gateways.addAll(DBUtils.getAllGateway())
        adapter.notifyDataSetChanged()
    }

    private fun showPopupMenu(anchor: View, gw: DbGateway) {
        val menu = layoutInflater.inflate(R.layout.popwindown_switch, null)
        // The layout is shared with the switch menu; its other entries are hidden here, leaving
        // only the two delete buttons.
        listOf(R.id.configGwNet, R.id.ota, R.id.pop_version, R.id.rename, R.id.switch_group).forEach { menu.findViewById<View>(it).visibility = View.GONE }
        menu.findViewById<TextView>(R.id.deleteBtnNoFactory).apply {
            text = getString(R.string.delete_device)
            // Plain delete: no confirmation, and restSuccess is false, so the gateway is not
            // reset.
            setOnClickListener {
                hidePopupMenuFromClick()
                showPleaseWaitDialogFromPopup()
                deleteGw(gw, false)
            }
        }
        menu.findViewById<TextView>(R.id.deleteBtn).apply {
            text = getString(R.string.delete_device_hard)
            setOnClickListener {
                hidePopupMenuFromClick()
                // Hard delete asks first; only OK shows the wait dialog and sends the reset with
                // the delete, and cancel does nothing.
                AlertDialog.Builder(this@GwDeviceDetailActivity).setMessage(R.string.delete_device_hard_tip)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        showPleaseWaitDialog()
                        deleteGw(gw, true)
                    }
                    .setNegativeButton(R.string.btn_cancel, null)
                    .show()
            }
        }
        popupWindow = PopupWindow(menu, WRAP_CONTENT, WRAP_CONTENT, true).apply { showAsDropDown(anchor) }
    }

    fun hidePopupMenu() {
        popupWindow?.dismiss()
    }

    /**
     * With restSuccess true, GwEventListActivity.deleteGw resets the gateway before the server
     * call. The local row is deleted only in onNext, so a failed call leaves the gateway in the
     * database and in the list.
     */
    private fun deleteGw(gw: DbGateway, restSuccess: Boolean) {
        GwEventListActivity.deleteGw(gw, restSuccess).subscribe(object : NetworkObserver<String>() {
            override fun onNext(t: String) {
                DBUtils.deleteGateway(gw.id)
                // Runs in lifecycleScope, so the follow-up is cancelled if the activity is
                // destroyed while it waits.
                lifecycleScope.launch { deleteGwDataResult(restSuccess) }
            }

            override fun onError(e: Throwable) {
                // After the observer's own handling, the message is toasted and the loading dialog
                // is hidden so it does not stay open.
                super.onError(e)
                ToastUtils.showShort(e.message)
                hideLoadingDialog()
            }
        })
    }
}
