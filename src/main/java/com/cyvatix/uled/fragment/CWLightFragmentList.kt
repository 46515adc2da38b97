/*
 * Supplies a BaseGroupFragment with its groups: the first stored group plus the groups fetched for
 * device types 4 and 255, sorted by their index field, along with a fixed group type and intent
 * type string.
 */
package com.cyvatix.uled.fragment

import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup

class CWLightFragmentList : BaseGroupFragment() {
    override fun setGroupType(): Long {
        return Constant.DEVICE_TYPE_LIGHT_NORMAL
    }

    override val groupData: Collection<DbGroup>
        get() {
            val containerList: MutableList<DbGroup> = ArrayList()

            val allDbGroupList = DBUtils.allGroups
            if (allDbGroupList.size> 0)containerList.add(0,allDbGroupList[0])

            containerList.addAll(DBUtils.getGroupsByDeviceType(4));
            containerList.addAll(DBUtils.getGroupsByDeviceType(255));

            if (containerList.size > 1) {
                // Sorting reorders the whole list, so the group added at position 0 stays first
                // only if its index is the lowest.
                containerList.sortBy { it.index }
            }

            return containerList
        }

    override fun setIntentDeviceType(): String {
        return "cw_light"
    }
}
