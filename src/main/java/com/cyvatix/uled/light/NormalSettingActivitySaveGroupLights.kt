/*
 * Copies one slider value into the stored lights of a group, as either brightness or color
 * temperature depending on type.
 */
package com.cyvatix.uled.light

import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight

internal fun saveGroupLights(group: DbGroup,type:String,progress:Int) {
    var lightList: MutableList<DbLight> = ArrayList()
    // 65535 stands for all groups, so the lights of every group are collected
    if (group.meshAddr == 65535) {
        val groupList = DBUtils.getGroupList()
        for (item in groupList.indices) {
            val lights = DBUtils.getLightByGroupID(groupList[item].id)
            lightList.addAll(lights)
        }
    } else {
        lightList = DBUtils.getLightByGroupID(group.id)
    }

    // For example, type "brightness" with progress 80 sets brightness 80 on each light. Any other
    // type string still saves every light, unchanged.
    for (item in lightList) {
        if (type=="brightness"){
            item.brightness = progress
        }else if (type=="colorTemperature"){
            item.colorTemperature = progress
        }
        DBUtils.saveLight(item)
    }
}
