/*
 * Binds one light row of the group OTA list: its name, version and group label, a highlight for
 * the currently connected device, and an icon pair showing whether the light can be upgraded now.
 * Taps on the update arrow are registered as child clicks, so the adapter's owner handles them.
 * Call setDeviceType before binding or refreshing, because convert reads isRgb on every bind to
 * choose between RGB and plain light icons.
 */
package com.cyvatix.uled.group

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.util.StringUtils

class GroupOTALightAdapter(resId: Int, data: MutableList<DbLight>) : BaseQuickAdapter<DbLight, BaseViewHolder>(resId, data) {

    /**
     * Set by setDeviceType and false until then, so rows use the plain light icons by default.
     */
    private var isRgb = false

    fun setDeviceType(b: Boolean) {
        isRgb = b
    }

    /**
     * item may be null; the texts then become empty, the row stays gray_3 and it takes the closed
     * icon and grey arrow.
     */
    override fun convert(helper: BaseViewHolder, item: DbLight?) {
        val groupName = helper.getView<TextView>(R.id.group_ota_group_name)
        val deviceName = helper.getView<TextView>(R.id.group_ota_name)
        val deviceVersion = helper.getView<TextView>(R.id.group_ota_version)
        val buttonOTA = helper.getView<ImageView>(R.id.group_ota_update)
        buttonOTA.setPadding(0,0,0,0)
        helper.addOnClickListener(R.id.group_ota_update)
        deviceVersion.text = item?.version
        deviceName.text = item?.name
        groupName.text = StringUtils.getLightGroupName(item)
        val lightApp = TelinkLightApplication.getApp().connectDevice
        // Blue only when a device is connected and its mesh address equals this light's meshAddr;
        // every other row is reset to gray_3, which also clears a colour left on a recycled
        // holder.
        if (lightApp != null && item != null && lightApp.meshAddress == item.meshAddr) {
            deviceName.setTextColor(mContext.getColor(R.color.blue_text))
            groupName.setTextColor(mContext.getColor(R.color.blue_text))
            deviceVersion.setTextColor(mContext.getColor(R.color.blue_text))
        } else {
            deviceName.setTextColor(mContext.getColor(R.color.gray_3))
            groupName.setTextColor(mContext.getColor(R.color.gray_3))
            deviceVersion.setTextColor(mContext.getColor(R.color.gray_3))
        }
        if (isRgb) {
              helper.setImageResource(R.id.group_ota_icon, R.drawable.icon_rgb_n)
        } else {
            helper.setImageResource(R.id.group_ota_icon, R.drawable.icon_light_n)
        }
        // A light shows as upgradable only if it is non-null, supports OTA, is not already newest,
        // mapBin holds an entry and its version has been read. A null item or any of the first
        // checks failing lands here; an unread version falls to the inner else. Both show the grey
        // arrow.
        if (item == null || !item.isSupportOta || item.isMostNew || TelinkLightApplication.mapBin.isEmpty()) {
            if (isRgb) {
                helper.setImageResource(R.id.group_ota_icon, R.drawable.icon_rgb_close)
            } else {
                // Uses ?. because this branch also runs for a null item; null never equals 8, so
                // it gets the plain closed icon.
                if(item?.productUUID == 8)
                    helper.setImageResource(R.id.group_ota_icon, R.mipmap.icon_rgb_cw_close)
                else
                    helper.setImageResource(R.id.group_ota_icon, R.drawable.icon_light_close_g)
            }
            helper.setImageResource(R.id.group_ota_update, R.drawable.up_arrow_g)
        } else {
            if (item.isGetVersion){
                if (isRgb) {
                    helper.setImageResource(R.id.group_ota_icon, R.drawable.icon_rgb_no_circle)
                } else {
                    if(item.productUUID == 8)
                        helper.setImageResource(R.id.group_ota_icon, R.mipmap.icon_rgb_cw_open)
                    else
                        helper.setImageResource(R.id.group_ota_icon, R.drawable.icon_light_no_circle)
                }
                helper.setImageResource(R.id.group_ota_update, R.drawable.uparrow)
            } else {
                if (isRgb) {
                    helper.setImageResource(R.id.group_ota_icon, R.drawable.icon_rgb_close)
                } else {
                    helper.setImageResource(R.id.group_ota_icon, R.drawable.icon_light_close_g)
                }
                helper.setImageResource(R.id.group_ota_update, R.drawable.up_arrow_g)
            }
        }
    }

}
