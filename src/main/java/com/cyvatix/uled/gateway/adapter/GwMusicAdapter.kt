package com.cyvatix.uled.gateway.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.gateway.bean.SelectMusic

/** The musics of a super switch, a tick on the picked ones (item_week_day_tick). */
class GwMusicAdapter(layoutResId: Int, data: MutableList<SelectMusic>) : BaseQuickAdapter<SelectMusic, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: SelectMusic?) {
        helper?.setText(R.id.item_week_title, item?.keyMusics?.music_Name)
            ?.setVisible(R.id.item_week_checked, item?.selected == true)
    }
}
