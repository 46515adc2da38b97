/*
 * Binds connector records into list cells, drawing each with a fixed 60 dp square icon, its name,
 * its group name and per-row click targets. The name turns the primary color only for the
 * connector whose mesh address equals the currently connected device's, and stays black otherwise
 * or when nothing is connected. A delete flag set through changeState shows or hides every row's
 * delete button the next time rows are bound.
 */
package com.cyvatix.uled.connector

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbConnector
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.util.DensityUtil

class DeviceDetailConnectorAdapter(layoutResId: Int, data: List<DbConnector>) : BaseQuickAdapter<DbConnector, BaseViewHolder>(layoutResId, data) {

     /**
      * Read only in convert, so a change shows on rows bound afterwards; changeState does not
      * refresh the list itself.
      */
     private var isDelete: Boolean = false

    fun changeState(isDelete: Boolean) {
        this.isDelete = isDelete
    }

    override fun convert(helper: BaseViewHolder, dbConnector: DbConnector) {
        val name = helper.getView<TextView>(R.id.template_device_group_name)
        val iconView = helper.getView<ImageView>(R.id.template_device_icon)
        iconView.layoutParams.height = DensityUtil.dip2px(mContext, 60f)
        iconView.layoutParams.width = DensityUtil.dip2px(mContext, 60f)
        if (TelinkLightApplication.app.connectDevice == null)
            name.setTextColor(mContext.resources.getColor(R.color.black, mContext.theme))
        else {
            if (TelinkLightApplication.app.connectDevice.meshAddress == dbConnector.meshAddr)

                name.setTextColor(mContext.resources.getColor(R.color.primary, mContext.theme))
            else
                name.setTextColor(mContext.resources.getColor(R.color.black, mContext.theme))
        }
        name.text = dbConnector.name

        // Position tags on the setting button and icon let click handlers find the row; the group
        // name cell is shown only when Constant.IS_OPEN_AUXFUN is set.
        helper.addOnClickListener(R.id.template_device_setting)
                .setTag(R.id.template_device_setting, helper.adapterPosition)
                .setVisible(R.id.template_device_more, false)
                .setVisible(R.id.template_gp_name, Constant.IS_OPEN_AUXFUN)
                .setTag(R.id.template_device_icon, helper.adapterPosition)
                .setImageResource(R.id.template_device_icon, dbConnector.icon)
                .addOnClickListener(R.id.template_device_icon)
                .addOnClickListener(R.id.template_device_card_delete)
                .setVisible(R.id.template_device_card_delete, isDelete)
                .setText(R.id.template_gp_name, DBUtils.getGroupNameByID(dbConnector.belongGroupId, mContext))



    }

}
