/*
 * Binds each DbMiniGateway to a reusable device-type card showing its name and a fixed gateway
 * icon. changeState only flips the flag that convert reads, so cards already on screen keep their
 * old delete visibility until they are rebound. Icon, delete and setting clicks go to the
 * adapter's child-click listener, and the icon and setting views carry the position as a tag.
 */
package com.cyvatix.uled.mini_gateway.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbMiniGateway

class MiniGatewayAdapter : BaseQuickAdapter<DbMiniGateway, BaseViewHolder>(R.layout.template_device_type_item) {

    private var isDelete = false

    fun changeState(isDelete: Boolean) {
        this.isDelete = isDelete
    }

    override fun convert(helper: BaseViewHolder, miniGateway: DbMiniGateway) {
        val name = miniGateway.name
        // A null or empty name falls back to the holder's adapter position as text, so an unnamed
        // card could read "2".
        helper.setText(R.id.template_device_group_name, if (name.isNullOrEmpty()) helper.adapterPosition.toString() else name)
        helper.setImageResource(R.id.template_device_icon, R.drawable.icon_mini_gateway)

        // These more and group-name views belong to the shared card layout and are hidden here.
        helper.setVisible(R.id.template_device_card_delete, isDelete)
                .setTag(R.id.template_device_setting, helper.adapterPosition)
                .setTag(R.id.template_device_icon, helper.adapterPosition)
                .setVisible(R.id.template_device_more,  false)
                .setVisible(R.id.template_gp_name, false)
                .addOnClickListener(R.id.template_device_icon)
                .addOnClickListener(R.id.template_device_card_delete)
                .addOnClickListener(R.id.template_device_setting)

    }
}
