/*
 * Binds each TitleBean to a row. The title text is always set, while the underline view shows and
 * the text turns the primary color only for a checked item; otherwise the text is gray.
 */
package com.cyvatix.uled.router

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.router.bean.TitleBean

class TitleAdapter(resId: Int, data: List<TitleBean>)
    : BaseQuickAdapter<TitleBean, BaseViewHolder>(resId, data) {


    override fun convert(viewHolder: BaseViewHolder?, item: TitleBean?) {
        val itemTextView = viewHolder?.getView<TextView>(R.id.item_title_tv)
        // A null item is treated as unchecked.
        val isChecked = item?.isChexked ?: false
        viewHolder?.setVisible(R.id.item_title_line, isChecked)
                ?.setText(R.id.item_title_tv, item?.title)
        if (isChecked)
            itemTextView?.setTextColor(mContext.getColor(R.color.primary))
        else
            itemTextView?.setTextColor(mContext.getColor(R.color.colorGray))
    }


}
