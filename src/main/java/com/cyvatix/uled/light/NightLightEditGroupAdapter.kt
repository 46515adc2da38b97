/*
 * Binds each DbGroup to a selectable row that shows its name and a checkbox image matching
 * isChecked. The check area is only registered as a child click target. The listener must change
 * isChecked and rebind the row before the image updates.
 */
package com.cyvatix.uled.light

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbGroup

class NightLightEditGroupAdapter(layoutResId: Int, data: List<DbGroup>) :
        BaseQuickAdapter<DbGroup, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: DbGroup) {

        helper.setText(R.id.template_device_batch_title, item.name)
                .addOnClickListener(R.id.item_more_group_check)
        val icon = helper.getView<TextView>(R.id.template_device_batch_title_blow)
        // The secondary line under the title is always hidden for these rows.
        icon.visibility = View.GONE
        if (item.isChecked) {
            helper.setImageResource(R.id.template_device_batch_selected, R.drawable.icon_checkbox_selected)
        } else {
            helper.setImageResource(R.id.template_device_batch_selected, R.drawable.icon_checkbox_unselected)
        }
    }
}
