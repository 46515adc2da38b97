/*
 * Lists KeyMusics by name in a popup and reports taps on each row. When isUp is true, the row at
 * the shared selected position is drawn opaque while the toggle flag is on, and all other rows are
 * dimmed. setPosition moves or toggles that selection.
 */
package com.cyvatix.uled.switches.superswitch.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.switches.superswitch.bean.KeyMusics

class PopAddMusicAdapter(layoutResId: Int, musicList: ArrayList<KeyMusics>,internal var isUp :Boolean): BaseQuickAdapter<KeyMusics, BaseViewHolder>(layoutResId,musicList) {
    companion object {
        var position = -1
        private var bool = true
    }

    override fun convert(helper: BaseViewHolder?, item: KeyMusics?) {
        helper?.setText(R.id.tv_wuho, item?.music_Name)
        val layoutPosition = helper?.adapterPosition

        if (isUp) {
            if (layoutPosition != null&& layoutPosition == position && bool) {
                // Alpha 1 marks the selected row, and 0.3 dims the rest.
                helper.setAlpha(R.id.layout_pop_top, 1f)
            } else {
                helper?.setAlpha(R.id.layout_pop_top, 0.3f)
            }
        }
        helper?.addOnClickListener(R.id.layout_pop_top)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A distinct view type per position keeps RecyclerView from reusing holders across rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun setPosition(num: Int) {
        bool = num != position || !bool
        position = num
    }
}
