/*
 * Binds each row of a curtain group list: a count of the curtains stored under the group, the
 * group name or the all-lights label, a set button coloured by type, and a selection checkbox
 * shown only in delete mode. Clicks on the button, checkbox and row go to the adapter's child
 * click callback. changeState switches delete mode for later binds.
 */
package com.cyvatix.uled.fragment

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.tellink.TelinkLightApplication

class CurtainGroupListAdapter(layoutResId: Int, data: List<DbGroup?>?,isDelete:Boolean) :
    BaseItemDraggableAdapter<DbGroup?, BaseViewHolder>(layoutResId, data) {
    internal var isDelete:Boolean=isDelete

    override fun convert(helper: BaseViewHolder, group: DbGroup?) {
        if (group == null) return
        val btn_set=helper.getView<Button>(R.id.btn_set)
        // Curtains are queried from the database on every bind, and their count feeds both the
        // label and the button colour.
        val curtains= DBUtils.getCurtainByGroupID(group.id)
        val curtainCount=curtains.size
        val selectGroupCurtain=helper.getView<CheckBox>(R.id.selected_group_curtain)
        if(isDelete)selectGroupCurtain.visibility = View.VISIBLE
        else selectGroupCurtain.visibility = View.GONE


        // Both branches build the same text; three curtains read as the total string, then 3, then
        // the piece string.
        if(curtainCount==0){
            helper.setText(R.id.group_num, TelinkLightApplication.app.getString(R.string.total)+0+TelinkLightApplication.app.getString(R.string.piece))
        }else{
            helper.setText(R.id.group_num, TelinkLightApplication.app.getString(R.string.total)+curtainCount+TelinkLightApplication.app.getString(R.string.piece))
        }


        if (group.textColor == 0) {
            // A zero colour means none was set, and black is written back onto the group object
            // itself, so later binds skip this step.
            group.textColor = mContext.resources.getColor(R.color.black);
        }

        if (group.meshAddr == 0xffff){
            helper.setText(R.id.template_group_name_s,TelinkLightApplication.app.getString(R.string.allLight))
        }  else helper.setText(R.id.template_group_name_s, group.name)
        // Black marks a normal-light group with no curtains or the default-all group; every other
        // group gets the blue button.
        if (group.deviceType == Constant.DEVICE_TYPE_LIGHT_NORMAL&&curtainCount==0) {
            btn_set
                .setBackgroundResource(R.drawable.btn_rec_black);
        } else if(group.deviceType==Constant.DEVICE_TYPE_DEFAULT_ALL) {
            btn_set.setBackgroundResource(R.drawable.btn_rec_black)
        }else {
            btn_set
                .setBackgroundResource(R.drawable.btn_rec_blue);
        }
        if(group.isSelected)helper.setChecked(R.id.selected_group_curtain,true)
        else helper.setChecked(R.id.selected_group_curtain,false)


        helper.setTextColor(R.id.template_group_name_s, group.textColor)
            .addOnClickListener(R.id.btn_set)
            .addOnClickListener(R.id.selected_group_curtain)
            .addOnClickListener(R.id.item_layout)
    }

    fun changeState(isDelete:Boolean){
        // Only stores the flag; rows already on screen keep their checkbox visibility until they
        // are bound again.
        this.isDelete=isDelete

    }

}
