/*
 * Binds each row of a draggable group list. It picks icons, click targets and button visibility
 * from the group's device count, mesh address, connection status, device type and list position.
 * Groups with devices, and the group at mesh address 0xffff, get the normal setting icon and a
 * clickable setting button. Other empty groups get grey icons and no setting click. The first row
 * hides buttons by device type, while later rows show the delete button only in delete mode, which
 * changeState sets for later binds.
 */
package com.cyvatix.uled.fragment

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.telink.bluetooth.light.ConnectionStatus

class GroupListAdapter(layoutResId: Int, data: List<DbGroup?>,isDelete:Boolean) :
    BaseItemDraggableAdapter<DbGroup?, BaseViewHolder>(layoutResId, data) {
    internal var isDelete:Boolean=isDelete


    override fun convert(helper: BaseViewHolder, group: DbGroup?) {
        if (group == null) return

        // More, delete and icon clicks are registered on every row, whatever its state.
        helper.addOnClickListener(R.id.template_device_more)
            .addOnClickListener(R.id.template_device_card_delete)

        helper.addOnClickListener(R.id.template_device_icon)

        if (group.deviceCount > 0) {
            if (group.meshAddr == 0xffff){
                helper.addOnClickListener(R.id.template_device_setting)
                    .addOnClickListener(R.id.template_device_icon)
                    .setImageResource(R.id.template_device_setting, R.drawable.icon_setting_n)
            } else {
                helper.setImageResource(R.id.template_device_setting, R.drawable.icon_setting_n)
                    .setImageResource(R.id.template_device_more, R.drawable.icon_more)
                    .setImageResource(R.id.template_device_icon, R.drawable.icon_group_g_n)
                    .addOnClickListener(R.id.template_device_setting)
                helper.addOnClickListener(R.id.template_device_icon)
            }
            val connectionStatus = group.connectionStatus
            // Any status other than ON or OFF leaves the icon as it already is.
            if (connectionStatus == ConnectionStatus.ON.value) {
                helper.setImageResource(R.id.template_device_icon, R.drawable.icon_group_n)
            } else if (connectionStatus == ConnectionStatus.OFF.value) {
                helper.setImageResource(R.id.template_device_icon, R.drawable.icon_group_g_n)
            }
        } else if(group.deviceCount<=0){
            if (group.meshAddr == 0xffff){
                helper.addOnClickListener(R.id.template_device_setting)
                    .addOnClickListener(R.id.template_device_icon)
                    .setImageResource(R.id.template_device_setting, R.drawable.icon_setting_n)
                val connectionStatus = group.connectionStatus
                if (connectionStatus == ConnectionStatus.ON.value) {
                    helper.setImageResource(R.id.template_device_icon, R.drawable.icon_group_n)
                } else if (connectionStatus == ConnectionStatus.OFF.value) {
                    helper.setImageResource(R.id.template_device_icon, R.drawable.icon_group_g_n)
                }
            }else {
                // Empty ordinary groups show grey setting and more icons and register no setting
                // click.
                helper.setImageResource(R.id.template_device_setting, R.drawable.icon_setting_n_g)
                    .setImageResource(R.id.template_device_more, R.drawable.icon_more_g)
                    .setImageResource(R.id.template_device_icon, R.drawable.icon_group_g_n)
             }
        }
        if (group.textColor == 0) {
            group.textColor = mContext.resources.getColor(R.color.black);
        }

        // The 0xffff group shows the all-lights label and hides the count text. Other groups show
        // their name, plus, when Constant.IS_OPEN_AUXFUN is set, a count such as the number label
        // followed by ":5" for five devices.
        if (group.meshAddr == 0xffff){
            helper.setText(R.id.template_device_group_name,TelinkLightApplication.app.getString(R.string.allLight))
                .setVisible(R.id.template_gp_name, false)
        } else  helper.setText(R.id.template_device_group_name, group.name)
            .setVisible(R.id.template_gp_name, Constant.IS_OPEN_AUXFUN)
            .setText(R.id.template_gp_name, mContext.getString(R.string.number) + ":" + group.deviceCount)


        // 第一项按设备类型决定按钮显示，其余项跟随删除模式
        val adapterPosition = helper.adapterPosition
        // adapterPosition is the RecyclerView position, so any header view would count ahead of
        // the first group. In this library setVisible switches between visible and invisible, so
        // hidden buttons keep their space.
        if (adapterPosition != 0) {
            helper.setVisible(R.id.template_device_card_delete, isDelete)
                .setVisible(R.id.template_device_setting, true)
                .setVisible(R.id.template_device_more, true)
        } else {
            // For these light types and DEVICE_TYPE_NO, the first row hides the more and delete
            // buttons even in delete mode, and leaves the setting button's visibility untouched.
            if (group.deviceType == Constant.DEVICE_TYPE_LIGHT_NORMAL
                || group.deviceType == Constant.DEVICE_TYPE_LIGHT_RGB
                || group.deviceType == Constant.DEVICE_TYPE_LIGHT_RGB_CW
                || group.deviceType == Constant.DEVICE_TYPE_NO
            ) { //删除更多
                helper.setVisible(R.id.template_device_more, false)
                    .setVisible(R.id.template_device_card_delete, false)
            } else { //删除
                // Other first-row types keep the setting button and follow delete mode, while the
                // more button is left as it was.
                helper.setVisible(R.id.template_device_setting, true)
                    .setVisible(R.id.template_device_card_delete, isDelete)
            }
        }
    }

    fun changeState(isDelete:Boolean){
        // Only stores the flag; delete buttons change only when rows are bound again.
        this.isDelete=isDelete

    }

}
