/*
 * Adapter for the popup's rows: each row shows the item's title and is tinted blue when checked,
 * gray otherwise.
 */
package com.cyvatix.uled.pir

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R

class PopupWindowAdapter(resId: Int, data: List<ItemCheckBean>) :
        BaseQuickAdapter<ItemCheckBean, BaseViewHolder>(resId, data) {

    override fun convert(helper: BaseViewHolder?, item: ItemCheckBean?) {
        helper?.setText(R.id.item_single_tv, item?.title)
        val per:TextView? = helper?.getView(R.id.item_single_tv)

        // A null item or null checked flag counts as unchecked, so the row gets the gray
        // background.
        if (item?.checked == true) {
            per?.setBackgroundColor(mContext.getColor(R.color.blue_background))
        } else {
            per?.setBackgroundColor(mContext.getColor(R.color.gray_e))
        }

    }
}
