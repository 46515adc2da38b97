/*
 * Supplies a BaseGroupFragment with the first stored group plus the groups fetched for device type
 * 8, sorted by their index field, along with a fixed group type and intent type string.
 */
package com.cyvatix.uled.fragment

import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup

class RGBCwLightFragmentList : BaseGroupFragment() {
    override fun setGroupType(): Long  = Constant.DEVICE_TYPE_LIGHT_RGB_CW


    override val groupData: Collection<DbGroup>
        get() {
            val containerList = ArrayList<DbGroup>()
            val allDbGroupList = DBUtils.allGroups
            // Skipped when no groups are stored, so an empty table yields only the type-8 groups.
            if (allDbGroupList.size>0)
                containerList.add(0,allDbGroupList[0])
            containerList.addAll(DBUtils.getGroupsByDeviceType(8))

            if (containerList.size > 1) {
                containerList.sortBy { it.index }
            }
            return containerList
        }

    override fun setIntentDeviceType(): String {
        return "rgb_cw_light"
    }
}
