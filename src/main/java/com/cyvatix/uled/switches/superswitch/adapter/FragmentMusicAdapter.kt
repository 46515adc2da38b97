/*
 * Shows SelectMusic entries with a music icon and the name from keyMusics, and reports taps and
 * long presses on the add button. When isUp is true, each row's selection layer follows that
 * item's selected flag rather than the shared position.
 */
package com.cyvatix.uled.switches.superswitch.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.gateway.bean.SelectMusic

class FragmentMusicAdapter(layoutResId: Int, data: List<SelectMusic>?,internal var isUp:Boolean): BaseQuickAdapter<SelectMusic, BaseViewHolder>(layoutResId,data) {

    companion object {
        var position = -1
        private var bool = true
    }

    override fun convert(helper: BaseViewHolder?, item: SelectMusic?) {
        if (isUp) {
            // The item must be non-null here, because the !! throws otherwise.
            if (item!!.selected) {
                    helper?.setVisible(R.id.super_music_select_layout, true)
            } else {
                helper?.setVisible(R.id.super_music_select_layout, false)
            }
        }

        helper?.setImageResource(R.id.super_music_adapter_img, R.mipmap.icon_music_on)?.setText(R.id.music_name,item?.keyMusics?.music_Name)?.addOnClickListener(R.id.btn_set_music_add)?.addOnLongClickListener(R.id.btn_set_music_add)
    }

    fun setPosition(num: Int) {
        // A new number sets bool to true, and repeating the current number flips it, as in the
        // other adapters.
        bool = num != position || !bool
        position = num
    }

}
