/*
 * Runs account cancellation for the user stored in DBUtils.lastUser: ask for an SMS code, check
 * the typed password against the stored one, then submit the code to SMSSDK. If the code is
 * accepted, a confirmation dialog calls UserModel.unregisterAccount, and on success all local data
 * is deleted and the app restarts. The fields count and dis hold a 60-second countdown that blocks
 * repeated code requests. The SDK's results reach eventHandler, which is registered in initView
 * and unregistered in onDestroy. It reposts every result to the main looper before it touches
 * views.
 */
package com.cyvatix.uled.switches.superswitch

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import androidx.appcompat.app.AlertDialog

import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.BaseActivity
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbUser
import com.cyvatix.uled.model.httpModel.UserModel
import com.cyvatix.uled.util.NetWorkUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_cancellation.*

import org.json.JSONObject

class CancellationActivity : BaseActivity() {

    private var phone: String = ""
    /**
     * Read once when the activity is built, so the phone, authorizer and password checks all use
     * this snapshot.
     */
    private var lastUser: DbUser? = DBUtils.lastUser
    /**
     * Only the code submission uses this, while the code request passes the literal "86".
     */
    private var countryCount: String = "86"
    private var code: String = ""


    /**
     * Both views share one listener, and handleClick picks the action by view id.
     */
    override fun initListener() {
        tv_verify.setOnClickListener(click)
        btn_cancellation.setOnClickListener(click)
    }

    private fun handleClick(it: View?) {
        when (it?.id) {
            R.id.tv_verify -> {
                // A positive count means a countdown is still running. The interval below or a
                // failed send brings it back to zero.
                if (count > 0) {
                    ToastUtils.showShort("验证码已发送，请60s后再获取")
                } else {
                    // only the user who authorized the current region may request the code
                    if (lastUser?.last_authorizer_user_id == lastUser?.id.toString()) {
                        // The send result arrives later in eventHandler as
                        // EVENT_GET_VERIFICATION_CODE, which toasts success or resets the
                        // countdown on error.
                        SMSSDK.getVerificationCode("86", phone)
                        count = 60
                        tv_verify.text = "${count}'s"
                        // The interval ticks off the main thread, so label changes go through
                        // runOnUiThread. Starting from 60, the sixtieth tick brings count to 0,
                        // restores the label and disposes the subscription.
                        dis = Observable.interval(1, 1, TimeUnit.SECONDS)
                            .subscribe({
                                count--
                                LogUtils.v("chown ---=-= $count")
                                runOnUiThread {
                                    tv_verify.text = "${count}'s"
                                    tv_verify.isClickable = false
                                }
                                if (count == 0) runOnUiThread {
                                    tv_verify.text =
                                        getString(com.cyvatix.uled.R.string.VerificationCode)
                                    tv_verify.isClickable = true
                                    dis?.dispose()
                                }
                            }, {})
                    }else{
                        ToastUtils.showShort(getString(R.string.author_region_warm))
                    }
                }
            }
            R.id.btn_cancellation -> {
                // The trim predicate strips only characters below a space (control characters such
                // as a newline), and the regex then removes every space. For example, " ab c\n"
                // becomes "abc".
                val password = ed_password.text.trim { it < ' ' }.replace(" ".toRegex(), "")
                val code = ed_verify.text.trim { it < ' ' }.replace(" ".toRegex(), "")
                when {
                    StringUtils.isTrimEmpty(password) -> {
                        ToastUtils.showShort(R.string.password_cannot)
                    }
                    StringUtils.isTrimEmpty(code) -> {
                        ToastUtils.showShort(com.cyvatix.uled.R.string.verification_code_error)
                    }
                    else -> {
                        // This is a plain comparison with the locally stored password. With a null
                        // lastUser it never matches, because an empty password was already
                        // rejected.
                        if (password == lastUser?.password) {
                            val string = getString(R.string.please_wait)
                            showLoadingDialog(string)
                            // The loading dialog stays up until eventHandler handles
                            // EVENT_SUBMIT_VERIFICATION_CODE and hides it.
                            SMSSDK.submitVerificationCode(countryCount, phone, code)
                        } else {
                            ToastUtils.showShort(R.string.password_error)
                        }
                    }
                }
            }
        }
    }


    /**
     * Holds the countdown subscription. It is disposed when count reaches 0, when sending the code
     * fails, and in onDestroy.
     */
    var dis: Disposable? = null
    private var count: Int = 0

    private val click = View.OnClickListener {
        handleClick(it)
    }

    override fun initData() {
        phone = lastUser?.phone ?: ""
    }

    override fun initView() {
        toolbarTv.text = getString(R.string.cancellation)
        toolbar.setNavigationIcon(R.drawable.icon_return)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        image_bluetooth.visibility = View.GONE
        SMSSDK.registerEventHandler(eventHandler)

    }

    /**
     * Event, result and data are copied into a Message and sent to a Handler on the main looper.
     * The callback can then update views whatever thread afterEvent runs on.
     */
    private val eventHandler = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            val msg = Message()
            msg.arg1 = event
            msg.arg2 = result
            msg.obj = data
            Handler(Looper.getMainLooper(), Handler.Callback { msg ->
                val event = msg.arg1
                val result = msg.arg2
                val data = msg.obj
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        ToastUtils.showLong(R.string.send_message_success)
                        getAccount()
                    } else {
                        if (result == SMSSDK.RESULT_ERROR) {
                            try {
                                // The error message is parsed as JSON and its "detail" field is
                                // shown. A message that fails to parse goes to the catch, and its
                                // raw text is shown instead.
                                val obj = (data as Throwable).localizedMessage
                                // A null message gives a null detail, and the toast then shows the
                                // text "null".
                                val errorDetailObj = if (obj != null) JSONObject(obj) else null
                                val errorDetail = errorDetailObj?.opt("detail")
                                ToastUtils.showLong(errorDetail.toString())
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ToastUtils.showLong((data as? Throwable)?.message)
                            }
                            // Ending the countdown here lets the user request a new code at once
                            // after a failed send.
                            dis?.dispose()
                            count = 0
                            tv_verify.text =
                                getString(com.cyvatix.uled.R.string.VerificationCode)
                            tv_verify.isClickable = true

                        } else {
                            // Any other result still expects data to be a Throwable.
                            val throwable = data as Throwable
                            throwable.printStackTrace()
                            ToastUtils.showLong(throwable.message)

                        }
                    }
                    // Hides the loading dialog after every outcome of a code request.
                    hideLoadingDialog()
                } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    // Only a complete result and a result of 0 are handled here; other results
                    // leave the loading dialog showing.
                    when (msg.arg2) {
                        SMSSDK.RESULT_COMPLETE -> {
                            this@CancellationActivity.runOnUiThread {
                                hideLoadingDialog()
                                AlertDialog.Builder(this@CancellationActivity)
                                    .setMessage(getString(R.string.sure_to_cancellation))
                                    .setPositiveButton(
                                        android.R.string.ok
                                    ) { _, _ ->
                                        val observable = UserModel.unregisterAccount()
                                        // The server reports success with errorCode 0. Only then
                                        // are the local database wiped and the app restarted.
                                        observable?.subscribe({
                                            if (it.errorCode == 0) {
                                                DBUtils.deleteAllData()
                                                restartApplication()
                                            } else {
                                                ToastUtils.showShort(it.message)
                                            }
                                        }, {
                                            ToastUtils.showShort(it.message)
                                        })

                                    }
                                    .setNegativeButton(R.string.btn_cancel, null)
                                    .show()
                            }

                        }
                        0 -> {
                            hideLoadingDialog()
                            ToastUtils.showShort(getString(R.string.verification_code_error))
                        }
                    }
                }
                // Returning false lets the Handler go on to its own handleMessage after this
                // callback.
                false
            }).sendMessage(msg)
        }
    }

    /**
     * Called after a code is sent; it only warns when no network is available.
     */
    private fun getAccount() {
        if (!NetWorkUtils.isNetworkAvalible(this)) {
            ToastUtils.showLong(getString(R.string.network_unavailable))
        }
    }

    override fun setLayoutID(): Int {
        return R.layout.activity_cancellation
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the countdown and unregistering the handler keep timer ticks and SDK events
        // from reaching views of a destroyed activity.
        dis?.dispose()
        SMSSDK.unregisterEventHandler(eventHandler)
    }

}
