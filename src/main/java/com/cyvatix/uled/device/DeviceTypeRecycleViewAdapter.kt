/*
 * Fills each row of a draggable list with one DeviceItem, using a row layout chosen by the caller.
 * The row shows the item's number after a localized label, the item's name and an icon picked from
 * its product type code. The group-name view and the "more" view are hidden. The base adapter
 * calls convert for every row it binds. Rows are recycled, so each visibility is set again on
 * every bind.
 */
package com.cyvatix.uled.device

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.device.model.DeviceItem
import com.cyvatix.uled.tellink.TelinkLightApplication

class DeviceTypeRecycleViewAdapter(layoutResId: Int, data: MutableList<DeviceItem>?
) : BaseItemDraggableAdapter<DeviceItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: DeviceItem?) {
        // A null item gives null here, and the template then prints the label followed by "null".
        val rssi = item?.number
        helper.setText(R.id.template_device_num, "${TelinkLightApplication.getApp().getString(R.string.number)}:$rssi")
        helper.setVisible(R.id.template_gp_name, false)
        helper.setText(R.id.template_device_group_name, item?.name)
        val deviceNum = helper.getView<TextView>(R.id.template_device_num)
        val moreLayout = helper.getView<LinearLayout>(R.id.template_device_more_ly)
        // Both visibilities are set on every bind because a recycled row keeps whatever the
        // previous bind left.
        deviceNum.visibility = View.VISIBLE
        moreLayout.visibility = View.GONE
        // Pick the icon by the device's product type
        when (item?.productUUID) {
            // A code not matched below, or a null item, sets no icon. The row then keeps its
            // previous icon, either the layout default or the one from a recycled row.
            4, 255, 7 -> {
                helper.setImageResource(R.id.template_device_icon, R.drawable.icon_light_no_circle)
            }
            6 -> {
                helper.setImageResource(R.id.template_device_icon, R.drawable.icon_rgb_no_circle)
            }
            8 -> {
                helper.setImageResource(R.id.template_device_icon, R.mipmap.icon_rgb_cw_open)
            }
            // Each code from 112 to 127 is listed one by one, so a new switch code gets this icon
            // only if it is added here.
            32, 34, 37, 82, 81, 33, 40, 39, 83, 96, 113, 112, 114, 115, 116, 117, 118, 119, 120, 121, 122, 123,
            124, 125, 126, 127 -> {
                helper.setImageResource(R.id.template_device_icon, R.drawable.icon_switch_device)
            }
            35 -> {
                helper.setImageResource(R.id.template_device_icon, R.drawable.icon_sensor_device)
            }
            16, 17 -> {
                helper.setImageResource(R.id.template_device_icon, R.drawable.icon_curtain_device)
            }
            5 -> {
                helper.setImageResource(R.id.template_device_icon, R.drawable.icon_acceptor_device)
            }
            49 -> {
                helper.setImageResource(R.id.template_device_icon, R.drawable.icon_gateway)
            }
            50 -> {
                helper.setImageResource(R.id.template_device_icon, R.drawable.icon_wifi)
            }
            51 -> {
                helper.setImageResource(R.id.template_device_icon, R.mipmap.super_switch)
            }
            128 -> {
                helper.setImageResource(R.id.template_device_icon, R.drawable.icon_mini_gateway)
            }
        }

    }
}
