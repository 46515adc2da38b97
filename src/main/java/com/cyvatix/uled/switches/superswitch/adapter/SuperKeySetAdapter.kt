/*
 * Binds each SuperSwitchActions entry to a key row in a draggable list. convert first sets the
 * parts every row shares: the click targets, the name, group_status and the on/off text. Then a
 * when on keyType from 0 to 6 picks the icon and decides which status, group and count views show.
 * Some branches overwrite what the shared part set, so that part must stay first.
 */
package com.cyvatix.uled.switches.superswitch.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.switches.superswitch.bean.SuperSwitchActions
import com.cyvatix.uled.util.OtherUtils

class SuperKeySetAdapter(layoutResId: Int, data: MutableList<SuperSwitchActions>, internal var isUp:Boolean) :
  BaseItemDraggableAdapter<SuperSwitchActions, BaseViewHolder>(layoutResId, data){

  override fun convert(helper: BaseViewHolder?, item: SuperSwitchActions?) {
    // The name and group_status are set before the when so that keyType 0 and 1 can override them.
    helper?.addOnClickListener(R.id.super_key_set_img)
      ?.addOnClickListener(R.id.key_set_layout)
      ?.setVisible(R.id.group_status,true)
      ?.setText(R.id.super_key_name,item?.name)
    // Only status 1 shows the on text and colour; any other value, or a null item, shows off.
    if (item != null && item.status == 1) {
      helper?.setText(R.id.super_adapter_status_text,R.string.status_on)?.setTextColor(R.id.super_adapter_status_text,mContext.getColor(R.color.status_on))
    } else {
      helper?.setText(R.id.super_adapter_status_text,R.string.status_off)?.setTextColor(R.id.super_adapter_status_text,mContext.getColor(R.color.status_off))
    }
    item?.let {
      when(it.keyType){
        // An unset key replaces the name with not_set and hides both status indicators.
        0->{
          helper?.setImageResource(R.id.super_key_img,R.mipmap.super_switch_noset)?.setVisible(R.id.group_status,false)?.setText(R.id.super_key_name,R.string.not_set)?.setVisible(R.id.super_adapter_status,false)
        }
        1->{
          // An empty or null scene_imgName falls back to icon_out. Otherwise the drawable is
          // looked up by name through OtherUtils.getResourceId.
          val scene_resId = if (TextUtils.isEmpty(item.scene_imgName)) R.drawable.icon_out else {
            OtherUtils.getResourceId(item.scene_imgName, mContext)
          }
          helper?.setImageResource(R.id.super_key_img, scene_resId)?.setVisible(R.id.group_status,false)?.setVisible(R.id.super_adapter_status,false)
        }
        2->{
          helper?.setImageResource(R.id.super_key_img,R.mipmap.icon_super_normal_light)?.setVisible(R.id.super_key_group_layout,true)?.setVisible(R.id.super_key_count_layout,false)?.setText(R.id.key_light_count,"${item.bright}%")?.setText(R.id.key_color_template_count_tv,R.string.color_temperature)?.setText(R.id.key_color_template_count,"${item.colorTemperatire}%")
          // Status 0 hides the status indicator and any other value shows it; keyType 3 to 6 leave
          // that indicator as it was.
          if(item.status == 0){
            helper?.setVisible(R.id.super_adapter_status,false)
          }else{
            helper?.setVisible(R.id.super_adapter_status,true)
          }
        }
        3->{
          // The white level is the top byte of color, so 0x1400FF00 gives 0x14, which is 20 and is
          // shown as "20%".
          val colorW = (item.color and 0xFF000000.toInt()) shr 24
          helper?.setImageResource(R.id.super_key_img,R.mipmap.icon_super_rgb_light)?.setVisible(R.id.super_key_group_layout,true)?.setVisible(R.id.super_key_count_layout,false)
            ?.setText(R.id.key_light_count,"${item.bright}%")
            ?.setText(R.id.key_color_template_count_tv,R.string.light_white)
            ?.setText(R.id.key_color_template_count,"${colorW}%")
        }
        4->{
          helper?.setImageResource(R.id.super_key_img,R.mipmap.icon_super_curtain)?.setVisible(R.id.super_key_group_layout,false)?.setVisible(R.id.super_key_count_layout,false)
        }
        5->{
          helper?.setImageResource(R.id.super_key_img,R.mipmap.icon_super_receiver)?.setVisible(R.id.super_key_group_layout,false)?.setVisible(R.id.super_key_count_layout,false)
        }
        6->{
          // Same readouts as keyType 2, showing bright and colorTemperatire as percentages, but
          // with the group icon and no change to the status indicator.
          helper?.setImageResource(R.id.super_key_img,R.mipmap.icon_super_group_more)?.setVisible(R.id.super_key_group_layout,true)?.setVisible(R.id.super_key_count_layout,false)?.setText(R.id.key_light_count,"${item?.bright}%")?.setText(R.id.key_color_template_count_tv,R.string.color_temperature)?.setText(R.id.key_color_template_count,"${item?.colorTemperatire}%")
        }
        else -> {}
      }
    }

  }
}
