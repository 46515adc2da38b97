/*
 * Shows the authorized regions in a selection dialog, one row per region with its name and a
 * checkbox image reflecting is_selected.
 */
package com.cyvatix.uled.region.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.network.bean.RegionAuthorizeBean

class RegionAuthorizeDialogAdapter(layoutId:Int, data: List<RegionAuthorizeBean>):
        BaseQuickAdapter<RegionAuthorizeBean,BaseViewHolder>(layoutId,data){
    override fun convert(helper: BaseViewHolder?, item: RegionAuthorizeBean?) {
        helper?.setText(R.id.item_area_dialog_title,item?.name)
        val isSelect=helper?.getView<ImageView>(R.id.item_area_dialog_more)
        // Comparing with true covers a null item or flag, which both show the unselected checkbox.
        if (item?.is_selected==true){
            isSelect?.setImageResource(R.drawable.icon_checkbox_selected)
        }else{
            isSelect?.setImageResource(R.drawable.icon_checkbox_unselected)

        }
    }

}
