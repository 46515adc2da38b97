/*
 * Renders each string as one row's text and registers that text view for child clicks, which
 * DynamicSelectActivity handles by position; null items leave the row unbound.
 */
package com.cyvatix.uled.othersview.dynamic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R

class DynamicSelectAdapter(
    layoutResId: Int, data: MutableList<String?>
) : BaseQuickAdapter<String?, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (item == null) return

        helper?.setText(R.id.dynamic_select_item, item)
            ?.addOnClickListener(R.id.dynamic_select_item)
    }
}
