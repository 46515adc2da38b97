package com.cyvatix.uled.gateway.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.gateway.bean.WeekBean

/** The weekdays of a repeat choice, a tick on the chosen ones (item_week_day_tick). */
class WeeksItemAdapter(layoutResId: Int, data: List<WeekBean>) : BaseQuickAdapter<WeekBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: WeekBean?) {
        helper?.setText(R.id.item_week_title, item?.week)
            ?.setVisible(R.id.item_week_checked, item?.selected == true)
    }
}
