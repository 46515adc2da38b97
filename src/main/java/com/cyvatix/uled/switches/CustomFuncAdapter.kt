/*
 * Binds CustomFuncBean rows to two function-name labels and a checkbox; only the row whose adapter
 * position equals curPosition shows as checked.
 */
package com.cyvatix.uled.switches

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R

class CustomFuncAdapter(resId:Int,data:List<CustomFuncBean>) : BaseQuickAdapter<CustomFuncBean, BaseViewHolder>(resId,data){
    /**
     * -1 matches no row, since adapter positions start at 0; a new value shows only on rows that
     * are bound again.
     */
    var curPosition = -1
    override fun convert(helper: BaseViewHolder?, item: CustomFuncBean?) {
        if (null == helper)return
        if (null == item)return
        // Also registers the whole row, the checkbox and ll as targets for the adapter's child
        // click listener.
        helper.setText(R.id.tv_func_1,item.func1Name)
                .setText(R.id.tv_func_2,item.func2Name)
                .setImageResource(R.id.img_check,
                        if (helper.adapterPosition == curPosition) R.drawable.icon_checkbox_selected
                        else R.drawable.icon_checkbox_unselected)
                .addOnClickListener(R.id.total_layout)
                .addOnClickListener(R.id.img_check)
                .addOnClickListener(R.id.ll)
    }

}
