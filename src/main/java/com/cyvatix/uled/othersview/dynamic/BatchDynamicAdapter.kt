/*
 * Binds each DbLight to a batch-list row showing its name, a fixed light icon and a red delete
 * icon, with the subtitle view hidden. The delete icon is registered for child clicks, so the
 * host's child-click listener receives those taps.
 */
package com.cyvatix.uled.othersview.dynamic

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbLight

class BatchDynamicAdapter(layoutResId: Int, data: MutableList<DbLight>, var isRouterBind: Boolean = false)
    : BaseQuickAdapter<DbLight, BaseViewHolder>(layoutResId,data){
    override fun convert(item: BaseViewHolder?, data: DbLight?) {
        // A null holder leaves the row unbound, while a null light only blanks the title.
        if (item == null) return
        val iconImageView: ImageView = item.getView(R.id.template_device_batch_icon)
        item.setText(R.id.template_device_batch_title, data?.name).setVisible(R.id.template_device_batch_title_blow, false)
        item.setImageResource(R.id.template_device_batch_selected, R.drawable.icon_delete_red)
        iconImageView.setImageResource(R.drawable.icon_light_n)
        item.addOnClickListener(R.id.template_device_batch_selected)
    }
}
