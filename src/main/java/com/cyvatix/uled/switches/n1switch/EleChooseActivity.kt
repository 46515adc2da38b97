/*
 * Lets the user pick one of four ELE options for one key of an N1 switch and send that choice to
 * the device. onCreate builds the list and preselects the stored option, row clicks write the
 * choice into keyParamsBean, and the confirm button sends it either straight over the mesh or
 * through the router. The mesh path saves at once, while the router path waits for
 * miniGatewaySwitchSingleKeyConfig or a timeout. saveToDataBaseAndGoBack writes the key into the
 * stored switch and returns the bean to the caller.
 */
package com.cyvatix.uled.switches.n1switch

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.routerModel.RouterModel
import com.cyvatix.uled.network.RouterTimeoutBean
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.switches.n1switch.LVGL.KeyFunctionBean
import com.cyvatix.uled.switches.n1switch.LVGL.KeyParamsBean
import com.cyvatix.uled.tellink.TelinkLightService

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import org.json.JSONArray

class EleChooseActivity : TelinkBaseActivity() {
    /**
     * Assigned in onCreate; the click callback refers back to it to redraw the rows after changing
     * the selection.
     */
    lateinit var adapter: N1SwitchKeyFunctionAdapter
    private var productUuid: Int = 0
    /**
     * Key being configured, received from the caller, changed in place by row clicks and returned
     * as the activity result; when null, clicks record nothing and confirm sends zeros.
     */
    var keyParamsBean: KeyParamsBean? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Only the toolbar confirm button is wired to this listener; any other view id falls through
     * the when and does nothing.
     */
    private val clickListener = View.OnClickListener { v ->
        LogUtils.v("clickListener 点击了按钮：${v.id}")


        when(v.id){


            R.id.btn_confirm ->{
                // Mesh mode sends the command and saves straight away, without waiting for any
                // reply from the switch.
                if (!Constant.IS_ROUTE_MODE ) {
                    // Payload order is keyId, keyFunctionType, featureId, reserveValue_B,
                    // reserveValue_A, with B before A; each null field becomes 0, and toByte keeps
                    // only the low 8 bits, so 300 would go out as 44.
                    val byteArray = byteArrayOf(
                        keyParamsBean?.keyId?.toByte() ?: 0.toByte(),
                        keyParamsBean?.keyFunctionType?.toByte() ?: 0.toByte(),
                        keyParamsBean?.featureId?.toByte() ?: 0.toByte(),
                        keyParamsBean?.reserveValue_B?.toByte() ?: 0.toByte(),
                        keyParamsBean?.reserveValue_A?.toByte() ?: 0.toByte()
                    )
                    TelinkLightService.Instance().sendCommandNoResponse(
                        0xF1.toByte(),
                        keyParamsBean?.belongMeshAddress ?: 0,
                        byteArray
                    )
                    saveToDataBaseAndGoBack()
                } else {
                    // Router mode passes A before B; the service id ELE is what
                    // miniGatewaySwitchSingleKeyConfig checks for when the router's reply comes
                    // back.
                    val disposable = RouterModel.controlSwitchKeyFunction(
                        "ELE",
                        keyParamsBean?.belongMeshAddress ?: 0,
                        keyParamsBean?.keyId ?: 0,
                        keyParamsBean?.keyFunctionType ?: 0,
                        keyParamsBean?.featureId ?: 0,
                        keyParamsBean?.reserveValue_A ?: 0,
                        keyParamsBean?.reserveValue_B ?: 0)
                    // Success here only means the router accepted the request; the final result
                    // arrives through miniGatewaySwitchSingleKeyConfig, which cancels the timer
                    // started below.
                    disposable?.subscribe({
                        showLoadingDialog(getString(R.string.please_wait))
                        // Cancels any earlier timer so that a second confirm does not leave two
                        // timeouts running.
                        disposableRouteTimer?.dispose()
                        // Fails if the router does not report back within its timeout
                        disposableRouteTimer = Observable.timer(
                            (it.t as RouterTimeoutBean).timeout + 1,
                            TimeUnit.SECONDS
                        ).subscribe {
                            // Fires timeout + 1 seconds after acceptance, so a reported 10 gives
                            // 11; the dialog closes and failure is shown, but nothing is saved.
                            hideLoadingDialog()
                            ToastUtils.showShort(getString(R.string.config_fail))
                        }
                    }, {
                        // Error from the request observable; nothing is saved and the screen stays
                        // open.
                        LogUtils.e(TAG, "配置按键失败")
                        hideLoadingDialog()
                        ToastUtils.showShort(getString(R.string.config_fail))
                    })
                }


            }



        }

    }



    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.n1_key_config_layout)
        findViewById<TextView>(R.id.toolbarTv).text = getString(R.string.n1_ele)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_return)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener{ finish() }
        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.btn_confirm).setOnClickListener(clickListener)
        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.btn_confirm).visibility = View.VISIBLE
        productUuid = intent.getIntExtra("productUuid", 129)
        // May be null if the caller passed no bean, which is why later code uses safe calls.
        keyParamsBean = intent.getParcelableExtra("keyParamsBean")

        recyclerView = findViewById(R.id.n1_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The row index doubles as the stored value: row i is saved as reserveValue_B = i, so
        // reordering these entries changes which value each row sends.
        val list = listOf(
            KeyFunctionBean(getString(R.string.ele_1), "", false, null),
            KeyFunctionBean(getString(R.string.ele_2), "", false, null),
            KeyFunctionBean(getString(R.string.ele_3), "", false, null),
            KeyFunctionBean(getString(R.string.ele_4), "", false, null),

        )
        // Preselects only when the key already has type 32; for example, reserveValue_B 2 marks
        // the third row, and a value outside 0 to 3 marks none.
        if (keyParamsBean?.keyFunctionType == 32) {
            for (i in 0 until list.size) {
                if (keyParamsBean?.reserveValue_B == i) {
                    list[i].isSelected = true
                    break
                }
            }

        }
        // Single choice: the clicked row is selected and all others are cleared, then the bean is
        // set to type 32, with featureId and reserveValue_A zeroed and reserveValue_B set to the
        // row index.
        adapter = N1SwitchKeyFunctionAdapter(list, true) { index, item ->
            LogUtils.d("点击了：$index -- item:${item.title}")
            for (i in 0 until list.size) {
                list[i].isSelected = i == index
            }
            adapter.notifyDataSetChanged()
            keyParamsBean?.reserveValue_A = 0
            keyParamsBean?.reserveValue_B = index
            keyParamsBean?.keyFunctionType = 32
            keyParamsBean?.featureId = 0
        }

        recyclerView.adapter = adapter




    }

    /**
     * Router callback for key configuration results; only ELE replies are handled. Status 0 counts
     * as success and saves; any other status shows failure and keeps the screen open.
     */
    override fun miniGatewaySwitchSingleKeyConfig(cmdBean: CmdBodyBean) {
        LogUtils.v("xyz-----------收到路由配置N1开关通知-------$cmdBean")
        if (cmdBean.ser_id == "ELE") {
            disposableRouteTimer?.dispose()
            hideLoadingDialog()
            if (cmdBean.status == 0) {
                ToastUtils.showShort(getString(R.string.config_success))
                saveToDataBaseAndGoBack()

            } else {
                ToastUtils.showShort(getString(R.string.config_fail))
            }
        }
    }

    /**
     * If the switch id is null or no stored switch is found, only the result is set before
     * closing.
     */
    private fun saveToDataBaseAndGoBack() {
        val dbSwitch = if (keyParamsBean?.belongSwitchId != null) {
            DBUtils.getSwitchByID(keyParamsBean!!.belongSwitchId!!)
        } else {
            null
        }

        if (dbSwitch != null) {
            var keysJsonArray = JSONArray()
            if (dbSwitch.keys != null) {
                // If keys is not valid JSON, a toast is shown and the empty array is kept, so the
                // save below writes an empty keys list.
                try {
                    keysJsonArray = JSONArray(dbSwitch.keys)
                } catch (e: Exception) {
                    Toast.makeText(this, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
                }
            }
            LogUtils.d("N1 Smart Switch keysJsonArray:${keysJsonArray.length()}")
            for (i in 0 until keysJsonArray.length()) {
                val keyObj = keysJsonArray.getJSONObject(i)
                // Only the first entry with a matching keyId is updated, and reserveValue_A is not
                // written to it; with no match, the array is saved unchanged.
                if (keyParamsBean != null && keyObj.getInt("keyId") == keyParamsBean!!.keyId) {
                    keyObj.put("keyFunctionType", 32)
                    keyObj.put("featureId", 0)
                    keyObj.put("reserveValue_B", keyParamsBean!!.reserveValue_B)
                    break
                }
            }
            dbSwitch.keys = keysJsonArray.toString()
            DBUtils.saveSwitch(dbSwitch, false, dbSwitch.type, dbSwitch.keys)
        }
        // The caller reads the updated bean under KEY_PARAMS_BEAN, whether or not the database was
        // updated.
        setResult(Activity.RESULT_OK, Intent().putExtra("KEY_PARAMS_BEAN", keyParamsBean))
        finish()
    }
}
