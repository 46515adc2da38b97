package com.cyvatix.uled.switches

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbScene
import com.cyvatix.uled.model.routerModel.RouterModel
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.switches.n1switch.GroupFunctionListActivity
import com.cyvatix.uled.switches.n1switch.LVGL.KeyParamsBean
import com.cyvatix.uled.tellink.TelinkLightService
import io.reactivex.Observable
import kotlinx.android.synthetic.main.choose_group_scene.*
import org.json.JSONArray
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * Picks the group or the scene that a switch key drives. Extras: "EIGHT_SWITCH_TYPE" (1 = a
 * scene, else a group); Constant.DEVICE_TYPE (a group device type limits the groups to that
 * type); Constant.TYPE_VIEW_ADDRESS (the current choice: a group's mesh address or a scene's
 * id); "KEY_DATA" (1-based key that can drive its own light: offered first in scene mode);
 * "CANCEL_CODE" (a custom group row: its key functions can be picked too); "keyParamsBean"
 * (a display switch's key: the choice is programmed into that key here).
 *
 * Result RESULT_OK: "EIGHT_SWITCH_TYPE" = the DbGroup (Serializable) or DbScene (Parcelable),
 * with the picked key functions as "KEY_DATA"; or only "KEY_DATA" when the key's own light was
 * picked; in keyParamsBean mode once the key is programmed and saved.
 */
class ChooseGroupOrSceneActivity : TelinkBaseActivity() {

    private var isScene = false
    /** 1-based key whose own light (relay) can be picked; 0 when there is none. */
    private var lightKey = 0
    private var isLightChecked = false
    private var keyParams: KeyParamsBean? = null
    /** The key functions picked for a custom group row (a CustomFuncBean). */
    private var customFunc: Serializable? = null
    private var groups: List<DbGroup> = listOf()
    private var scenes: List<DbScene> = listOf()
    private lateinit var adapter: ChoiceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.choose_group_scene)
        val extras = intent.extras ?: Bundle()
        isScene = extras.getInt("EIGHT_SWITCH_TYPE") == 1
        lightKey = extras.getInt("KEY_DATA")
        keyParams = extras.getParcelable("keyParamsBean")
        // an Int mesh address for a group, a Long id for a scene
        val current = (extras.get(Constant.TYPE_VIEW_ADDRESS) as? Number)?.toLong()

        toolbar.setNavigationIcon(R.drawable.icon_return)
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.toolbarTv).setText(if (isScene) R.string.select_scene else R.string.select_group)

        val names: List<String>
        val checked: Int
        if (isScene) {
            scenes = DBUtils.getSceneAll()
            names = scenes.map { it.name ?: "" }
            checked = scenes.indexOfFirst { it.id == current }
        } else {
            val deviceType = extras.getInt(Constant.DEVICE_TYPE).toLong()
            groups = if (deviceType in GROUP_DEVICE_TYPES) DBUtils.getGroupsByDeviceType(deviceType) else DBUtils.getAllGroups()
            names = groups.map { it.name ?: "" }
            checked = groups.indexOfFirst { it.meshAddr.toLong() == current }
        }
        adapter = ChoiceAdapter(names)
        adapter.checkedPosition = checked
        template_recycleView.layoutManager = GridLayoutManager(this, 3)
        adapter.bindToRecyclerView(template_recycleView)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.checkedPosition = position
            adapter.notifyDataSetChanged()
            setLightChecked(false)
        }

        if (isScene && lightKey > 0) {
            switch_light_layout.visibility = View.VISIBLE
            tv_light_name.text = getString(R.string.key_light, lightKey)
            sw_light_ly.setOnClickListener {
                setLightChecked(true)
                adapter.checkedPosition = -1
                adapter.notifyDataSetChanged()
            }
        }
        if (extras.containsKey("CANCEL_CODE")) {
            btn_custom_key_func.visibility = View.VISIBLE
            btn_custom_key_func.setOnClickListener {
                startActivityForResult(Intent(this, ChooseCustomKeyFuncActivity::class.java), REQUEST_CUSTOM_FUNC)
            }
        }
        choose_scene_confim.setOnClickListener { confirm() }
    }

    private fun setLightChecked(checked: Boolean) {
        isLightChecked = checked
        sw_light_selected.visibility = if (checked) View.VISIBLE else View.GONE
    }

    private fun confirm() {
        if (isLightChecked) {
            setResult(Activity.RESULT_OK, Intent().putExtra("KEY_DATA", lightKey))
            finish()
            return
        }
        val position = adapter.checkedPosition
        if (position < 0) {
            ToastUtils.showShort(if (isScene) R.string.please_select_scene else R.string.please_setting_least_one_gp)
            return
        }
        val key = keyParams
        when {
            key != null && isScene -> configSceneKey(key, scenes[position])
            key != null -> {
                val group = groups[position]
                val intent = Intent(this, GroupFunctionListActivity::class.java)
                intent.putExtra(Constant.TYPE_GROUP, group.deviceType.toInt())
                intent.putExtra(Constant.TYPE_VIEW_ADDRESS, group.meshAddr)
                intent.putExtra("keyParamsBean", key)
                startActivityForResult(intent, REQUEST_GROUP_FUNCTION)
            }
            else -> {
                val result = Intent()
                if (isScene) result.putExtra("EIGHT_SWITCH_TYPE", scenes[position])
                else result.putExtra("EIGHT_SWITCH_TYPE", groups[position])
                customFunc?.let { result.putExtra("KEY_DATA", it) }
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }
    }

    /** A display switch's key runs [scene]: over the mesh at once, through the router on its reply. */
    private fun configSceneKey(key: KeyParamsBean, scene: DbScene) {
        key.keyFunctionType = KEY_FUNCTION_SCENE
        key.featureId = 0
        key.reserveValue_A = 0
        key.reserveValue_B = scene.id.toInt()
        val meshAddr = key.belongMeshAddress ?: 0
        if (!Constant.IS_ROUTE_MODE) {
            val data = byteArrayOf(key.keyId.toByte(), key.keyFunctionType.toByte(), key.featureId.toByte(),
                key.reserveValue_B.toByte(), key.reserveValue_A.toByte())
            TelinkLightService.Instance().sendCommandNoResponse(0xF1.toByte(), meshAddr, data)
            saveKeyAndFinish(key)
        } else {
            RouterModel.controlSwitchKeyFunction(SER_ID_SCENE, meshAddr, key.keyId, key.keyFunctionType, key.featureId,
                key.reserveValue_A, key.reserveValue_B)?.subscribe({
                showLoadingDialog(getString(R.string.please_wait))
                disposableRouteTimer?.dispose()
                disposableRouteTimer = Observable.timer(it.t.timeout + 1, TimeUnit.SECONDS).subscribe {
                    runOnUiThread {
                        hideLoadingDialog()
                        ToastUtils.showShort(R.string.config_fail)
                    }
                }
            }, {
                LogUtils.e(TAG, "scene key not sent", it)
                ToastUtils.showShort(R.string.config_fail)
            })
        }
    }

    override fun miniGatewaySwitchSingleKeyConfig(cmdBean: CmdBodyBean) {
        val key = keyParams
        if (cmdBean.ser_id != SER_ID_SCENE || key == null) return
        disposableRouteTimer?.dispose()
        hideLoadingDialog()
        if (cmdBean.status == 0) saveKeyAndFinish(key) else ToastUtils.showShort(R.string.config_fail)
    }

    /** Stores the key's new function in its switch's key list, then returns. */
    private fun saveKeyAndFinish(key: KeyParamsBean) {
        val switch = key.belongSwitchId?.let { DBUtils.getSwitchByID(it) }
        if (switch != null) {
            val keys = switch.keys?.let { JSONArray(it) } ?: JSONArray()
            for (index in 0 until keys.length()) {
                val item = keys.getJSONObject(index)
                if (item.getInt("keyId") == key.keyId) {
                    item.put("keyFunctionType", key.keyFunctionType)
                    item.put("featureId", key.featureId)
                    item.put("reserveValue_A", key.reserveValue_A)
                    item.put("reserveValue_B", key.reserveValue_B)
                    break
                }
            }
            switch.keys = keys.toString()
            DBUtils.saveSwitch(switch, false, switch.type, switch.keys)
        }
        ToastUtils.showShort(R.string.config_success)
        setResult(Activity.RESULT_OK, Intent().putExtra("KEY_PARAMS_BEAN", key))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CUSTOM_FUNC -> customFunc = data?.getSerializableExtra("KEY_DATA")
            REQUEST_GROUP_FUNCTION -> {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /** The names in a grid; the checked one is marked. */
    private class ChoiceAdapter(names: List<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.template_batch_small_item, names) {
        var checkedPosition = -1

        override fun convert(helper: BaseViewHolder?, item: String?) {
            helper ?: return
            helper.setText(R.id.template_device_batch_title, item)
                .setImageResource(R.id.template_device_batch_selected, R.drawable.icon_checkbox_selected)
                .setVisible(R.id.template_device_batch_selected, helper.adapterPosition == checkedPosition)
        }
    }

    companion object {
        private const val REQUEST_CUSTOM_FUNC = 1
        private const val REQUEST_GROUP_FUNCTION = 2
        /** Key function type of a key that runs a scene (its id in reserveValue_B). */
        private const val KEY_FUNCTION_SCENE = 0x10
        private const val SER_ID_SCENE = "SCENE"
        private val GROUP_DEVICE_TYPES = listOf(
            Constant.DEVICE_TYPE_LIGHT_NORMAL, Constant.DEVICE_TYPE_CONNECTOR, Constant.DEVICE_TYPE_LIGHT_RGB,
            Constant.DEVICE_TYPE_LIGHT_RGB_CW, Constant.DEVICE_TYPE_CURTAIN
        )
    }
}
