package com.cyvatix.uled.gateway

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.gateway.bean.DbGateway
import com.cyvatix.uled.gateway.bean.GwTagBean
import com.cyvatix.uled.gateway.util.GsonUtil
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.NetworkTransformer
import com.cyvatix.uled.tellink.TelinkLightService
import io.reactivex.Observable
import kotlinx.coroutines.launch

/**
 * The labels of a gateway (extra "data": the DbGateway) in its two modes, timers and time periods,
 * sorted by id. One label of the gateway runs at a time: switching one on switches the running one
 * off (UpdateBackStatusTask). A long press deletes a label on the gateway (DeleteTimerLableTask).
 * The toolbar's delete removes the gateway from the account (DeleteGwDataObserver), the hard
 * delete first resets it (HardTimerTask).
 */
class GwEventListActivity : TelinkBaseActivity() {
    /** When the last label command went out: commands go at least 400 ms apart. */
    var lastTime = 0L
    var dbGw: DbGateway? = null
    var listOne = mutableListOf<GwTagBean>()
    var listTwo = mutableListOf<GwTagBean>()
    lateinit var currentGwTag: GwTagBean
    val adapter = GwTagAdapter(listOne)
    val adapter2 = GwTagAdapter(listTwo)
    var showDialogDelete: AlertDialog? = null
    var showDialogHardDelete: Dialog? = null
    var showDialogHardDeleteGw: AlertDialog? = null
    var isRestSuccess = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_list)
        dbGw = intent.getSerializableExtra("data") as? DbGateway
        val tags = GsonUtil.stringToList(dbGw?.tags, GwTagBean::class.java)
        listOne.addAll(tags.filter { it.type == 0 }.sortedWith(TagIdComparator()))
        listTwo.addAll(tags.filter { it.type != 0 }.sortedWith(TagIdComparator()))

        findViewById<TextView>(R.id.toolbarTv).text = getString(R.string.gate_way_label)
        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.icon_return)
            setNavigationOnClickListener { finish() }
        }
        findViewById<TextView>(R.id.tv_function1).apply {
            text = getString(R.string.delete_device)
            visibility = View.VISIBLE
            setOnClickListener { showDeleteDialog() }
        }
        val listViews = listOf(findViewById<RecyclerView>(R.id.swipeRecycleView), findViewById<RecyclerView>(R.id.swipeRecycleView2))
        listOf(adapter, adapter2).forEachIndexed { i, tagAdapter ->
            listViews[i].layoutManager = LinearLayoutManager(this)
            tagAdapter.bindToRecyclerView(listViews[i])
            tagAdapter.setOnItemChildClickListener { _, _, position -> switchTag(tagAdapter.data[position]) }
            tagAdapter.setOnItemLongClickListener { _, _, position ->
                deleteTag(tagAdapter.data[position])
                true
            }
        }
        findViewById<View>(R.id.event_timer_mode).setOnClickListener { showMode(0, listViews) }
        findViewById<View>(R.id.event_time_pattern_mode).setOnClickListener { showMode(1, listViews) }
        showMode(dbGw?.type ?: 0, listViews)
    }

    private fun showMode(type: Int, listViews: List<RecyclerView>) {
        listViews[0].visibility = if (type == 0) View.VISIBLE else View.GONE
        listViews[1].visibility = if (type == 0) View.GONE else View.VISIBLE
    }

    /** Switches the label on or off on the gateway; one that goes on takes over from the running one. */
    private fun switchTag(tag: GwTagBean) {
        currentGwTag = tag
        tag.status = if (tag.status == 1) 0 else 1
        val params = byteArrayOf(tag.tagId.toByte(), tag.status.toByte(), 0, 0, 0, 0, 0, 0)
        val sent = TelinkLightService.Instance()?.sendCommandResponse(
            if (tag.type == 0) OPCODE_SWITCH_TIMER_LABEL else OPCODE_SWITCH_PERIOD_LABEL, dbGw?.meshAddr ?: 0, params, "1") ?: false
        if (!sent) {
            RetryConnectFailTask(this).run()
            // back to the state it had
            UpdateBackStatusTask(false, this).run()
            return
        }
        lastTime = System.currentTimeMillis()
        val gw = dbGw
        if (tag.status == 1 && gw != null) {
            val running = (if (gw.type == 0) listOne else listTwo).getOrNull(gw.pos)
            if (running != null && running !== tag) UpdateBackStatusTask(true, this).run()
            gw.type = tag.type
            gw.pos = (if (tag.type == 0) listOne else listTwo).indexOf(tag)
        }
        storeTags()
        adapter.notifyDataSetChanged()
        adapter2.notifyDataSetChanged()
    }

    private fun deleteTag(tag: GwTagBean) {
        showLoadingDialog(getString(R.string.please_wait))
        if (TelinkLightService.Instance()?.isLogin != true) {
            SetTimerDelayFailTask(this).run()
            return
        }
        val opcode = if (tag.type == 0) OPCODE_DELETE_TIMER_LABEL else OPCODE_DELETE_PERIOD_LABEL
        val now = System.currentTimeMillis()
        lifecycleScope.launch {
            DeleteTimerLableTask(now, this@GwEventListActivity, tag, opcode).run()
            lastTime = System.currentTimeMillis()
            listOne.remove(tag)
            listTwo.remove(tag)
            storeTags()
            adapter.notifyDataSetChanged()
            adapter2.notifyDataSetChanged()
            hideLoadingDialog()
        }
    }

    /** The gateway's labels as they are now, stored with it. */
    private fun storeTags() {
        val gw = dbGw ?: return
        gw.tags = GsonUtils.toJson(listOne + listTwo)
        DBUtils.saveGateway(gw)
    }

    private fun showDeleteDialog() {
        showDialogDelete = AlertDialog.Builder(this)
            .setMessage(getString(R.string.sure_delete_device, getString(R.string.gate_way)))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                showLoadingDialog(getString(R.string.please_wait))
                deleteGwData(false)
            }
            .setNeutralButton(R.string.delete_device_hard) { _, _ -> HardTimerTask(this).run() }
            .setNegativeButton(R.string.btn_cancel, null)
            .show()
    }

    /** Removes the gateway from the account; after a hard delete ([restSuccess]) the gateway is first reset. */
    fun deleteGwData(restSuccess: Boolean) {
        val gw = dbGw ?: return
        deleteGw(gw, restSuccess).subscribe(DeleteGwDataObserver(restSuccess, this))
    }

    /** The labels of one mode: name and on/off switch (event_item). */
    class GwTagAdapter(data: MutableList<GwTagBean>) : BaseQuickAdapter<GwTagBean, BaseViewHolder>(R.layout.event_item, data) {
        override fun convert(helper: BaseViewHolder?, item: GwTagBean?) {
            helper?.setText(R.id.item_event_title, item?.tagName)
                ?.setChecked(R.id.item_event_switch, item?.status == 1)
                ?.addOnClickListener(R.id.item_event_switch)
        }
    }

    companion object {
        /** The server call that removes [gw] from the account; with [restSuccess] the gateway is reset first. */
        fun deleteGw(gw: DbGateway, restSuccess: Boolean): Observable<String> {
            if (restSuccess) Commander.resetDevice(gw.meshAddr).subscribe({}, {})
            return NetworkFactory.getApi().deleteGw(gw.id ?: 0).compose(NetworkTransformer())
        }

        /** The gateway's label commands: [tagId, status (switch only), 0...]. */
        const val OPCODE_SWITCH_TIMER_LABEL = 0xE7.toByte()
        const val OPCODE_SWITCH_PERIOD_LABEL = 0xE8.toByte()
        const val OPCODE_DELETE_TIMER_LABEL = 0xE9.toByte()
        const val OPCODE_DELETE_PERIOD_LABEL = 0xEB.toByte()
    }
}
