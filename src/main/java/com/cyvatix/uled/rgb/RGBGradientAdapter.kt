/*
 * Binds ItemRgbGradient rows in an adapter that allows drag reordering. Each row shows its name,
 * and its on and off icons are swapped by the item's select flag. Taps on the name, on, off and
 * set views reach the caller through the child-click listener.
 */
package com.cyvatix.uled.rgb

import android.widget.ImageView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.ItemRgbGradient

class RGBGradientAdapter : BaseItemDraggableAdapter<ItemRgbGradient, BaseViewHolder> {

    constructor(layoutResId: Int, data: MutableList<ItemRgbGradient>) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder, item: ItemRgbGradient) {
        val on = helper.getView<ImageView>(R.id.gradient_mode_on)
        val off = helper.getView<ImageView>(R.id.gradient_mode_off)
        // A selected item shows the blue on icon. An unselected one shows the blue off icon.
        if (item.select) {
            on.setImageResource(R.drawable.icon_open_blue)
            off.setImageResource(R.drawable.icon_stop2_back)
        } else {
            on.setImageResource(R.drawable.icon_open2_back)
            off.setImageResource(R.drawable.icon_stop_blue)
        }
        // Unlike the DIY list, modeName itself is also clickable here.
        helper.setText(R.id.modeName, item.name).
                addOnClickListener(R.id.modeName).
                addOnClickListener(R.id.gradient_mode_on).
                addOnClickListener(R.id.gradient_mode_off).
                addOnClickListener(R.id.gradient_mode_set)

    }

}
