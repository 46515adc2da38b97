/*
 * Shows each Int in its list as an image resource in the item layout's image view, through
 * BaseQuickAdapter's convert callback.
 */
package com.cyvatix.uled.switches

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R

class BannerAdapter(resId: Int, data: MutableList<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(resId, data) {

    override fun convert(helper: BaseViewHolder?, item: Int?) {
        helper?.setImageResource(R.id.eight_switch_item_image, item!!)
    }

}
