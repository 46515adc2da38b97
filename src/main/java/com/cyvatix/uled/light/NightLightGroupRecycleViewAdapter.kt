/*
 * Binds ItemGroup entries to removable chips showing the name and icon, with a close button wired
 * as a child click target. A scene flag, set through isScene before binding, enlarges the icon and
 * changes its container background.
 */
package com.cyvatix.uled.light

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.ItemGroup
import com.cyvatix.uled.util.DensityUtil

class NightLightGroupRecycleViewAdapter(layoutResId: Int, data: List<ItemGroup>) : BaseQuickAdapter<ItemGroup, BaseViewHolder>(layoutResId, data) {
    private var isScene = false

    override fun convert(helper: BaseViewHolder, group: ItemGroup?) {

        // A null item gives a null title and icon resource 0.
        helper.setImageResource(R.id.template_device_batch_selected, R.drawable.round_close)
                .setText(R.id.template_device_batch_title, group?.gpName)
                .setImageResource(R.id.template_device_batch_icon, group?.icon?:0)
                .addOnClickListener(R.id.template_device_batch_selected)
                .setVisible(R.id.template_device_batch_title_blow, false)
        // The icon's existing layout params are changed in place to 40dp square; dip2px converts
        // that to pixels for the screen density. For example, at density 2 the result is 80px.
        if (isScene) {
            val imageView = helper.getView<ImageView>(R.id.template_device_batch_icon)
            val layoutParams = imageView.layoutParams
            layoutParams.width = DensityUtil.dip2px(mContext, 40f)
            layoutParams.height = DensityUtil.dip2px(mContext, 40f)
            helper.setBackgroundRes(R.id.template_device_batch_icon_ly, R.drawable.rect_r15_graye)
        }

    }

    fun isScene(isScene: Boolean) {
        this.isScene = isScene
    }
}
