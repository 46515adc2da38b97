/*
 * Shows the user's regions in a selection dialog with the name and a checkbox image. The image
 * follows the item's is_selected() result.
 */
package com.cyvatix.uled.region.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.region.bean.RegionBean

class RegionDialogAdapter(layoutId:Int, data: List<RegionBean>):
        BaseQuickAdapter<RegionBean,BaseViewHolder>(layoutId,data){
    override fun convert(helper: BaseViewHolder?, item: RegionBean?) {
        helper?.setText(R.id.item_area_dialog_title,item?.name)
        val isSelect=helper?.getView<ImageView>(R.id.item_area_dialog_more)
        // A null item throws here, because of the !! applied to the safe call.
        if (item?.is_selected()!!){
            isSelect?.setImageResource(R.drawable.icon_checkbox_selected)
        }else{
            isSelect?.setImageResource(R.drawable.icon_checkbox_unselected)

        }
    }

}
