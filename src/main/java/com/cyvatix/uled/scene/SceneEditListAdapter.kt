package com.cyvatix.uled.scene

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbGroup

/** The scene editor's group grid: each group with its tick; a group that cannot be ticked now is dimmed. */
class SceneEditListAdapter(layoutResId: Int, data: List<DbGroup>) : BaseQuickAdapter<DbGroup, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: DbGroup) {
        helper.setText(R.id.template_device_batch_title, item.name)
            .setImageResource(R.id.template_device_batch_icon, R.drawable.icon_group_n)
            .setImageResource(R.id.template_device_batch_selected,
                if (item.isChecked) R.drawable.icon_checkbox_selected else R.drawable.icon_checkbox_unselected)
            .setVisible(R.id.template_device_batch_title_blow, false)
        helper.itemView.alpha = if (item.isCheckedInGroup) 1f else 0.4f
    }
}
