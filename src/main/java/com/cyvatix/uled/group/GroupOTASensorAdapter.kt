/*
 * Binds one DbSensor row of the group OTA list: version and name text, a blue highlight when the
 * row's mesh address is the connected device's, and an icon and arrow pair showing whether an
 * upgrade can start.
 */
package com.cyvatix.uled.group

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbSensor
import com.cyvatix.uled.tellink.TelinkLightApplication

class GroupOTASensorAdapter(resId:Int, data: MutableList<DbSensor>):BaseQuickAdapter<DbSensor,BaseViewHolder>(resId,data){
    override fun convert(helper: BaseViewHolder, item: DbSensor?) {
        val groupName = helper.getView<TextView>(R.id.group_ota_group_name)
        val deviceName = helper.getView<TextView>(R.id.group_ota_name)
        val deviceVersion = helper.getView<TextView>(R.id.group_ota_version)
        val buttonOTA = helper.getView<ImageView>(R.id.group_ota_update)
        buttonOTA.setPadding(0,0,0,0)
        // Registered on every bind whatever the state, so the arrow forwards taps to the
        // child-click listener even when greyed out.
        helper.addOnClickListener(R.id.group_ota_update)
        deviceVersion.text = item?.version
        deviceName.text = item?.name

        val lightApp = TelinkLightApplication.getApp().connectDevice
        // With no connected device or a null item the row gets gray_3, which also overwrites a
        // highlight left on a recycled holder.
        if (lightApp != null && item != null && lightApp.meshAddress == item.meshAddr) {
            deviceName.setTextColor(mContext.getColor(R.color.blue_text))
            groupName.setTextColor(mContext.getColor(R.color.blue_text))
            deviceVersion.setTextColor(mContext.getColor(R.color.blue_text))
        } else {
            deviceName.setTextColor(mContext.getColor(R.color.gray_3))
            groupName.setTextColor(mContext.getColor(R.color.gray_3))
            deviceVersion.setTextColor(mContext.getColor(R.color.gray_3))
        }
        // Any failing condition picks icon_controller_off with up_arrow_g, and an empty mapBin
        // alone greys out every row.
        if (item == null || !item.isSupportOta || item.isMostNew || TelinkLightApplication.mapBin.isEmpty()) {
            helper.setImageResource(R.id.group_ota_icon, R.drawable.icon_controller_off)
                    .setImageResource(R.id.group_ota_update, R.drawable.up_arrow_g)

        } else {
            // Reached only after the other checks pass; a qualifying sensor whose version has not
            // been read yet still shows as off.
            if (item.isGetVersion){
                helper.setImageResource(R.id.group_ota_icon,R.drawable.icon_controller)
                    .setImageResource(R.id.group_ota_update,R.drawable.uparrow)

            } else {
                helper.setImageResource(R.id.group_ota_icon,R.drawable.icon_controller_off)
                    .setImageResource(R.id.group_ota_update,R.drawable.up_arrow_g)
            }
        }
    }
}
