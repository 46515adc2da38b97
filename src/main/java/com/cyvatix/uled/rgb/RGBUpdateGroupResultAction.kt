/*
 * Callback run after a light joins a group. It links the light to the group and saves both records
 * through DBUtils without further syncing, as the false flags ask. It then shows a success toast
 * and writes a grouping log record that holds a JSON snapshot of the light.
 */
package com.cyvatix.uled.rgb

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.model.dbModel.LogRecordUtils

class RGBUpdateGroupResultAction(
    private val group: DbGroup,
    private val light: DbLight,
    private val activity: RGBSettingActivity
) : () -> Unit {

    override fun invoke() {
        // The group takes its device type from this light's product UUID.
        group.deviceType = light.productUUID.toLong()
        light.hasGroup = true
        light.belongGroupId = group.id
        light.name = light.name
        DBUtils.saveLight(light, false)
        ToastUtils.showShort(activity.getString(R.string.grouping_success_tip))
        DBUtils.saveGroup(group, false)
        // Each value, brightness and colour included, is written as a JSON string, and name sits
        // next to device_control rather than inside it.
        val str = "{\"device_control\":{\"id\":\"" + light.id +
                "\",\"Bright\":\"" + light.brightness +
                "\",\"ColorTemp\":\"" + light.colorTemperature +
                "\",\"Status\":\"" + light.status +
                "\",\"WRGB\":\"" + light.color + "\"},\"name\":\"" + light.name + "\"}";
        LogRecordUtils.saveLogRecord(
            Constant.action_id.ACTION_CONTROL_GROUPING.value, Constant.device_type.RGB_LIGHT.value,
            light.getMeshAddr(), light.getMacAddr(), str
        )
    }
}
