/*
 * Fills each cell of the switch grid from a DbGroup's name and isChecked flag. Taps on the icon or
 * the tick go to the adapter's child-click listener, so the owning screen flips the flag and must
 * rebind the row to show it.
 */
package com.cyvatix.uled.scene

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbGroup

/** The scene editor's switch grid (switches shown as groups): a tap on the icon or the tick toggles it. */
class SceneEditSwitchListAdapter(layoutResId: Int, data: List<DbGroup>) : BaseQuickAdapter<DbGroup, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: DbGroup) {
        // Unlike the group grid, no row is dimmed here.
        helper.setText(R.id.template_device_batch_title, item.name)
            .setImageResource(R.id.template_device_batch_icon, R.drawable.icon_switch)
            .setImageResource(R.id.template_device_batch_selected,
                if (item.isChecked) R.drawable.icon_checkbox_selected else R.drawable.icon_checkbox_unselected)
            .setVisible(R.id.template_device_batch_title_blow, false)
            .addOnClickListener(R.id.template_device_batch_icon)
            .addOnClickListener(R.id.template_device_batch_selected)
    }
}
