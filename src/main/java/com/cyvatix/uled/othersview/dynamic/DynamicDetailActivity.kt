/*
 * Lists the stored dynamic effects in a two-column grid and lets the user apply, edit, add or
 * delete them. onCreate fills mDynamicList from DBUtils before building the adapter around that
 * same list. Refreshes clear and refill the list in place rather than replacing it. Row child taps
 * either open DynamicSettingActivity with request code 10 or send an apply command over the light
 * service. onActivityResult then reloads the list for that code. A long press toggles a delete
 * mode that is shared with the adapter through changeState.
 */
package com.cyvatix.uled.othersview.dynamic

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbDynamic
import com.cyvatix.uled.othersview.InstructionsForUsActivity
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService

class DynamicDetailActivity : TelinkBaseActivity(), View.OnClickListener {

    /**
     * Delete-mode flag; each permitted long press flips it and pushes the new value to the
     * adapter.
     */
    private var mDeleteState = false
    private var mDeviceAdapter: DynamicRecyclerViewAdapter? = null
    private var mRecyclerView: RecyclerView? = null
    private var mEmptyGroupView: View? = null
    private var mDynamicList: MutableList<DbDynamic>? = mutableListOf<DbDynamic>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_new_device)
        // Data must load before initView, because the adapter is created around mDynamicList.
        initData()
        initView()
        initListener()
    }

    private fun initData() {
        if (mDynamicList != null || mDynamicList?.size!! < 1) {
            // Replaces the contents with every stored dynamic. A null result from getAllDynamic
            // leaves the list empty.
            mDynamicList?.clear()
            DBUtils.getAllDynamic()?.forEach {
                mDynamicList?.add(it)
            }
        }
        LogUtils.v("chown "+ mDynamicList)
    }

    private fun initView() {
        // The adapter receives this same list instance, which is why the reload paths mutate it
        // instead of assigning a new list.
        mDeviceAdapter = DynamicRecyclerViewAdapter(R.layout.template_device_type_item, mDynamicList,false)
        mRecyclerView = findViewById(R.id.template_device_rv_groups)
        mRecyclerView?.layoutManager = androidx.recyclerview.widget.GridLayoutManager(this, 2)
        mRecyclerView?.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        mEmptyGroupView = LayoutInflater.from(this@DynamicDetailActivity)
            .inflate(R.layout.empty_box_view, null)
        mDeviceAdapter?.bindToRecyclerView(mRecyclerView)
                ?: Toast.makeText(this@DynamicDetailActivity, "hello error", Toast.LENGTH_SHORT).show()
        // The empty-box view shows whenever the list has no entries.
        mDeviceAdapter?.setEmptyView(mEmptyGroupView)
        mRecyclerView?.adapter = mDeviceAdapter

        mDeviceAdapter?.onItemChildClickListener = onItemChildClickListener
        mDeviceAdapter?.onItemLongClickListener = onItemChildLongClickListener
        findViewById<TextView>(R.id.toolbarTv).text = this@DynamicDetailActivity.getString(R.string.dynamic_effects)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_return)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.main_add_device).text = this@DynamicDetailActivity.getString(R.string.add_dynamic_effects)
        findViewById<TextView>(R.id.main_add_device)?.setOnClickListener(this)
        findViewById<TextView>(R.id.main_go_help)?.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 10 matches both launches of DynamicSettingActivity, from the settings tap and from
        // the add button.
        if (requestCode == 10){
            if (mDynamicList != null) {
                mDynamicList?.clear()
                DBUtils.getAllDynamic()!!.forEach {
                    mDynamicList?.add(it)
                }
                LogUtils.v("chown -=-==-=- mDynamicList "+ mDynamicList)
                mDeviceAdapter?.notifyDataSetChanged()
            }
        }
    }

    private val onItemChildLongClickListener = BaseQuickAdapter.OnItemLongClickListener { _, _, _ ->

        var currentUser = DBUtils.lastUser ?: return@OnItemLongClickListener true
        // Only a user whose id, as a string, equals last_authorizer_user_id may enter delete mode.
        // Anyone else gets a warning toast.
        if (currentUser.id.toString() != currentUser.last_authorizer_user_id) {
            ToastUtils.showLong(this.getString(R.string.author_region_warm))
            return@OnItemLongClickListener true
        }
        mDeleteState = !mDeleteState
        // The whole grid is redrawn so every card reflects the new mode; a second permitted long
        // press returns to normal mode.
        mDeviceAdapter!!.changeState(mDeleteState)
        mDeviceAdapter!!.notifyDataSetChanged()
        return@OnItemLongClickListener true
    }


    val onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
        val isConnected = TelinkLightService.Instance().isLogin && TelinkLightApplication.getApp().connectDevice != null

        // Ignores taps whose position is beyond the current list, for example after a deletion has
        // shrunk it.
        if (position < this.mDynamicList?.size ?: 0) {

            when (view.id) {
                R.id.template_device_setting -> {

                    // In route mode the settings and apply actions are refused with a
                    // Bluetooth-mode toast.
                    if (Constant.IS_ROUTE_MODE) {
                        Toast.makeText(this, this.getString(R.string.bluetooth_mode_operation), Toast.LENGTH_SHORT).show()
                    } else {
                        if (isConnected) {
                            val intent = Intent(this, DynamicSettingActivity::class.java)
                            // Passes the effect's id so the settings screen edits this entry. The
                            // add button sends no id.
                            intent.putExtra("DYNAMIC_ID", this.mDynamicList!![position].id)
                            this.startActivityForResult(intent, 10)
                        } else {

                            Toast.makeText(this, this.getString(R.string.connect_fail), Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                R.id.template_device_icon ->
                    if (Constant.IS_ROUTE_MODE) {
                        Toast.makeText(this, this.getString(R.string.bluetooth_mode_operation), Toast.LENGTH_SHORT).show()
                    } else {
                        if (isConnected) {
                            mDynamicList?.get(position)?.apply {
                                val id = this.id
                                val data = this.data
                                // The stored data only gates sending; the inner data shadows it,
                                // and the payload carries just the id.
                                data?.let {
                                    // Truncates the id to a byte, so an id of 300 becomes 44.
                                    val tailId = id.toByte()
                                    val data = byteArrayOf(9, tailId, 0, 0, 0, 0, 0, 0)
                                    // Sends opcode 0xe6 to address 0xffff with the 8-byte payload.
                                    // The boolean result picks the success or failure toast.
                                    if(TelinkLightService.Instance().sendCommandResponse(0xe6.toByte(), 0xffff, data, 10))
                                        Toast.makeText(this@DynamicDetailActivity, this@DynamicDetailActivity.getString(R.string.scene_apply_success),
                                            Toast.LENGTH_SHORT).show()
                                    else Toast.makeText(this@DynamicDetailActivity, this@DynamicDetailActivity.getString(R.string.scene_apply_fail),
                                        Toast.LENGTH_SHORT).show()

                                }
                            }
                        } else {

                            Toast.makeText(this, this.getString(R.string.connect_fail), Toast.LENGTH_SHORT).show()
                        }
                    }

                R.id.template_device_card_delete ->
                    mDynamicList?.get(position)?.run { this@DynamicDetailActivity.showDeleteSingleDialog(this) }
            }
        }
    }

    private fun showDeleteSingleDialog(dbDynamic: DbDynamic) {
        val dialog = AlertDialog.Builder(this)
        dialog.setMessage(R.string.sure_delete_dynamic)
        // Only the positive button deletes; cancel just closes the dialog.
        dialog.setPositiveButton(this@DynamicDetailActivity.getString(android.R.string.ok)) { _, _ ->
            deleteSceneSuccess(dbDynamic)
        }
        dialog.setNegativeButton((this@DynamicDetailActivity).getString(R.string.cancel)) { _, _ ->
        }
        dialog.show().show()
    }

    private fun deleteSceneSuccess(dbDynamic: DbDynamic){
        // The row is removed from the database before the lists, so a later reload from DBUtils
        // does not bring it back.
        DBUtils.deleteDynamic(dbDynamic)
        mDeviceAdapter?.data?.remove(dbDynamic)
        mDynamicList?.remove(dbDynamic)
        // A full redraw keeps the grid positions in step with the shortened list.
        mDeviceAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.v("chown joijojojjojo")
        // Reloads mDynamicList from the database each time the screen returns to the foreground.
        initData()
    }

    private fun initListener() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.main_add_device -> {
                // Caps the list at six effects; with six or more, the add screen is not opened.
                if (mDynamicList!!.size >= 6) {
                    Toast.makeText(this, "动态特效不能超过6个!", Toast.LENGTH_SHORT).show()
                    return
                }
                // Opens the settings screen with no DYNAMIC_ID, under the same request code 10, so
                // the result triggers a reload.
                val intent = Intent(this, DynamicSettingActivity::class.java)
                startActivityForResult(intent,10)
            }
            R.id.main_go_help -> {
                val intent = Intent(this, InstructionsForUsActivity::class.java)
                // The wb_type extra carries the fragment anchor of the help page section to show.
                intent.putExtra("wb_type", "#add-and-configure")
                startActivity(intent)
            }
        }
    }
}
