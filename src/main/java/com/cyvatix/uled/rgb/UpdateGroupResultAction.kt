/*
 * Runs after a light joins a group. It stamps the group's deviceType from the light's productUUID
 * and marks the light as grouped under the group's id. It saves the light, shows a toast, saves
 * the group, and then logs a grouping record.
 */
package com.cyvatix.uled.rgb

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.model.dbModel.LogRecordUtils

class UpdateGroupResultAction(private val group: DbGroup, private val light: DbLight, private val activity: RGBCWSettingActivity) : Function0<Unit> {
    override fun invoke() {
        // productUUID is widened to Long to match deviceType.
        group.deviceType = light.productUUID.toLong()
        light.hasGroup =true
        light.belongGroupId = group.id
        light.name = light.name
        DBUtils.saveLight(light)
        ToastUtils.showShort(activity.getString(R.string.grouping_success_tip))
        DBUtils.saveGroup(group)
        // Built by concatenation, e.g. id 5 and brightness 80 give
        // {"device_control":{"id":"5","Bright":"80",...},"name":"..."}, with every value quoted as
        // a string.
        val lightSettings = "{" + "\"device_control\":{" +
                "\"id\":\"" + light.id + "\"," +
                "\"Bright\":\"" + light.brightness + "\"," +
                "\"ColorTemp\":\"" + light.colorTemperature + "\"," +
                "\"Status\":\"" + light.status + "\"," +
                "\"WRGB\":\"" + light.color + "\"}," +
                "\"name\":\"" + light.name + "\"}"
        // Recorded as a grouping action on an RGB-CW light, keyed by mesh and MAC address.
        LogRecordUtils.saveLogRecord(Constant.action_id.ACTION_CONTROL_GROUPING.value, Constant.device_type.RGB_CW_LIGHT.value, light.meshAddr, light.macAddr, lightSettings)
    }
}
