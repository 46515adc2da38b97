/*
 * An activity that shows one mini gateway, found in the local database by the id passed in the
 * intent, and offers a menu to rename it, query or upgrade its firmware, delete it, open its scene
 * lists and configure its Wi-Fi. Each server request shows a loading indicator. Once the request
 * is accepted, startTimeoutJob hides that indicator after the number of seconds the server
 * returned. The actual outcome arrives later through the public methods onVersionGet,
 * onMQTTOTAResult and onMQTTResetSuccess, which stop that timeout. mClickUpdate, set when the menu
 * item is chosen, decides whether a version reply goes on into an upgrade, whose progress is then
 * polled through requestOTAResult.
 */
package com.cyvatix.uled.mini_gateway.activity

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.NewBaseActivity
import com.cyvatix.uled.base.RouterOTAingNumBean
import com.cyvatix.uled.databinding.ActivityMiniGatewayDetailBinding
import com.cyvatix.uled.mini_gateway.MiniGatewayRepository
import com.cyvatix.uled.mini_gateway.receiver.MiniGatewayReceiver
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbMiniGateway
import com.cyvatix.uled.router.RouterTimerSceneListActivity
import com.cyvatix.uled.util.SharedPreferencesUtils
import com.cyvatix.uled.util.StringUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.singleLine

class MiniGatewayDetailActivity : NewBaseActivity() {
    /**
     * At most one pending timeout exists, because startTimeoutJob cancels the previous job before
     * launching a new one.
     */
    private var mTimeoutJob: Job? = null
    private lateinit var binding:ActivityMiniGatewayDetailBinding
    /**
     * True when the version query came from the online-upgrade item. onVersionGet reads it to
     * decide whether to start the upgrade.
     */
    private var mClickUpdate =false
    private var getRouterVersionDisposable: Disposable? = null
    private var getVersionDisposable: Disposable? = null
    private var getOTAResultDisposable: Disposable? = null
    private var mDeleteMiniGatewayDisposable: Disposable? = null
    private var timingDisposable: Disposable? = null
    private var updateMiniGatewayDisposable: Disposable? = null
    /**
     * The receiver is built with this activity. It is registered in onResume and unregistered in
     * onPause, so it only listens while the screen is in the foreground.
     */
    private var miniGatewayReceiver = MiniGatewayReceiver(this)
    /**
     * Filled from the "device_id" extra in initData, defaulting to 0. loadData matches the
     * database record by this id.
     */
    var mDeviceId = 0L
    /**
     * Stays null until loadData finds the record. Menu actions read macAddr with safe calls, so a
     * request made before loading finishes sends a null address.
     */
    private var mMiniGateway: DbMiniGateway? = null
    var mMenu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and is assigned in getRootView. It must already be set here, or this
        // access throws.
        setSupportActionBar(binding.toolbar)
        //左侧按钮
        binding.toolbar.setNavigationIcon(R.drawable.icon_return)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Loads asynchronously, so the title, MAC text and menu may briefly show nothing.
        loadData()

    }


    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
        intentFilter.addAction("LOGIN_OUT")
        registerReceiver(miniGatewayReceiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(miniGatewayReceiver)
    }


    override fun onDestroy() {
        super.onDestroy()
        getOTAResultDisposable?.dispose()
        timingDisposable?.dispose()
        getRouterVersionDisposable?.dispose()
        getVersionDisposable?.dispose()
        mDeleteMiniGatewayDisposable?.dispose()
        updateMiniGatewayDisposable?.dispose()
        stopTimeoutJob()
    }



    /**
     * menu_mini_gateway_detail inflates the items handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_mini_gateway_detail, menu)
        mMenu = menu
        // The menu and loadData can finish in either order. Both set the version title, so
        // whichever runs last still shows the version.
        mMiniGateway?.let {
            mMenu?.findItem(R.id.menu_device_version)?.title = it.version
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_modify_name -> {
                val modifyView =View.inflate(this, R.layout.pop_rename, null)
                val edtName = modifyView?.findViewById<EditText>(R.id.pop_rename_edt)
                val btnCancel = modifyView?.findViewById<TextView>(R.id.pop_rename_cancel)
                val btnConfirm = modifyView?.findViewById<TextView>(R.id.pop_rename_confirm)
                edtName?.singleLine = true
                edtName?.setText(mMiniGateway?.name?:"")
                // Places the cursor after the existing name.
                edtName?.setSelection(edtName.text?.toString()?.length ?: 0)
                StringUtils.initEditTextFilter(edtName)
                val mCurrentDialog = Dialog(this)
                mCurrentDialog.setContentView(modifyView)
                mCurrentDialog.setCanceledOnTouchOutside(false)
                btnCancel?.setOnClickListener {
                    mCurrentDialog.dismiss()
                }
                btnConfirm?.setOnClickListener {
                    // The trim removes every character at or below a space, including control
                    // characters, not only whitespace.
                    val name = edtName?.text.toString().trim { it <= ' ' }

                    // A true result from compileExChar rejects the name and keeps the dialog open.
                    if (StringUtils.compileExChar(name)) {
                        ToastUtils.showLong(getString(R.string.rename_tip_check))

                    } else {
                        val newMeshName =edtName?.text.toString().trim { it <= ' ' }
                        mCurrentDialog.dismiss()
                        modifyName(newMeshName)
                    }
                }
                mCurrentDialog.show()
            }
            R.id.menu_device_version, R.id.menu_online_upgrade -> {
                mClickUpdate = item.itemId == R.id.menu_online_upgrade
                showLoading(if (mClickUpdate) R.string.routing_update else R.string.get_versioning)
                // Disposes any earlier version request so only the latest reply is handled here.
                getVersionDisposable?.dispose()
                getVersionDisposable = MiniGatewayRepository.getVersion(mMiniGateway?.macAddr)?.subscribe(
                    {
                        LogUtils.i("获取版本成功 $it")
                        // Success only means the request was accepted. For example, a timeout of
                        // 15 hides the loader after 15000 ms unless onVersionGet cancels the job
                        // first.
                        startTimeoutJob(it.timeout.toInt())
                    },{
                    ToastUtils.showShort(R.string.get_version_fail)
                    hideLoading()
                })
             }
            R.id.menu_delete_device -> {
                AlertDialog.Builder(this).setMessage(getString(R.string.sure_delete_device2))
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        showLoading(R.string.deleting)
                        // On success only the timeout starts. The loader stays until it expires or
                        // until onMQTTResetSuccess removes the local record and closes the screen.
                        mDeleteMiniGatewayDisposable = MiniGatewayRepository.delete(mDeviceId, mMiniGateway?.macAddr)?.subscribe({
                            startTimeoutJob(it.timeout.toInt())
                        },{
                            hideLoading()
                            ToastUtils.showShort(it.message)
                        })
                    }
                    .setNegativeButton(R.string.btn_cancel, null).show()
            }
            // Opens the same list as the timing-scene item; the ROUTE_CHECK_DATA flag tells it to
            // show data instead.
            R.id.menu_show_data -> {//数据查看
                val intent = Intent(this, RouterTimerSceneListActivity::class.java)
                intent.putExtra("routerMacAddr", mMiniGateway?.macAddr)
                intent.putExtra("ROUTE_CHECK_DATA", true)
                startActivity(intent)
            }
            R.id.menu_timing_scene -> { //定时场景
                val intent = Intent(this, RouterTimerSceneListActivity::class.java)
                intent.putExtra("routerMacAddr", mMiniGateway?.macAddr)
                startActivity(intent)
            }
            R.id.menu_set_gateway_wifi -> {//配置网关/设置wifi

                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.config_WIFI)
                    .setMessage(R.string.mini_gateway_wifi_tip)
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        turn2WifiConfigActivity()
                    }
                    .setNegativeButton(R.string.cancel) { _, _ ->
                    }
                builder.show()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun getRootView(): View {
        binding = ActivityMiniGatewayDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        mDeviceId = intent.getLongExtra("device_id", 0)
    }

    override fun initListener() {
    }

    override fun initView() {
        binding.ivBluetooth.setImageResource(getModeIcon())
    }

    private fun loadData(){
        // The coroutine is not tied to the activity lifecycle. mMiniGateway is written on the IO
        // thread and the views are updated on Main. If no record matches, nothing changes.
        CoroutineScope(Dispatchers.IO).launch {
            val miniGateway = DBUtils.allMiniGateway.find { it.id==mDeviceId } ?: return@launch
            mMiniGateway = miniGateway
            withContext(Dispatchers.Main){
                binding.toolbar.title = miniGateway.name
                binding.tvMiniGatewayMac.text = miniGateway.macAddr
                mMenu?.findItem(R.id.menu_device_version)?.title = miniGateway.version
            }
        }
    }

    private fun modifyName(newMeshName: String) {
        showLoading()
        // An unknown MAC is sent as an empty string rather than null.
        updateMiniGatewayDisposable = MiniGatewayRepository.modify(mMiniGateway?.macAddr?:"",mDeviceId, newMeshName)?.subscribe({
            // Reloading refreshes the toolbar title with the stored name.
            loadData()
            hideLoading()
            ToastUtils.showShort(getString(R.string.rename_success))
        },{
            hideLoading()
            ToastUtils.showShort(it.message)
        })
    }

    private fun turn2WifiConfigActivity() {
        val intent = Intent(this, MiniGatewayWifiConfigActivity::class.java)
        // formatMacAddress gives null unless the address has exactly 12 characters, so the extra
        // can be null.
        intent.putExtra("mac", formatMacAddress(mMiniGateway?.macAddr))
        intent.putExtra("version", mMiniGateway?.version)
        intent.putExtra("config_type", 1)
        startActivity(intent)
    }

    /**
     * 启动超时任务
     * @param time 超时时间
     */
    private fun startTimeoutJob(time:Int) {
        stopTimeoutJob()
        // time*1000L multiplies an Int by a Long, so the delay in milliseconds is computed as a
        // Long.
        mTimeoutJob=CoroutineScope(Dispatchers.IO).launch {
            delay(time*1000L)
            withContext(Dispatchers.Main){
                //无响应
                hideLoading()
            }
        }
    }

    /**
     * Cancelling only an active job makes repeat calls harmless.
     */
    private fun stopTimeoutJob(){
        mTimeoutJob?.let {
            if (it.isActive){
                it.cancel()
            }
        }
    }

    /**
     * Stops the timeout first, then stores the version and reloads only if it differs from the
     * cached one. Without an upgrade click it just hides the loader.
     */
    fun onVersionGet(version:String?,msg:String?){
        stopTimeoutJob()
        if (version!=mMiniGateway?.version){
            //更新版本号
            DBUtils.updateMiniGateway(mDeviceId, version = version)
            loadData()
            ToastUtils.showShort(msg)
        }
        if (!mClickUpdate) {
            hideLoading()
        }else{
            showLoading(R.string.routing_update)
            val now = System.currentTimeMillis()
            // now is both sent with the request and stored as the last OTA time. Every later poll
            // uses the same now.
            getRouterVersionDisposable = MiniGatewayRepository.getRouterVersion(mMiniGateway?.macAddr, now)?.subscribe({
                // Any non-zero code ends the wait before its message is shown. Code 0 keeps the
                // loader up during polling.
                if (it.errorCode != 0) hideLoading()
                when (it.errorCode) {
                    0 -> {
                        SharedPreferencesUtils.setLastOtaTime(now)
                        SharedPreferencesUtils.setLastOtaType(3)
                        timingDisposable?.dispose()
                        // Polls first after 2 seconds and then every 10 seconds, until a success
                        // or failedCode 5 result disposes it.
                        timingDisposable = Observable.interval(2, 10, TimeUnit.SECONDS).subscribe {
                            requestOTAResult(now)
                        }
                    }
                    90001 -> {//回调错误码，90001：网关已离线
                        ToastUtils.showShort(getString(R.string.router_offline))
                        finish()
                    }
                    90029,
                    90999 -> {
                        ToastUtils.showShort(getString(R.string.router_version_error))
                    }
                    90004 -> {
                        ToastUtils.showShort(getString(R.string.router_not_exit))
                    }
                    90998 -> {
                        ToastUtils.showShort(getString(R.string.ota_update_title))
                    }
                    else -> {
                    }
                }
            },{
                hideLoading()
                ToastUtils.showShort(it.message)
            })
        }
    }

    private fun requestOTAResult(now: Long) {
        getOTAResultDisposable?.dispose()
        getOTAResultDisposable = MiniGatewayRepository.getOTAResult(1, 5000, now)?.subscribe({
            // The reply can list several gateways; only entries with this gateway's MAC count.
            val result = it.filter {ota->
                mMiniGateway?.macAddr == ota.macAddr
            }
            // No entry for this gateway yet, so nothing happens and the interval polls again.
            if (result.isEmpty()) {
                return@subscribe
            }
            // Only the first matching entry is checked. Status 0 ends polling with success; other
            // failures except failedCode 5 leave polling running without a message.
            if (result[0].status == 0) {
                ToastUtils.showShort(getString(R.string.ota_success))
                hideLoading()
                timingDisposable?.dispose()

            } else {
                when {
                    result[0].failedCode == 5 -> {
                        ToastUtils.showShort(getString(R.string.the_last_version))
                        hideLoading()
                        timingDisposable?.dispose()
                    }
                }
            }
        },{
            ToastUtils.showShort(it.message)
        })
    }

    fun onMQTTOTAResult(routerOTAingNumBean: RouterOTAingNumBean?) {
        // The loader is hidden for every call, whatever the result.
        hideLoading()
        if (routerOTAingNumBean != null && routerOTAingNumBean.finish && routerOTAingNumBean.status == 0) {
            val macAddr = routerOTAingNumBean.otaResult.macAddr
            if (macAddr == mMiniGateway?.macAddr) {
                timingDisposable?.dispose()
                ToastUtils.showShort(getString(R.string.ota_success))
                // Stores the target version from the result so the reloaded menu shows it.
                DBUtils.updateMiniGateway(mDeviceId, version = routerOTAingNumBean.otaResult.toVersion)
                loadData()
                return
            }
        }
        // A null bean also takes this branch, because its null status is not 0. One poll is then
        // made with the current time.
        if (routerOTAingNumBean?.status != 0) {
            requestOTAResult(System.currentTimeMillis())
        }
    }

    /**
     * Format MAC address from "123456A589C7" to "12:34:56:A5:89:C7"
     *
     * @param input MAC address string without colons
     * @return Formatted MAC address with colons
     */
    private fun formatMacAddress(input: String?): String? {
        if (input == null) return null
        if (input.length != 12) {
            LogUtils.e("Input must be 12 characters long")
            return null
        }

        // chunked(2) splits "123456a589c7" into six pairs, which are joined and uppercased to
        // "12:34:56:A5:89:C7".
        return input.chunked(2)
            .joinToString(":")
            .uppercase()
    }

    /**
     * Switches dispatchers itself, so callers may use any coroutine context. It hides the loader,
     * deletes the database row on IO, cancels the timeout, then finishes, in that order.
     */
    suspend fun onMQTTResetSuccess() {
        withContext(Dispatchers.Main){
            hideLoading()
        }
        withContext(Dispatchers.IO){
            DBUtils.deleteMiniGateway(mDeviceId)
        }
        stopTimeoutJob()
        withContext(Dispatchers.Main){
            finish()
        }
    }
}
