/*
 * Records a successful grouping. It sets the group's device type, links the light to the group and
 * saves both with false as the second argument, showing a short success toast between the two
 * saves.
 */
package com.cyvatix.uled.light

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight

class UpdateGroupResultAction(private val group: DbGroup,private val type: Int,private val light: DbLight,private val activity: NormalSettingActivity):() -> Unit {
    override fun invoke() {
        // The Int type is widened to Long to fit deviceType.
        group.deviceType = type.toLong()
        light.hasGroup = true
        light.belongGroupId = group.id
        light.name = light.name
        DBUtils.saveLight(light, false)
        ToastUtils.showShort(activity.getString(R.string.grouping_success_tip))
        DBUtils.saveGroup(group, false)
    }
}
