/*
 * Shows the account's super switches in a two-column grid and lets the user add one by QR scan,
 * open its settings or delete it. Each onResume clears the list and reloads it from the server
 * through getAllSuperSwitchIn, which also replaces every local database row. The adapter is built
 * on the same mSuperSwitches list, so edits to that list plus notifyDataSetChanged redraw the
 * grid. A scan result goes through onActivityResult to addToUser, which registers the scanned
 * address with the server and then reloads. A tap on a card's delete or settings icon records the
 * card in mCurrentDevice; setDeletePositiveBtn and the settings launch then work on that switch.
 */
package com.cyvatix.uled.switches.superswitch

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseToolbarActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSuperSwitch
import com.cyvatix.uled.model.httpModel.SuperSwitchModel
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.NetworkTransformer
import com.cyvatix.uled.othersview.MyScanActivity
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.switches.superswitch.adapter.SuperSwitchDetailAdapter
import com.cyvatix.uled.switches.superswitch.bean.SuperInsertToInNetBean
import com.cyvatix.uled.util.NetWorkUtils
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_super_switch_device_details.*
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class SuperSwitchDeviceDetailsActivity : TelinkBaseToolbarActivity() {

    /**
     * The switch whose card child was last tapped. The delete request and the settings launch both
     * read it, so it must be set before either runs.
     */
    private var mCurrentDevice: DbSuperSwitch? = null
    private lateinit var mInflate: LayoutInflater
    /**
     * This same instance is handed to SuperSwitchDetailAdapter, so adapter positions index
     * straight into it; getAllSuperSwitchIn rebuilds it on every load.
     */
    private val mSuperSwitches: MutableList<DbSuperSwitch> = ArrayList()

    /**
     * Request code for the scanner; onActivityResult matches it to read the scanned text.
     */
    private val REQUEST = 88
    private var mAdapter: SuperSwitchDetailAdapter? = null
    private var mInstallDevice: TextView? = null
    private var mCreateGroup: TextView? = null
    private var mCreateScene: TextView? = null
    private var mCurrentPosition : Int = 0

    /**
     * Shared by the install, group, scene and add-device views, but only add_device_btn has a
     * branch; taps on the other ids do nothing. The camera permission request comes first, and its
     * first callback opens MyScanActivity with REQUEST; a failure shows the error's message.
     */
    @SuppressLint("CheckResult")
    private val onClick = View.OnClickListener { view ->
        when (view.id) {
            R.id.add_device_btn -> {
                RxPermissions(this)
                        .request(Manifest.permission.CAMERA)
                        .subscribe({
                            startActivityForResult(Intent(this, MyScanActivity::class.java), REQUEST)
                        }, {
                            ToastUtils.showShort(it.message)
                        })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The device type comes from the launching intent and defaults to 0.
        this.setType( intent.getIntExtra( Constant.DEVICE_TYPE, 0))
        mInflate = layoutInflater
        initView()
        Glide.get(TelinkLightApplication.app).clearMemory()

    }

    /**
     * position indexes mSuperSwitches directly because the adapter shows that list. The delete
     * icon only opens the confirmation dialog from builder; the removal itself happens in
     * setDeletePositiveBtn. Any child id other than delete or settings shows the connecting tip.
     */
    var onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
        mCurrentDevice = mSuperSwitches[position]
        mCurrentPosition = position
        when (view.id) {
            R.id.template_device_card_delete -> {
                val string = getString(R.string.sure_delete_device, mCurrentDevice?.name)
                builder?.setMessage(string)
                builder?.create()?.show()
                Constant.timeOfCurrent = System.currentTimeMillis()
                if (mSuperSwitches.isEmpty()) {
                    finish()
                }
            }
            R.id.template_device_setting -> {

                DBUtils.getLastUser()?.let {
                    // Only a user whose id, as a string, equals last_authorizer_user_id may open
                    // settings; others get author_region_warm.
                    if (it.id.toString() == it.last_authorizer_user_id) {
                        val string = getString(R.string.please_wait)
                        showLoadingDialog(string)
                        SuperSwitchModel.getSuperSwitchStatus( mCurrentDevice!!.macAddr) ?.subscribe(
                            {
                                val t = it.t
                                // The server status t must be the Int 1 to open settings; any
                                // other value, or null, shows router_offline instead.
                                if (t != null && (t as Int) == 1) {
                                    hideLoadingDialog()
                                    val intent = Intent(this@SuperSwitchDeviceDetailsActivity, SuperSwitchSettingActivity::class.java)
                                    intent.putExtra("LIGHT_ARESS_KEY", mCurrentDevice)
                                    intent.putExtra("macAddr", mCurrentDevice!!.macAddr)
                                    intent.putExtra("LIGHT_REFRESH_KEY", "LIGHT_REFRESH_KEY_OK")
                                    // Launched with request code 10, which onActivityResult does
                                    // not handle, so no reload is tied to this result; onResume
                                    // still reloads on return.
                                    startActivityForResult(intent, 10)
                                } else {
                                    hideLoadingDialog()
                                    runOnUiThread {
                                       Toast.makeText(this@SuperSwitchDeviceDetailsActivity,
                                               this@SuperSwitchDeviceDetailsActivity.getString(R.string.router_offline),
                                               Toast.LENGTH_SHORT).show()
                                    }
                                }

                            },
                            {
                                // On a failed status request only the loading dialog is closed; no
                                // message is shown.
                                hideLoadingDialog()

                            }
                        )
                    } else
                        ToastUtils.showShort(R.string.author_region_warm)
                }
            }
            else -> ToastUtils.showLong(R.string.connecting_tip)
        }
    }


    private fun initView() {
        // Cards are laid out two per row.
        super_recyclerview.layoutManager = GridLayoutManager(this@SuperSwitchDeviceDetailsActivity, 2)
        super_recyclerview.itemAnimator = DefaultItemAnimator()
        mAdapter = SuperSwitchDetailAdapter(R.layout.template_device_type_item, mSuperSwitches).apply {
            setOnItemChildClickListener(this@SuperSwitchDeviceDetailsActivity.onItemChildClickListener)
        }
        super_recyclerview.adapter = mAdapter
        mInstallDevice = findViewById(R.id.install_device)
        mCreateGroup = findViewById(R.id.create_group)
        mCreateScene = findViewById(R.id.create_scene)
        mInstallDevice?.setOnClickListener(onClick)
        mCreateGroup?.setOnClickListener(onClick)
        mCreateScene?.setOnClickListener(onClick)
        add_device_btn.setOnClickListener(onClick)
        toolbar.setNavigationIcon(R.drawable.icon_return)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        toolbarTv.text = getString(R.string.super_switch)
    }

    /**
     * The contents of cmdBean are not used; any such command just triggers a full reload from the
     * server.
     */
    override fun spSettingKey(cmdBean: CmdBodyBean) {
        getAllSuperSwitchIn()
    }


    @SuppressLint("CheckResult")
    private fun getAllSuperSwitchIn() {
        val string = getString(R.string.please_wait)
        showLoadingDialog(string)
        // A successful response replaces the local data completely: every stored super switch is
        // deleted, then each returned one is saved and appended to the list. On error only the
        // dialog is closed.
        NetworkFactory.getApi().allSuperSwitch2
                .compose(NetworkTransformer())
                .subscribe({
                    run {
                        hideLoadingDialog()
                        DBUtils.deleteAllLocalSuperSwitch()
                        mSuperSwitches.clear()

                        // keys, pic_List and music_List are each turned into JSON text with Gson
                        // and stored on the entity in that form; the other fields are copied as
                        // they are.
                        it.forEach {
                            val dbSuperSwitch = DbSuperSwitch()
                            val keys = GsonUtils.toJson(it.keys).toString()
                            LogUtils.v("dev ----- ---- keys is ${it.keys}")
                            val picList = GsonUtils.toJson(it.pic_List).toString()
                            LogUtils.v("dev ----- ---- pic_List is ${picList}")
                            val musicList = GsonUtils.toJson(it.music_List).toString()
                            LogUtils.v("dev ----- ---- music_List is ${musicList}")

                            dbSuperSwitch.id = it.id
                            dbSuperSwitch.keys = keys
                            dbSuperSwitch.music_List = musicList
                            dbSuperSwitch.pic_List = picList
                            dbSuperSwitch.belongRegionId = it.belongRegionId
                            dbSuperSwitch.lastMusic_Id = it.lastMusic_Id
                            dbSuperSwitch.lastPic_Id = it.lastPic_Id

                            dbSuperSwitch.logo_Pic_Name = it.logo_Pic_Name
                            dbSuperSwitch.productUUID = it.productUUID
                            dbSuperSwitch.name = it.name
                            dbSuperSwitch.uid = it.uid
                            dbSuperSwitch.macAddr = it.macAddr
                            dbSuperSwitch.version = it.version


                            LogUtils.v("dev ----- ---- dbSuperSwitch is $dbSuperSwitch")
                            DBUtils.saveSuperSwitch(dbSuperSwitch)

                            mSuperSwitches.add(dbSuperSwitch)
                        }

                        mAdapter?.notifyDataSetChanged()

                        // A non-empty list shows the grid and hides the empty-state layout. The
                        // iv_add toolbar icon is hidden in both branches.
                        if (mSuperSwitches?.size!! > 0) {
                            Log.v("dev"," -=-==-=-=- mSuperSwitches = $mSuperSwitches")

                            super_recyclerview.visibility = View.VISIBLE
                            no_device_relativeLayout.visibility = View.GONE
                            toolbar.findViewById<ImageView>(R.id.iv_add).visibility = View.GONE
                        } else {
                            super_recyclerview.visibility = View.GONE
                            no_device_relativeLayout.visibility = View.VISIBLE
                            toolbar.findViewById<ImageView>(R.id.iv_add).visibility = View.GONE

                            // The listener is attached even though iv_add is hidden here. It opens
                            // dialog_super_switch only for the authorizing user, and only while
                            // that panel is GONE.
                            toolbar.findViewById<ImageView>(R.id.iv_add).setOnClickListener {
                                val user = DBUtils.getLastUser()
                                user?.let {
                                    var lightMesh: Boolean =
                                            user.id.toString() == user.last_authorizer_user_id
                                    if (!lightMesh) {
                                        ToastUtils.showLong(getString(R.string.author_region_warm))
                                    } else {
                                        val view: View? = dialog_super_switch
                                        if (view!=null &&  view.visibility == View.GONE) {
                                          showPopupMenu()
                                        }
                                    }
                                }
                            }

                            val string = getString(R.string.no_super_switch)
                            // The loading dialog is reused to show the no_super_switch notice
                            // before the timer below closes it.
                            showLoadingDialog(string)

                            // Nothing to show: close the screen after a short notice
                            Observable.timer(2, TimeUnit.SECONDS)
                                    .subscribe({
                                        hideLoadingDialog()
                                        // not while the user is away (the scan) or once a switch came
                                        if (mSuperSwitches.isEmpty() && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) finish()
                                    },{

                                    })

                        }
                    }
                }, {
                    hideLoadingDialog()
                })
    }



    /**
     * The list is cleared before the request, so stale cards go away even if the load fails.
     */
    private fun initData() {
        setScanningMode(true)
        mSuperSwitches.clear()
        getAllSuperSwitchIn()
    }

    /**
     * onActivityResult is delivered before onResume, so after a scan this reload starts alongside
     * addToUser's request. addToUser reloads again once the server accepts the switch.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }


    /**
     * The panel is made visible, and the iv_add listener checks that visibility before calling
     * this again.
     */
    private fun showPopupMenu() {
        dialog_super_switch?.visibility = View.VISIBLE
    }


    @SuppressLint("CheckResult")
    override fun setDeletePositiveBtn() {
        // Deletion needs the same authorizer check as settings; with no mCurrentDevice, no request
        // is sent, but the grid is still refreshed below.
        DBUtils.getLastUser()?.let {
            if (it.id.toString() == it.last_authorizer_user_id) {
             if (mCurrentDevice != null){
                 val string = getString(R.string.please_wait)
                 showLoadingDialog(string)
                 mCurrentDevice?.apply {
                     // Inside apply, this is mCurrentDevice, so the database row removed on
                     // success is the same object taken out of the list.
                     SuperSwitchModel.deleteSuperSwitchIcon(this.macAddr)?.subscribe({
                         LogUtils.v("dev ---- it is $it")

                         // Local removal happens only when the server reports errorCode 0; any
                         // other code shows the server's message.
                         // Deleting the last device closes the screen.
                         if (it.errorCode == 0) {
                             DBUtils.deleteSuperSwitch(this)
                             mSuperSwitches.remove(mCurrentDevice)
                             hideLoadingDialog()
                             Glide.get(TelinkLightApplication.app).clearMemory()

                             if (mSuperSwitches.size == 0) {
                                 finish()
                             }
                             mAdapter?.notifyDataSetChanged()
                         } else {
                             ToastUtils.showShort(it.message)
                             hideLoadingDialog()
                         }
                      },{

                          ToastUtils.showShort(getString(R.string.delete_device_fail))
                          hideLoadingDialog()
                     })
                 }
             }

                // This runs right after the request is sent, before any reply, so it reflects the
                // list as it was before the deletion.
                mAdapter?.notifyDataSetChanged()
                isEmptyDevice()
            } else
                runOnUiThread {
                    ToastUtils.showShort(R.string.author_region_warm)
                }
        }
    }

    /**
     * Switches between the grid and the empty-state layout by list size; unlike the load path it
     * leaves iv_add alone.
     */
    private fun isEmptyDevice() {
        if (mSuperSwitches.size > 0) {
            super_recyclerview.visibility = View.VISIBLE
            no_device_relativeLayout.visibility = View.GONE
        } else {
            super_recyclerview.visibility = View.GONE
            no_device_relativeLayout.visibility = View.VISIBLE
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for request code 0 with RESULT_OK; a scanned code (request 88) is added to the account first.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            getAllSuperSwitchIn()
        } else if (requestCode == REQUEST && resultCode == Activity.RESULT_OK) {
            // The scanner's result_string is passed on as the switch's MAC address; a missing
            // extra does nothing.
            data?.getStringExtra("result_string")?.let { addToUser(it) }
        }
    }

    /** Adds the super switch [macAddr] to the signed-in account on the server, then reloads the list. */
    @SuppressLint("CheckResult")
    private fun addToUser(macAddr: String) {
        // Without a stored user nothing is sent.
        val user = DBUtils.getLastUser() ?: return
        // The offset is split into hours and minutes. For GMT+08:00, removing GMT leaves +08:00,
        // which splits into +08 and 00, giving hour 8 and minute 0. For GMT-05:30 the hour is -5
        // and the minute 30.
        val zone = NetWorkUtils.getTimeZone().replace("GMT", "").split(":")
        // Missing user fields become empty strings or 0; a last_region_id that is not numeric also
        // becomes 0.
        val bean = SuperInsertToInNetBean(macAddr = macAddr, token = user.token ?: "", phone = user.phone ?: "",
                rid = user.last_region_id?.toIntOrNull() ?: 0, uid = user.id?.toInt() ?: 0, controlMesh = user.controlMeshName ?: "",
                controlPwd = user.controlMeshPwd ?: "", timeZoneHour = zone[0].toInt(), timeZoneMin = zone[1].toInt())
        showLoadingDialog(getString(R.string.please_wait))
        SuperSwitchModel.superSwitchAddToUser(bean).subscribe({
            hideLoadingDialog()
            // errorCode 0 means the server accepted the switch and triggers a reload; any other
            // code shows the server's message.
            if (it.errorCode == 0) getAllSuperSwitchIn() else ToastUtils.showShort(it.message)
        }, {
            hideLoadingDialog()
            ToastUtils.showShort(it.message)
        })
    }


    /**
     * The adapter is switched to the current edit state from isEdite and then redrawn in full.
     */
    override fun editeDeviceAdapter() {
        mAdapter!!.changeState(isEdite())
        mAdapter!!.notifyDataSetChanged()
    }

    override fun setToolbar(): Toolbar = toolbar

    /**
     * The num argument is ignored; the count is always the list's size.
     */
    override fun setDeviceDataSize(num: Int): Int = mSuperSwitches.size

    /**
     * This screen turns off the batch-group option, and onlineUpdateAllVisible below likewise
     * returns false.
     */
    override fun batchGpVisible(): Boolean {
        return false
    }

    override fun onlineUpdateAllVisible(): Boolean {
        return false
    }

    override fun setLayoutId() = R.layout.activity_super_switch_device_details
}
