/*
 * Shows routers in a list, labelling each row with its name or, when the name is null or empty,
 * with the row's adapter position. All rows share one delete-button visibility flag, which is set
 * through changeState.
 */
package com.cyvatix.uled.router.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.gateway.bean.DbRouter

class RouterDeviceDetailsAdapter (layoutResId: Int,data: List<DbRouter>, internal var context: Context) : BaseQuickAdapter<DbRouter, BaseViewHolder>(layoutResId, data) {

    private var isDelete: Boolean = false

    /**
     * Only stores the flag; rows already on screen change once they are bound again, so the caller
     * has to refresh the list.
     */
    fun changeState(isDelete:Boolean){
        this.isDelete = isDelete
    }


    override fun convert(helper: BaseViewHolder, dbRouter: DbRouter) {
        if (dbRouter.name != null && dbRouter.name != ""){
            helper.setText(R.id.template_device_group_name,dbRouter.name)
        }else{
            helper.setText(R.id.template_device_group_name,helper.adapterPosition.toString())
        }
        helper.setImageResource(R.id.template_device_icon,R.drawable.icon_wifi)
        // The position tags on the setting and icon views, plus the child click registrations, let
        // the adapter's child click callback tell which row and which view was tapped.
        helper.setVisible(R.id.template_device_card_delete,isDelete)
            .setTag(R.id.template_device_setting, helper.adapterPosition)
            .setTag(R.id.template_device_icon, helper.adapterPosition)
            .setVisible(R.id.template_device_more,false)
            .setVisible(R.id.template_gp_name,false)
            .addOnClickListener(R.id.template_device_icon)
            .addOnClickListener(R.id.template_device_card_delete)
            .addOnClickListener(R.id.template_device_setting)
    }
}
