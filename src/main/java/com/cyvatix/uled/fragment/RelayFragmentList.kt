/*
 * Supplies its base fragment with groups of device type 5, ordered by index, along with its group
 * type and intent type values.
 */
package com.cyvatix.uled.fragment

import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup

class RelayFragmentList : BaseGroupFragment() {

    override fun setGroupType(): Long = Constant.DEVICE_TYPE_CONNECTOR

    /**
     * Recomputed on each read; toMutableList gives a sortable copy, and sortBy keeps equal indexes
     * in their loaded order.
     */
    override val groupData: Collection<DbGroup> get() = DBUtils.getGroupsByDeviceType(5).toMutableList().also { list ->
        if (list.size > 1) {
            list.sortBy { it.index }
        }
    }

    override fun setIntentDeviceType(): String = "relay_light"
}
