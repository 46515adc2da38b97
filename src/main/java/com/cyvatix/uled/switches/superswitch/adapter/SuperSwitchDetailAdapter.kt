/*
 * Binds super switch records to device-card rows showing the switch icon and name, with click
 * listeners on the setting button, icon and delete button. Each card's delete button is visible
 * only while delete mode is on, which changeState sets. The mode is read at bind time, so callers
 * must rebind rows after changing it.
 */
package com.cyvatix.uled.switches.superswitch.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbSuperSwitch
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.util.DensityUtil

class SuperSwitchDetailAdapter(layoutResId: Int, data: List<DbSuperSwitch>) : BaseQuickAdapter<DbSuperSwitch, BaseViewHolder>(layoutResId, data) {

    /**
     * Delete mode flag read by convert to show or hide each card's delete button.
     */
    private var isDelete = false
    fun changeState(isDelete: Boolean) {
        this.isDelete = isDelete
    }

    override fun convert(helper: BaseViewHolder?, item: DbSuperSwitch?) {
        if (item != null) {
            val groupName = helper?.getView<TextView>(R.id.template_device_group_name)
            val disIcon = helper?.getView<ImageView>(R.id.template_device_icon)
            // Forces the icon to 60dp square, converted to pixels for the current screen density.
            disIcon?.layoutParams?.height = DensityUtil.dip2px(mContext, 60f)
            disIcon?.layoutParams?.width = DensityUtil.dip2px(mContext, 60f);
            // The connected device is read from the application singleton on every bind.
            if (TelinkLightApplication.getApp().connectDevice == null) {
                groupName?.setTextColor(mContext.resources.getColor(R.color.black,mContext.theme))
            } else {
                val meshAddress = TelinkLightApplication.getApp().connectDevice.meshAddress
                groupName?.setTextColor(mContext.resources.getColor(R.color.black,mContext.theme))
            }

            groupName?.text = item.name
            // The adapter position is stored as a tag on the setting button and icon so click
            // handlers can tell which row was tapped; the extra name and more views are hidden on
            // these cards.
            helper?.addOnClickListener(R.id.template_device_setting)
                    ?.setTag(R.id.template_device_setting, helper.adapterPosition)
                    ?.setVisible(R.id.template_device_more, false)
                    ?.setVisible(R.id.template_gp_name, false)
                    ?.setTag(R.id.template_device_icon, helper.adapterPosition)
                    ?.setImageResource(R.id.template_device_icon, R.mipmap.super_switch)
                    ?.addOnClickListener(R.id.template_device_icon)
                    ?.addOnClickListener(R.id.template_device_card_delete)
                    ?.setVisible(R.id.template_device_card_delete, isDelete)
        }
    }
}
