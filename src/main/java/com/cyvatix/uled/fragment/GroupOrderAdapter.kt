/*
 * Binds each group as a simple draggable row with the group icon and name, and removes the setting
 * and more buttons from the layout. The group at mesh address 0xffff shows the all-lights label
 * instead of its name.
 */
package com.cyvatix.uled.fragment

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbGroup

class GroupOrderAdapter(layoutResId: Int, data: List<DbGroup?>,isDelete:Boolean) :
    BaseItemDraggableAdapter<DbGroup?, BaseViewHolder?>(layoutResId, data) {
    internal var isDelete:Boolean=isDelete


    override fun convert(helper: BaseViewHolder?, group: DbGroup?) {
        if (group == null) return

        // The safe calls skip all binding when the holder is null.
        helper?.setImageResource(R.id.template_device_icon,R.drawable.icon_group_n)
            ?.setText(R.id.template_device_group_name, group.name)
            ?.setGone(R.id.template_device_setting, false)
            ?.setGone(R.id.template_device_more, false)

        if (group.meshAddr == 0xffff) helper?.setText(R.id.template_device_group_name,R.string.allLight)

    }

}
