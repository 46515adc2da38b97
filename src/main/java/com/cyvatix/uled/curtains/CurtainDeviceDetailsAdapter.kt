/*
 * Binds curtain rows for the curtain detail list. Each row shows the name, a 60dp icon and the
 * curtain's group name, plus a delete button while delete mode is on. The name colour marks the
 * curtain the app is connected to. Clicks on the settings, icon and delete views go to whatever
 * listens on this adapter.
 */
package com.cyvatix.uled.curtains

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbCurtain
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.util.DensityUtil

class CurtainDeviceDetailsAdapter(layoutResId: Int, data: List<DbCurtain>) :
    BaseQuickAdapter<DbCurtain, BaseViewHolder>(layoutResId, data) {
    private var isDelete: Boolean = false

    /**
     * Only stores the flag, which rows read when they are next bound, so the caller has to refresh
     * the list.
     */
    fun changeState(isDelete: Boolean) {
        this.isDelete = isDelete
    }

    override fun convert(helper: BaseViewHolder, dbCurtain: DbCurtain) {
        helper.run {
            val name = getView<TextView>(R.id.template_device_group_name)
            val icon = getView<ImageView>(R.id.template_device_icon)
            icon.layoutParams.height = DensityUtil.dip2px(mContext, 60f)
            icon.layoutParams.width = DensityUtil.dip2px(mContext, 60f)
            name.text = dbCurtain.name
            // Black when no device is connected, primary when the connected device's mesh address
            // equals this curtain's, gray otherwise; a connected address of 5 turns the curtain
            // with meshAddr 5 primary.
            if (TelinkLightApplication.getApp().connectDevice == null) {
                name.setTextColor(mContext.resources.getColor(R.color.black))
            } else if (TelinkLightApplication.getApp().connectDevice.meshAddress == dbCurtain.meshAddr) {
                name.setTextColor(mContext.resources.getColor(R.color.primary))
            } else {
                name.setTextColor(mContext.resources.getColor(R.color.gray))
            }

            addOnClickListener(R.id.template_device_setting)
                .setTag(R.id.template_device_setting, adapterPosition)
                .setTag(R.id.template_device_icon, adapterPosition)
                .setVisible(R.id.template_device_more, false)
                .setImageResource(R.id.template_device_icon, dbCurtain.icon)
                .addOnClickListener(R.id.template_device_icon)
                .addOnClickListener(R.id.template_device_card_delete)
                .setVisible(R.id.template_device_card_delete, isDelete)
                .setVisible(R.id.template_gp_name, true)
                .setText(
                    R.id.template_gp_name,
                    DBUtils.getGroupNameByID(dbCurtain.belongGroupId, mContext)
                )
        }
    }
}
