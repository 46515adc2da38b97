/*
 * Binds each DbLight to a selectable batch row with a fixed light icon, its name and a hidden
 * subtitle. The light's isDynamicSelect flag picks the checkbox image and title colour. Only the
 * icon is registered for child clicks, so the host's child-click listener receives icon taps, not
 * checkbox taps.
 */
package com.cyvatix.uled.othersview.dynamic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbLight

class BatchDynamicSelectAdapter(
    layoutResId: Int,
    data: MutableList<DbLight>
) : BaseQuickAdapter<DbLight, BaseViewHolder>(layoutResId,data){
    override fun convert(item: BaseViewHolder?, data: DbLight?) {
        item?.setImageResource(R.id.template_device_batch_icon,R.drawable.icon_light_n)
            ?.setText(R.id.template_device_batch_title, data?.name)
            ?.setGone(R.id.template_device_batch_title_blow, false)
        // A null light or a false flag takes the unselected branch; for example,
        // isDynamicSelect=true gives the selected checkbox and a blue title.
        if (data?.isDynamicSelect == true) {
            item?.setImageResource(R.id.template_device_batch_selected,R.drawable.icon_checkbox_selected)
                ?.setTextColor(R.id.template_device_batch_title, mContext.getColor(R.color.blue_text))
        } else {

            item?.setImageResource(R.id.template_device_batch_selected,R.drawable.icon_checkbox_unselected)
                ?.setTextColor(R.id.template_device_batch_title, mContext.getColor(R.color.gray_3))
        }
        item?.addOnClickListener(R.id.template_device_batch_icon)
    }
}
