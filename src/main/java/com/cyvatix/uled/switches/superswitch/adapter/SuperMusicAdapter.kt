/*
 * Binds key music entries to draggable list rows, showing each music name and making the row
 * clickable. When isUp is set, every row is dimmed except the one last passed to setPosition while
 * its highlight is on. That position and toggle live in the companion object, so all instances
 * share them, and setPosition only takes effect when rows are bound again.
 */
package com.cyvatix.uled.switches.superswitch.adapter

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.switches.superswitch.bean.KeyMusics

class SuperMusicAdapter(layoutResId: Int, data: MutableList<KeyMusics>?, internal var isUp: Boolean) : BaseItemDraggableAdapter<KeyMusics, BaseViewHolder>(layoutResId, data) {

   override fun convert(helper: BaseViewHolder?, item: KeyMusics?) {
        val i = helper?.adapterPosition
        if (isUp){

            // Example: calling setPosition(2) twice leaves bool false, so row 2 is dimmed like the
            // rest.
            if (i != position || !bool){
                helper?.setAlpha(R.id.layout_super_music,0.3f)
            }else{
                helper?.setAlpha(R.id.layout_super_music,1f)
            }
        }

        helper?.setText(R.id.super_music_tx,item?.music_Name)

        helper?.addOnClickListener(R.id.layout_super_music)
    }

    // Selecting the same position again toggles its highlight
    fun setPosition( myPosition:Int){
        bool = if (myPosition != position)
            true
        else{
            !bool
        }

        position = myPosition
        LogUtils.v("chown --=-  setposition is $myPosition")
    }
    companion object{
        private var position = -1
        private var bool = true
    }
}
