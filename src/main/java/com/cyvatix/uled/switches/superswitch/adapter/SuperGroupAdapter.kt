/*
 * Binds DbGroup rows for a draggable list: an icon chosen by deviceType, the group name, and a tap
 * listener on the row layout. When isUp is true, the row at the shared selected position stays
 * opaque while the toggle flag is on, and the others fade to 0.3. The selection is a private
 * companion pair, shared by every SuperGroupAdapter and changed only by setPosition, which also
 * logs the new index.
 */
package com.cyvatix.uled.switches.superswitch.adapter

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DbGroup

class SuperGroupAdapter(layoutResId: Int, data: List<DbGroup>?, internal var isUp: Boolean): BaseItemDraggableAdapter<DbGroup, BaseViewHolder>(layoutResId,data) {
    companion object {
        private var position = -1
        private var bool = true
    }


    override fun convert(helper: BaseViewHolder?, item: DbGroup?) {

        // Only these six types set an icon; any other value, or a null item, leaves the icon view
        // untouched.
        when(item?.deviceType){
            Constant.DEVICE_TYPE_NO->{
                helper?.setImageResource(R.id.template_device_icon,R.drawable.icon_group_n)
            }
            Constant.DEVICE_TYPE_LIGHT_NORMAL->{
                helper?.setImageResource(R.id.template_device_icon,R.drawable.icon_light_no_circle)
            }
            Constant.DEVICE_TYPE_LIGHT_RGB->{
                helper?.setImageResource(R.id.template_device_icon,R.drawable.icon_rgb_no_circle)
            }
            Constant.DEVICE_TYPE_LIGHT_RGB_CW->{
                helper?.setImageResource(R.id.template_device_icon,R.mipmap.icon_rgb_cw_open)
            }
            Constant.DEVICE_TYPE_CURTAIN->{
                helper?.setImageResource(R.id.template_device_icon,R.drawable.icon_curtain)
            }
            Constant.DEVICE_TYPE_CONNECTOR->{
                helper?.setImageResource(R.id.template_device_icon,R.drawable.icon_controller)
            }
        }

        val layoutPosition = helper?.adapterPosition
        if (isUp) {
            // Both the index and the toggle flag must match: after row 1 is selected twice, bool
            // is false and row 1 dims like the rest.
            if (layoutPosition != null && layoutPosition == position  && bool) {
                helper.setAlpha(R.id.layout_super_group, 1f)
            } else {
                helper?.setAlpha(R.id.layout_super_group, 0.3f)
            }
        }
        helper?.setText(R.id.template_device_name_n,item?.name)
        helper?.addOnClickListener(R.id.layout_super_group)
    }
    fun setPosition(num: Int) {
        // Selecting the same index twice clears the highlight and a third time restores it, while
        // a different index always sets it.
        bool = num != position || !bool
        position = num
        LogUtils.v("debug --=-  setposition is $num")
    }
}
