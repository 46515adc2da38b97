/*
 * Binds each DbDynamic to a list row showing its name and a fixed film icon, and shows the delete
 * button only while the delete flag is on. Taps on the setting, icon and delete views go to the
 * adapter's item-child-click listener, and the draggable base class lets rows be dragged.
 */
package com.cyvatix.uled.othersview.dynamic

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbDynamic

class DynamicRecyclerViewAdapter(layoutResId: Int, data: List<DbDynamic>?, internal var idDeleteStatu : Boolean) :
        BaseItemDraggableAdapter<DbDynamic, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: DbDynamic?) {
        helper?.setText(R.id.template_device_group_name,item?.name)
                ?.setVisible(R.id.template_gp_name,false)
                ?.setVisible(R.id.template_device_more,false)
                ?.setVisible(R.id.template_device_icon,true)
                ?.setVisible(R.id.template_device_setting,true)
                ?.setImageResource(R.id.template_device_icon,R.drawable.icon_film)

        if (idDeleteStatu){
            helper?.setVisible(R.id.template_device_card_delete,true)
        }else {
            helper?.setVisible(R.id.template_device_card_delete,false)
        }

        LogUtils.v("chown -=-=-=- =-= $data")

        helper?.addOnClickListener(R.id.template_device_setting)
                ?.addOnClickListener(R.id.template_device_icon)
                ?.addOnClickListener(R.id.template_device_card_delete)

    }

    /**
     * Changes only the flag that convert reads, so rows already bound keep their old delete-button
     * state until they are rebound, for example by notifyDataSetChanged.
     */
    fun changeState(isDelete: Boolean) {
        idDeleteStatu = isDelete
    }

}
