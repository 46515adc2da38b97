/*
 * Base activity that builds its screen through four subclass hooks, called in a fixed order, and
 * offers a single shared loading dialog. While the activity is resumed it listens for a
 * "LOGIN_OUT" broadcast and opens the push client. The broadcast payload is parsed from JSON off
 * the main thread, and a cmd of 1 starts the forced-logout flow. That flow signs the user out
 * locally, shows a dialog that cannot be cancelled and starts a data upload. The app relaunches
 * only after the user has pressed OK and the upload has ended.
 */
package com.cyvatix.uled.base

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.cyvatix.uled.R
import com.cyvatix.uled.dialog.LoadingDialogFragment
import com.cyvatix.uled.intf.SyncCallback
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.SharedPreferencesHelper
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.LogRecordUtils
import com.cyvatix.uled.stomp.MqttBodyBean
import com.cyvatix.uled.stomp.PushClient
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.tellink.TelinkLightService
import com.cyvatix.uled.util.SharedPreferencesUtils
import com.cyvatix.uled.util.SyncDataPutOrGetUtils
import com.google.gson.Gson
import com.telink.TelinkApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 基类Activity
 *
 */
abstract class NewBaseActivity : AppCompatActivity() {

    /**
     * Set when the user presses OK on the forced-logout dialog; reset to false each time that
     * dialog is built.
     */
    private var kickedOffClickOK: Boolean = false
    /**
     * Set when the upload started during forced logout ends, whether it succeeds or fails; start()
     * clears it.
     */
    private var kickedOffSyncDataEnd: Boolean = false
    private var mLoadingDialog: LoadingDialogFragment? = null

    /**
     * Any dialog that is already showing is dismissed first, so at most one loading dialog is
     * tracked in mLoadingDialog at a time.
     */
    fun showLoading(@StringRes stringRes: Int = R.string.please_wait) {
        hideLoading()
        mLoadingDialog = LoadingDialogFragment.create(getString(stringRes))
        mLoadingDialog?.show(supportFragmentManager, "loading")
    }

    fun hideLoading() {
        // The dialog is dismissed only while it is attached to the fragment manager. Allowing
        // state loss lets this run from onStop after the state has been saved.
        if (mLoadingDialog != null && mLoadingDialog!!.isAdded) {
            mLoadingDialog?.dismissAllowingStateLoss()
        }
    }

    private val mCoroutineScope = CoroutineScope(Dispatchers.Main)

    private val mBaseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The coroutine resumes on the main thread after the IO parse, so handleKickedOff and
            // its UI work run on the main thread.
            mCoroutineScope.launch {
                val bean = withContext(Dispatchers.IO) {
                    // If the extra is missing, "{}" is parsed into a bean with default fields,
                    // which only passes the check below if cmd defaults to 1.
                    val stringExtra = intent?.getStringExtra("LOGIN_OUT") ?: "{}"
                    Gson().fromJson(stringExtra, MqttBodyBean::class.java)
                }
                if (bean.cmd == 1) {
                    // 被其他手机顶号,退出登录
                    handleKickedOff(bean)
                }
            }
        }

    }

    /**
     * initData runs before initView and initListener, so the views can use data that is already
     * loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 加载布局
        setContentView(getRootView())
        // 初始化数据
        initData()
        // 初始化视图
        initView()
        // 初始化事件监听
        initListener()
        // 订阅界面需要变化的数据
        subscribeUI()
    }

    override fun onResume() {
        super.onResume()
        // 注册登录推送广播
        val filter = IntentFilter().apply {
            addAction("LOGIN_OUT")
        }
        // The receiver is registered on every resume and removed on every pause, so pushes reach
        // only the activity in the foreground.
        registerReceiver(mBaseReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        PushClient.open(this)
    }

    override fun onPause() {
        super.onPause()
        // handleKickedOff may already have unregistered the receiver, so a second unregister here
        // would throw; the exception is logged instead.
        try {
            // 解绑登录推送广播
            unregisterReceiver(mBaseReceiver)
        } catch (e: Exception) {
            LogUtils.e("onPause: 解绑异常", e)
        }

    }

    override fun onStop() {
        super.onStop()
        hideLoading()
    }

    abstract fun initData()

    abstract fun getRootView(): View

    abstract fun initView()

    abstract fun initListener()

    open fun subscribeUI() {

    }

    @DrawableRes
    fun getModeIcon(): Int {
        // Route mode always shows the cloud icon. Otherwise the Bluetooth icon needs both a
        // connected device and a logged-in service.
        if (Constant.IS_ROUTE_MODE) return R.drawable.icon_cloud
        else {
            if (TelinkLightApplication.app.connectDevice != null && TelinkLightService.Instance()?.isLogin == true) {
                return R.drawable.icon_bluetooth
            } else return R.drawable.bluetooth_no
        }
    }

    fun handleKickedOff(codeBean: MqttBodyBean) {
        val localClassName = this.javaClass.simpleName
        // A matching key means the push refers to this phone's own login, so nothing is done.
        if (codeBean.loginStateKey != DBUtils.lastUser?.login_state_key) {
            LogUtils.i("handleKickedOff: 当前页面为 -> $localClassName")
            // The class is matched by its simple name, so only a class named exactly LoginActivity
            // is skipped.
            if (localClassName == "LoginActivity") {
                LogUtils.w("handleKickedOff: 登录页不需要处理")
                return
            }
            Glide.get(TelinkLightApplication.app).apply {//需要在UI线程中执行
                clearMemory()
            }
            val param = "{\"name\":\"${DBUtils.lastUser!!.name}\"}"
            LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_USER_BYOTHER.value, Constant.device_type.USER.value, 0, "", param)
            SharedPreferencesHelper.putBoolean(this, "IS_LOGIN", false)
            TelinkLightService.Instance()?.idleMode(true)
            TelinkLightApplication.app.unbindSe()
            SharedPreferencesUtils.putClientTime("${System.currentTimeMillis()}")
            // Unregistering here stops further pushes from running the flow again while the dialog
            // is showing.
            try {
                // 解绑登录推送广播
                unregisterReceiver(mBaseReceiver)
            } catch (e: Exception) {
                LogUtils.e("handleKickedOff: 解绑异常", e)
            }

            kickedOffClickOK = false
            val dialog = AlertDialog.Builder(this)
                    .setTitle(R.string.other_device_login)
                    .setMessage(getString(R.string.single_login_warm))
                    .setCancelable(false)
                    .setPositiveButton(getString(android.R.string.ok)) { dialog, which ->
                        kickedOffClickOK = true
                        // Relaunch needs both OK and the end of the upload. For example, if OK
                        // comes first the loading dialog shows until complete() or error()
                        // relaunches; if the upload ends first, pressing OK relaunches at once.
                        if (!kickedOffSyncDataEnd) {
                            showLoading()
                        } else {
                            onClickKickedOffOK(dialog)
                        }
                    }.create()
            dialog.show()

            SyncDataPutOrGetUtils.syncPutDataStart(this, object : SyncCallback {
                override fun start() {
                    kickedOffSyncDataEnd = false
                }

                override fun complete() {
                    kickedOffSyncDataEnd = true
                    if (kickedOffClickOK) {
                        onClickKickedOffOK(dialog)
                    }
                }

                override fun error(msg: String) {
                    kickedOffSyncDataEnd = true
                    if (kickedOffClickOK) {
                        onClickKickedOffOK(dialog)
                    }
                }
            })

        } else {
            LogUtils.w("handleKickedOff: $localClassName key相同，不处理")
        }
    }

    /**
     * Hides the loading dialog, removes event listeners, marks the user as logged out and restarts
     * the whole app.
     */
    private fun onClickKickedOffOK(dialog: DialogInterface) {
        hideLoading()
        dialog.dismiss()
        SharedPreferencesUtils.putClientTime("${System.currentTimeMillis()}")
        TelinkApplication.getInstance().removeEventListeners()
        SharedPreferencesHelper.putBoolean(TelinkLightApplication.app, "IS_LOGIN", false)
        AppUtils.relaunchApp()
    }
}
