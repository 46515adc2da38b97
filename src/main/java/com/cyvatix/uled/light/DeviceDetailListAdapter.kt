/*
 * Binds each DbLight to a device card. The card shows the name, a highlight for the currently
 * connected light, a status icon for two product types, the group name and click targets. Whether
 * the delete button shows comes from a flag set by changeState. A new value only shows on cards
 * bound after the change.
 */
package com.cyvatix.uled.light

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.telink.bluetooth.light.ConnectionStatus

class DeviceDetailListAdapter(layoutResId: Int,
                              data: List<DbLight>) : BaseQuickAdapter<DbLight, BaseViewHolder>(layoutResId, data) {

    /**
     * One flag shared by every card; changeState writes it and convert reads it.
     */
    private var isDelete = false

    override fun convert(helper: BaseViewHolder, dbLight: DbLight) {
        var name = helper.getView<TextView>(R.id.template_device_group_name)
        // A null or empty name hides the name view rather than showing blank text.
        if (dbLight.name == null || dbLight.name == ""){
            name.visibility = View.GONE

        }else{
            name.visibility = View.VISIBLE
        }


        // Only the card whose mesh address matches the application's connected device gets the
        // primary color; every other card, or every card when nothing is connected, uses the
        // default color.
        if (TelinkLightApplication.getApp().connectDevice != null && TelinkLightApplication.getApp().connectDevice!!.meshAddress == dbLight.meshAddr){
            name.setTextColor(mContext.resources.getColor(R.color.primary,mContext.theme))
        }else{
            name.setTextColor(mContext.resources.getColor(R.color.black_three, mContext.theme))
        }
        // For productUUID 6, offline and off both map to the closed icon and on maps to the open
        // one; any other status keeps the icon already set. The icon is written into the DbLight
        // itself, so it persists on the object.
        if (dbLight.productUUID == 6){
            var localStatus = dbLight.status
            if (localStatus == ConnectionStatus.OFFLINE.value || localStatus == ConnectionStatus.OFF.value) {
                dbLight.icon = (R.drawable.icon_rgb_close)
            }else if(localStatus == ConnectionStatus.ON.value){
                dbLight.icon = (R.drawable.icon_rgb_no_circle)
            }
        }
        // Same status mapping for productUUID 8, using its own mipmap icons.
        if (dbLight.productUUID == 8){
            var localStatus =  dbLight.status
            if (localStatus == ConnectionStatus.OFFLINE.value || localStatus == ConnectionStatus.OFF.value) {
                dbLight.icon = (R.mipmap.icon_rgb_cw_close)
            }else if(localStatus == ConnectionStatus.ON.value){
                dbLight.icon = (R.mipmap.icon_rgb_cw_open)
            }
        }
        // The group name shows only while Constant.IS_OPEN_AUXFUN is true. Settings, icon and
        // delete taps are reported through the adapter's child click listener.
        helper.setText(R.id.template_device_group_name, dbLight.name).setVisible(R.id.template_device_card_delete, isDelete)
                .setText(R.id.template_gp_name, DBUtils.getGroupNameByID(dbLight.belongGroupId,mContext))
                .setVisible(R.id.template_gp_name, Constant.IS_OPEN_AUXFUN)
                .setImageResource(R.id.template_device_icon, dbLight.icon)
                .addOnClickListener(R.id.template_device_setting)
                .addOnClickListener(R.id.template_device_icon)
                .addOnClickListener(R.id.template_device_card_delete)
                .setVisible(R.id.template_device_more, false)
    }

    /**
     * Cards that are already bound keep their old delete-button state until they are bound again.
     */
    fun changeState(isDelete : Boolean) {
        this.isDelete = isDelete
    }
}
