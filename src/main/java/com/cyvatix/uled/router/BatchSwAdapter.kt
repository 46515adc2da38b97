/*
 * Binds DbSwitch rows in a batch list with the same checkbox and binding logic as the sensor rows,
 * plus a generated fallback title and a fixed switch icon. The subtitle is first filled from
 * boundMacName. When isRouterBind is set, it is replaced by the bound router's or mini gateway's
 * name. Otherwise, when isSwitchBind is set, it is replaced by the bound super switch's name.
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
import com.cyvatix.uled.model.dbModel.DbSwitch
import com.cyvatix.uled.util.StringUtils

class BatchSwAdapter(
        layoutResId: Int, data: MutableList<DbSwitch>,
        var isRouterBind: Boolean = false,
        var isSwitchBind: Boolean = false
) : BaseQuickAdapter<DbSwitch, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: DbSwitch?) {
        if (helper == null) {
            return
        }
        val group_icon = helper.getView<ImageView>(R.id.template_device_batch_icon)
        val group_desc = helper.getView<TextView>(R.id.template_device_batch_title_blow)
        // A null or empty name falls back to the default name for productUUID (0x20 when the item
        // is null) plus the adapter position. For example, position 3 gives that default name
        // followed by -3.
        if (item?.name != null && item?.name != "") {
            helper!!.setText(R.id.template_device_batch_title, item?.name)
        } else {
            helper!!.setText(R.id.template_device_batch_title, StringUtils.getSwitchPirDefaultName(item?.productUUID ?: 0x20, mContext) + "-" + helper.adapterPosition)
        }
        if (item?.selected == true)
            helper.setImageResource(R.id.template_device_batch_selected, R.drawable.icon_checkbox_selected)
        else
            helper.setImageResource(R.id.template_device_batch_selected, R.drawable.icon_checkbox_unselected)

        // This text stays when neither flag is set and is overwritten only when a binding name is
        // found; its visibility is not touched here.
        group_desc!!.text = item?.boundMacName

        if (isRouterBind) {
            // A null boundMac is looked up as the empty string, and a router match takes
            // precedence over a mini gateway match.
            val router = DBUtils.getRouterByMac(item?.boundMac ?: "")
            if (router == null || router.size < 1) {
                val ms = DBUtils.getAllMiniGateway()
                val m = ms.firstOrNull { it.macAddr == item?.boundMac }
                // When there is no router and no gateway with this MAC, the subtitle is hidden and
                // the title turns gray.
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
                // Only the first router for the MAC is shown, and both the title and the subtitle
                // turn blue.
                group_desc.text = router?.get(0)?.name
                group_desc.visibility = View.VISIBLE
                //绑定蓝色
                helper.setTextColor(R.id.template_device_batch_title, mContext.getColor(R.color.blue_text))
                helper.setTextColor(R.id.template_device_batch_title_blow, mContext.getColor(R.color.blue_text))
            }
        } else if (isSwitchBind) {
            val superSwitch = DBUtils.getSuperSwitchByMac(item?.boundMac ?: "")
            LogUtils.v("zcl-----------获取路由超级开关名称---${item?.boundMac ?: ""}----$superSwitch")
            // A found super switch gets a blue subtitle; otherwise the subtitle, including any
            // boundMacName text, is hidden.
            if (superSwitch != null) {
                group_desc.text = superSwitch.name
                group_desc.visibility = View.VISIBLE
                group_desc.setTextColor(mContext.getColor(R.color.blue_text))
                helper.setTextColor(R.id.template_device_batch_title, mContext.getColor(R.color.black_three))
            } else {
                group_desc.visibility = View.GONE
            }
        }


        // Unlike the sensor rows, the icon here does not depend on productUUID.
        group_icon.setImageResource(R.drawable.icon_switch)
    }
}
