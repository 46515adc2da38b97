/*
 * Binds DbSensor rows in a batch list, showing the name, the checkbox state and an icon chosen by
 * productUUID. Depending on which flag is set, it also shows the name of the router, mini gateway
 * or super switch that the sensor's boundMac points to. These lookups go through DBUtils on every
 * bind. isRouterBind is checked before isSwitchBind, so the super switch lookup runs only when
 * router binding is off.
 */
package com.cyvatix.uled.router

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSensor

/**
 * Both flags are plain vars that are read at bind time, so changing them takes effect on the next
 * redraw.
 */
class BatchSensorAdapter(
        layoutResId: Int, data: MutableList<DbSensor>,
        var isRouterBind: Boolean = false,
        var isSwitchBind: Boolean = false
) : BaseQuickAdapter<DbSensor, BaseViewHolder>(layoutResId, data) {
    private val allLightId: Long = 0x01
    override fun convert(helper: BaseViewHolder?, item: DbSensor?) {
        // A null item still binds and falls through to the unchecked box and the sensor icon.
        if (helper == null) {
            return
        }
        val group_icon = helper.getView<ImageView>(R.id.template_device_batch_icon)
        val group_desc = helper.getView<TextView>(R.id.template_device_batch_title_blow)

        helper!!.setText(R.id.template_device_batch_title, item?.name)

        if (item?.selected == true)
            helper.setImageResource(R.id.template_device_batch_selected, R.drawable.icon_checkbox_selected)
        else
            helper.setImageResource(R.id.template_device_batch_selected, R.drawable.icon_checkbox_unselected)

        if (isRouterBind) {
            // A null boundMac is looked up as the empty string.
            val router = DBUtils.getRouterByMac(item?.boundMac ?: "")
            // With no router match, the mini gateways are scanned for a macAddr equal to boundMac;
            // if none matches, the subtitle is hidden and the title turns gray.
            if (router == null || router.size < 1) {
                val ms = DBUtils.getAllMiniGateway()
                val m = ms.firstOrNull { it.macAddr == item?.boundMac }
                if (m == null) {
                    //没有绑定
                    group_desc.visibility = View.GONE
                    helper.setTextColor(R.id.template_device_batch_title, mContext.getColor(R.color.gray_3))
                } else {
                    //绑定Wifi 名字要显示蓝色
                    group_desc.text = m?.name
                    group_desc.visibility = View.VISIBLE
                    group_desc.setTextColor(mContext.getColor(R.color.blue_text))
                    helper.setTextColor(R.id.template_device_batch_title, mContext.getColor(R.color.black_three))
                }
            } else {
                LogUtils.v("zcl-----------获取路由名称---${item?.boundMac ?: ""}----${router?.get(0)?.name}")
                // Only the first router returned for the MAC is shown, and both the title and the
                // subtitle turn blue.
                group_desc.text = router?.get(0)?.name
                group_desc.visibility = View.VISIBLE
                //绑定蓝色
                helper.setTextColor(R.id.template_device_batch_title, mContext.getColor(R.color.blue_text))
                helper.setTextColor(R.id.template_device_batch_title_blow, mContext.getColor(R.color.blue_text))
            }
        } else if (isSwitchBind) {
            /**
             * 超级开关是否绑定
             */
            val superSwitch = DBUtils.getSuperSwitchByMac(item?.boundMac ?: "")
            LogUtils.v("zcl-----------获取路由超级开关名称---${item?.boundMac ?: ""}----$superSwitch")
            // Without a super switch the subtitle is hidden, and the title color is left as it
            // was.
            if (superSwitch != null) {
                group_desc.text = superSwitch.name
                group_desc.visibility = View.VISIBLE
                group_desc.setTextColor(mContext.getColor(R.color.blue_text))
                helper.setTextColor(R.id.template_device_batch_title, mContext.getColor(R.color.black_three))
            } else {
                group_desc.visibility = View.GONE
            }
        }


        // 0x06 picks icon_rgb_n; any other value, or a null item, picks icon_sensor.
        if (item?.productUUID == 0x06) {
            group_icon.setImageResource(R.drawable.icon_rgb_n)
        } else {
            group_icon.setImageResource(R.drawable.icon_sensor)
        }
    }
}
