/*
 * Lets the user choose what one N1 switch key does when it is bound to a group, then sends that
 * choice to the switch and stores it. onCreate builds the option list from the group type and
 * preselects the saved option when the key already points at this group. The list click handler
 * writes the choice and the group address into keyParamsBean. Confirm either sends a five-byte
 * 0xF1 mesh command and saves at once, or in route mode sends a router request and saves only when
 * miniGatewaySwitchSingleKeyConfig reports success, with a timer reporting failure if no answer
 * comes.
 */
package com.cyvatix.uled.switches.n1switch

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
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.switches.n1switch.LVGL.KeyFunctionBean
import com.cyvatix.uled.switches.n1switch.LVGL.KeyParamsBean
import com.cyvatix.uled.tellink.TelinkLightService
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import org.json.JSONArray
import java.util.concurrent.TimeUnit

class GroupFunctionListActivity : TelinkBaseActivity() {
    private lateinit var recyclerView: RecyclerView
    /**
     * Assigned in onCreate before any item can be clicked, so the click lambda's use of adapter is
     * already initialised.
     */
    lateinit var adapter: N1SwitchKeyFunctionAdapter
    /**
     * Stays 0 if the intent has no group type, and then no branch below matches, so the list is
     * empty.
     */
    var groupType = 0
    var groupAddress = 0
    /**
     * Shared state: the click handler edits it, confirm sends it, and saveToDataBaseAndGoBack
     * stores and returns it.
     */
    var keyParamsBean: KeyParamsBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.n1_key_config_layout)
        keyParamsBean = intent.getParcelableExtra("keyParamsBean")
        // The button number is keyId minus 0xC0, plus one, so keyId 0xC1 shows button 2; a null
        // bean or keyId shows 1.
        findViewById<TextView>(R.id.toolbarTv).text = getString(R.string.n1_button, (keyParamsBean?.keyId?.minus(0xC0 ?: 0) ?: 0) + 1)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.icon_return)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // clickListener is a property initialised at construction, so it is already non-null here
        // even though it is declared further down.
        toolbar.findViewById<TextView>(R.id.btn_confirm).setOnClickListener(clickListener)
        toolbar.findViewById<TextView>(R.id.btn_confirm).visibility = View.VISIBLE

        groupType = intent.getIntExtra(Constant.TYPE_GROUP, 0)
        groupAddress = intent.getIntExtra(Constant.TYPE_VIEW_ADDRESS, 0)

        recyclerView = findViewById<RecyclerView>(R.id.n1_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)


        var dataList = arrayListOf<KeyFunctionBean>()
        // Each description holds the numeric feature id as a string; it is parsed with toInt both
        // for preselection and when an item is picked.
        when(groupType){
            16 -> {
                dataList = arrayListOf(
                    KeyFunctionBean(getString(R.string.on_off),"0", false, null),
                    KeyFunctionBean(getString(R.string.on),"1", false, null),
                    KeyFunctionBean(getString(R.string.off),"2", false, null),
                    KeyFunctionBean(getString(R.string.pause),"3", false, null)
                )
            }
            1, 4 ->{
                dataList = arrayListOf(
                    KeyFunctionBean(getString(R.string.on_off),"0", false, null),
                    KeyFunctionBean(getString(R.string.on),"1", false, null),
                    KeyFunctionBean(getString(R.string.off),"2", false, null),
                    KeyFunctionBean(getString(R.string.bri_p),"3", false, null),
                    KeyFunctionBean(getString(R.string.bri_m),"4", false, null),
                    KeyFunctionBean(getString(R.string.ct_p),"5", false, null),
                    KeyFunctionBean(getString(R.string.ct_m),"6", false, null),
                    KeyFunctionBean(getString(R.string.bri_loop),"7", false, null),
                    KeyFunctionBean(getString(R.string.ct_loop),"8", false, null),
                    KeyFunctionBean(getString(R.string.bri_p_bri_m),"9", false, null),
                    KeyFunctionBean(getString(R.string.ct_p_ct_m),"10", false, null),
                    KeyFunctionBean(getString(R.string.on_off_bri_loop),"11", false, null),
                    KeyFunctionBean(getString(R.string.on_bri_p),"12", false, null),
                    KeyFunctionBean(getString(R.string.off_bri_m),"13", false, null),
                    KeyFunctionBean(getString(R.string.on_off_ct_loop),"14", false, null),
                    KeyFunctionBean(getString(R.string.on_ct_p),"15", false, null),
                    KeyFunctionBean(getString(R.string.off_ct_m),"16", false, null),
                )
            }
            5, 6, 8 ->{
                dataList = arrayListOf(
                    KeyFunctionBean(getString(R.string.on_off),"0", false, null),
                    KeyFunctionBean(getString(R.string.on),"1", false, null),
                    KeyFunctionBean(getString(R.string.off),"2", false, null)
                )
            }
        }

        // Rebuilds the stored target address from the two reserve bytes, A high and B low: A=0x80,
        // B=0x01 gives 0x8001.
        var addressH8 = keyParamsBean?.let{ (it.reserveValue_A shl 8) or it.reserveValue_B }

        // Preselection happens only when the key was already configured for this same group;
        // otherwise every item starts unselected.
        if(addressH8!= null && groupAddress == addressH8){
            var featureId = 0
            for (index in 0 until dataList.size) {
                val keyFunctionBean = dataList[index]
                featureId = keyFunctionBean.description.toInt()
                // Marks the item whose parsed description equals the saved featureId; all others
                // are cleared.
                keyFunctionBean.isSelected = keyParamsBean?.let{ featureId == it.featureId } ?: false
            }
        }



        // A click only updates keyParamsBean in memory; nothing is sent until the confirm button
        // is pressed.
        adapter = N1SwitchKeyFunctionAdapter(dataList,true) { index, keyFunction ->
            LogUtils.d("点击了：$index -- item:${keyFunction.title}")
            for (i in 0 until dataList.size) {
                // Keeps exactly one item selected.
                dataList[i].isSelected = i == index
            }
            adapter.notifyDataSetChanged()
            // Group type 16 maps to 0x40 and 5 to 0x50, while 1, 4, 6 and 8 all map to 0x30. Any
            // other type leaves keyFunctionType unchanged.
            when(groupType){
                16 ->{
                    keyParamsBean?.keyFunctionType = 0x40
                }
                5 ->{
                    keyParamsBean?.keyFunctionType = 0x50
                }
                1 ->{
                    keyParamsBean?.keyFunctionType = 0x30
                }
                4 ->{
                    keyParamsBean?.keyFunctionType = 0x30
                }
                6, 8 ->{
                    keyParamsBean?.keyFunctionType = 0x30
                }
            }
            keyParamsBean?.featureId = dataList[index].description.toInt()
            var lowAddress = groupAddress.and(0xFF)
            var highAddress = (groupAddress.shr(8)).and(0xFF)
            keyParamsBean?.reserveValue_A = highAddress
            keyParamsBean?.reserveValue_B = lowAddress
        }

        recyclerView.adapter = adapter
    }

    /**
     * Router reply for a key configuration; only replies tagged "GROUP", the tag sent by the
     * confirm handler, are handled here.
     */
    override fun miniGatewaySwitchSingleKeyConfig(cmdBean: CmdBodyBean) {
        LogUtils.v("zcl-----------收到路由配置N1开关通知-------${cmdBean}")
        if(cmdBean.ser_id == "GROUP"){
            // Cancels the failure timer started in the confirm handler, so only one outcome is
            // reported.
            disposableRouteTimer?.dispose()
            hideLoadingDialog()
            // Status 0 is success. Only then is the new setting written to the database and the
            // screen closed.
            if (cmdBean.status ==0) {
                ToastUtils.showShort(getString(R.string.config_success))
                saveToDataBaseAndGoBack()
            } else {
                ToastUtils.showShort(getString(R.string.config_fail))
            }
        }
    }

    private val clickListener = View.OnClickListener{
        LogUtils.v("clickListener 点击了按钮：" + it.id)
        when (it.id) {
            R.id.btn_confirm -> {//确认
                // Non-route mode sends straight over the mesh. Route mode goes through the router
                // and waits for a reply.
                if (!Constant.IS_ROUTE_MODE) {
                    // Payload order is keyId, function type, feature id, low address byte, high
                    // address byte. toByte keeps the low 8 bits, so keyId 0xC1 is sent unchanged
                    // as a byte.
                    val data = ByteArray(5)
                    data[0] = ((keyParamsBean?.keyId.let { it } ?: 0).toByte())
                    data[1] = ((keyParamsBean?.keyFunctionType.let { it } ?: 0).toByte())
                    data[2] = ((keyParamsBean?.featureId.let { it } ?: 0).toByte())
                    data[3] = ((keyParamsBean?.reserveValue_B.let { it } ?: 0).toByte())
                    data[4] = ((keyParamsBean?.reserveValue_A.let { it } ?: 0).toByte())
                    // The command expects no response, so the save that follows does not wait for
                    // the switch to confirm.
                    TelinkLightService.Instance().sendCommandNoResponse(0xF1.toByte(), keyParamsBean?.belongMeshAddress.let { it } ?: 0, data)


                    saveToDataBaseAndGoBack()
                } else {//开关路由模式
                    // Sends the same values to the router under the tag "GROUP". The result
                    // arrives later in miniGatewaySwitchSingleKeyConfig.
                    RouterModel.controlSwitchKeyFunction(
                        "GROUP",
                        keyParamsBean?.belongMeshAddress.let { it } ?: 0,
                        keyParamsBean?.keyId.let { it } ?: 0,
                        keyParamsBean?.keyFunctionType.let { it } ?: 0,
                        keyParamsBean?.featureId.let { it } ?: 0,
                        keyParamsBean?.reserveValue_A.let { it } ?: 0,
                        keyParamsBean?.reserveValue_B.let { it } ?: 0
                    )?.subscribe(Consumer {
                      // This runs when the router accepts the request. The loading dialog stays up
                      // until the reply or the timer.
                      showLoadingDialog(getString(R.string.please_wait))
                        disposableRouteTimer?.dispose()
                        // If no "GROUP" reply disposes this timer within the reply's timeout plus
                        // one second, failure is shown.
                        disposableRouteTimer = Observable.timer(it.t.timeout+1, TimeUnit.SECONDS).subscribe {
                            hideLoadingDialog()
                            ToastUtils.showShort(getString(R.string.config_fail))
                       }
                    }, Consumer {
                        com.blankj.utilcode.util.LogUtils.e(TAG, "配置按键失败")
                        hideLoadingDialog()
                        ToastUtils.showShort(getString(R.string.config_fail))
                    })

                }
            }
        }
    }

    /**
     * Updates the matching key entry in the switch's stored keys JSON, saves the switch, then
     * returns the updated bean to the caller and closes.
     */
    private fun saveToDataBaseAndGoBack() {
        // If the bean or its belongSwitchId is null, nothing is written to the database, but the
        // result is still returned and the activity still finishes.
        val switchBySwitchId = this@GroupFunctionListActivity.keyParamsBean?.belongSwitchId?.let { DBUtils.getSwitchByID(it) }
        var keysJsonArray = JSONArray()
            if (switchBySwitchId != null) {
                if (switchBySwitchId.keys!=null){
                    try {
                        // If the stored text does not parse, a toast is shown and keysJsonArray
                        // stays empty.
                        keysJsonArray = JSONArray(switchBySwitchId.keys)
                    } catch (e: Exception) {
                        Toast.makeText(this, getString(R.string.data_empty), Toast.LENGTH_SHORT).show()
                    }
                }
     LogUtils.d("N1 Smart Switch keysJsonArray:${keysJsonArray.length()}")
        // Only the first entry whose keyId matches is changed. If none matches, the array is saved
        // back unchanged.
        for (index in 0 until keysJsonArray.length()) {
            val jsonItem = keysJsonArray.getJSONObject(index)
            val keyIdItem = jsonItem.getInt("keyId")
            if (this@GroupFunctionListActivity.keyParamsBean?.keyId == keyIdItem) {
                jsonItem.put("keyFunctionType", this@GroupFunctionListActivity.keyParamsBean?.keyFunctionType)
                jsonItem.put("featureId", this@GroupFunctionListActivity.keyParamsBean?.featureId)
                jsonItem.put("reserveValue_A", this@GroupFunctionListActivity.keyParamsBean?.reserveValue_A)
                jsonItem.put("reserveValue_B", this@GroupFunctionListActivity.keyParamsBean?.reserveValue_B)
                break
            }
        }
        switchBySwitchId.keys = keysJsonArray.toString()
        DBUtils.saveSwitch(switchBySwitchId, false, switchBySwitchId.type, switchBySwitchId.keys)
    }
        // The caller receives the edited bean under "KEY_PARAMS_BEAN" with RESULT_OK, whichever
        // branch above ran.
        setResult(RESULT_OK, Intent().putExtra("KEY_PARAMS_BEAN", this@GroupFunctionListActivity.keyParamsBean))
        finish()
    }


}
