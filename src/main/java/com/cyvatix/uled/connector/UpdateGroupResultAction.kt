/*
 * Records a successful grouping: the group takes its device type from the connector's product
 * UUID, the connector is marked as grouped under that group's id, and both are saved with a
 * success toast shown between the two saves.
 */
package com.cyvatix.uled.connector

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbConnector
import com.cyvatix.uled.model.dbModel.DbGroup

class UpdateGroupResultAction(private val group: DbGroup, private val light: DbConnector,
                              private val activity: ConnectorSettingActivity) : () -> Unit {
    override fun invoke() {
        group.deviceType = light.productUUID.toLong()
        light.hasGroup = true
        light.belongGroupId = group.id
        light.name = light.name
        DBUtils.saveConnector(light)
        ToastUtils.showShort(activity.getString(R.string.grouping_success_tip))
        DBUtils.saveGroup(group)
    }
}
