/*
 * Binds each DbGroup in a draggable list to a row with an on/off status, a device-type icon and
 * two percentage readouts. convert runs in a fixed order. It sets the status text and colour from
 * status, where 1 means on, and then a when on deviceType picks the icon, whether the readout
 * block shows and how its figures are coloured. Last, it sets the background from isSelected, the
 * name and the two click targets. Readouts use black_three when the group is on and
 * click_config_color when it is off. For RGB groups each figure is also dimmed on its own by an
 * enable flag.
 */
package com.cyvatix.uled.switches.superswitch.adapter

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.model.dbModel.DbGroup

class SuperGroupFragmentAdapter(layoutResId: Int, data: List<DbGroup>, internal var isUp:Boolean)
    : BaseItemDraggableAdapter<DbGroup, BaseViewHolder>(layoutResId, data) {

  /**
   * Every call goes through the safe-call chain, so a null helper does nothing. With a null item
   * the when block is skipped, and only the off style, the default background and the click
   * targets are applied.
   */
  override fun convert(helper: BaseViewHolder?, item: DbGroup?) {
    // Only status 1 counts as on; any other value, or a null item, takes the off branch.
    if (item != null && item.status == 1) {
      helper?.setVisible(R.id.super_fragment_status, true)?.setText(R.id.super_adapter_status_text,R.string.status_on)?.setTextColor(R.id.super_adapter_status_text,mContext.getColor(R.color.status_on))
    } else {
      helper?.setVisible(R.id.super_fragment_status, false)?.setText(R.id.super_adapter_status_text,R.string.status_off)?.setTextColor(R.id.super_adapter_status_text,mContext.getColor(R.color.status_off))
    }
    item?.let {
      // Device types not listed below leave the icon and readout views as the row layout already
      // holds them.
      when(it.deviceType) {
        Constant.DEVICE_TYPE_NO -> {
          // The status-view visibility repeats what was set above; only the readout text colours
          // differ between the two states.
          if (item != null && item.status == 1) {
            helper?.setVisible(R.id.super_fragment_status, true)
              ?.setTextColor(R.id.fragment_light_count, mContext.getColor(R.color.black_three))
              ?.setTextColor(R.id.fragment_color_template_count, mContext.getColor(R.color.black_three))
              ?.setTextColor(R.id.fragment_light_count_tv, mContext.getColor(R.color.black_three))
              ?.setTextColor(R.id.fragment_color_template_count_tv, mContext.getColor(R.color.black_three))
          } else {
            helper?.setVisible(R.id.super_fragment_status, false)
              ?.setTextColor(R.id.fragment_light_count, mContext.getColor(R.color.click_config_color))
              ?.setTextColor(R.id.fragment_color_template_count, mContext.getColor(R.color.click_config_color))
              ?.setTextColor(R.id.fragment_light_count_tv, mContext.getColor(R.color.click_config_color))
              ?.setTextColor(R.id.fragment_color_template_count_tv, mContext.getColor(R.color.click_config_color))
          }
          // Shows brightness and colorTemperature as plain percentages, so brightness 80 becomes
          // "80%", labelled as colour temperature.
          helper?.setImageResource(R.id.super_fragment_group_img,R.mipmap.icon_super_group_more)
            ?.setVisible(R.id.fragment_group_layout,true)
            ?.setText(R.id.fragment_light_count,"${item?.brightness}%")
            ?.setText(R.id.fragment_color_template_count,"${item?.colorTemperature}%")
            ?.setVisible(R.id.fragment_light_count,true)
            ?.setVisible(R.id.fragment_color_template_count,true)
            ?.setText(R.id.fragment_color_template_count_tv,R.string.color_temperature)
        }
        // Same layout and colouring as the previous branch; only the icon differs.
        Constant.DEVICE_TYPE_LIGHT_NORMAL -> {
          if (item != null && item.status == 1) {
            helper?.setVisible(R.id.super_fragment_status, true)
              ?.setTextColor(R.id.fragment_light_count, mContext.getColor(R.color.black_three))
              ?.setTextColor(R.id.fragment_color_template_count, mContext.getColor(R.color.black_three))
              ?.setTextColor(R.id.fragment_light_count_tv, mContext.getColor(R.color.black_three))
              ?.setTextColor(R.id.fragment_color_template_count_tv, mContext.getColor(R.color.black_three))
          } else {
            helper?.setVisible(R.id.super_fragment_status, false)
              ?.setTextColor(R.id.fragment_light_count, mContext.getColor(R.color.click_config_color))
              ?.setTextColor(R.id.fragment_color_template_count, mContext.getColor(R.color.click_config_color))
              ?.setTextColor(R.id.fragment_light_count_tv, mContext.getColor(R.color.click_config_color))
              ?.setTextColor(R.id.fragment_color_template_count_tv, mContext.getColor(R.color.click_config_color))
          }
          helper?.setImageResource(R.id.super_fragment_group_img,R.mipmap.icon_super_normal_light)
            ?.setVisible(R.id.fragment_group_layout,true)
            ?.setText(R.id.fragment_light_count,"${item?.brightness}%")
            ?.setText(R.id.fragment_color_template_count,"${item?.colorTemperature}%")
            ?.setVisible(R.id.fragment_light_count,true)
            ?.setVisible(R.id.fragment_color_template_count,true)
            ?.setText(R.id.fragment_color_template_count_tv,R.string.color_temperature)
        }
        // Both RGB types share this branch. The second figure shows a white level taken from
        // color, not colour temperature, and is labelled light_white.
        Constant.DEVICE_TYPE_LIGHT_RGB ,Constant.DEVICE_TYPE_LIGHT_RGB_CW-> {
          if (item != null && item.status == 1) {
            helper?.setVisible(R.id.super_fragment_status, true)
            // isEnableBright colours the brightness figure and label. isEnableWhiteBright colours
            // the white figure and label.
            if(item.isEnableBright == 1){
              helper?.setTextColor(R.id.fragment_light_count, mContext.getColor(R.color.black_three))
                  ?.setTextColor(R.id.fragment_light_count_tv, mContext.getColor(R.color.black_three))
            }else{
              helper?.setTextColor(R.id.fragment_light_count, mContext.getColor(R.color.click_config_color))
                  ?.setTextColor(R.id.fragment_light_count_tv, mContext.getColor(R.color.click_config_color))
            }
            if(item.isEnableWhiteBright == 1){
              helper?.setTextColor(R.id.fragment_color_template_count, mContext.getColor(R.color.black_three))
                  ?.setTextColor(R.id.fragment_color_template_count_tv, mContext.getColor(R.color.black_three))
            }else{
              helper?.setTextColor(R.id.fragment_color_template_count, mContext.getColor(R.color.click_config_color))
                  ?.setTextColor(R.id.fragment_color_template_count_tv, mContext.getColor(R.color.click_config_color))
            }
          } else {
            helper?.setVisible(R.id.super_fragment_status, false)
              ?.setTextColor(R.id.fragment_light_count, mContext.getColor(R.color.click_config_color))
              ?.setTextColor(R.id.fragment_color_template_count, mContext.getColor(R.color.click_config_color))
              ?.setTextColor(R.id.fragment_light_count_tv, mContext.getColor(R.color.click_config_color))
              ?.setTextColor(R.id.fragment_color_template_count_tv, mContext.getColor(R.color.click_config_color))
          }
          var colorValue = item?.color!!
          // The white level is the top byte of color. For example, 0x32FF8000 masks to 0x32000000
          // and shifts down 24 bits to 50, which is shown as "50%".
          var colorW = (colorValue and 0xFF000000.toInt()) shr 24
          // A disabled channel shows "0%" instead of its stored value, so isEnableWhiteBright 0
          // gives "0%" whatever colorW holds.
          helper?.setText(R.id.fragment_color_template_count,if(item.isEnableWhiteBright == 1) "${colorW}%" else "0%")
            ?.setImageResource(R.id.super_fragment_group_img,R.mipmap.icon_super_rgb_light)
            ?.setVisible(R.id.fragment_group_layout,true)
            ?.setText(R.id.fragment_light_count,if(item.isEnableBright == 1) "${item.brightness}%" else "0%")
            ?.setVisible(R.id.fragment_light_count,true)
            ?.setVisible(R.id.fragment_color_template_count,true)
            ?.setText(R.id.fragment_color_template_count_tv,R.string.light_white)
        }
        // This branch and the next show only an icon and the status; the whole readout block is
        // hidden.
        Constant.DEVICE_TYPE_CURTAIN -> {
          if (item != null && item.status == 1) {
            helper?. setVisible(R.id.super_fragment_status, true)
          } else {
            helper?. setVisible(R.id.super_fragment_status, false)
          }
          helper?.setImageResource(R.id.super_fragment_group_img,R.mipmap.icon_super_curtain)
            ?.setVisible(R.id.fragment_group_layout,false)
        }
        Constant.DEVICE_TYPE_CONNECTOR -> {
          if (item != null && item.status == 1) {
            helper?.setVisible(R.id.super_fragment_status, true)
          } else {
            helper?.setVisible(R.id.super_fragment_status, false)
          }
          helper?.setImageResource(R.id.super_fragment_group_img,R.mipmap.icon_super_receiver)
            ?.setVisible(R.id.fragment_group_layout,false)
        }
        else -> {}
      }
    }
    // A selected row gets the blue gradient background; every other row gets the default one.
    if(item != null && item.isSelected){
      helper?.setBackgroundRes(R.id.super_fragment_group_layout,R.drawable.item_gradient_blue)
    }else{
      helper?.setBackgroundRes(R.id.super_fragment_group_layout,R.drawable.device_fragment_background)
    }
    // Registering both views lets the host's child-click callback tell a tap on the settings icon
    // apart from a tap on the row body.
    helper?.setText(R.id.super_fragment_group_name,item?.name)
      ?.addOnClickListener(R.id.super_fragment_group_set_img)
        ?.addOnClickListener(R.id.super_fragment_group_layout)
  }

  /**
   * Counts only the data rows, so any extra rows the base adapter would count for headers, footers
   * or an empty view are left out.
   */
  override fun getItemCount(): Int {
    return data.size
  }

  /**
   * Since RecyclerView reuses a holder only for the same view type, no row's views are ever handed
   * to a different position.
   */
  override fun getItemViewType(position: Int): Int {
    // 每个位置使用各自的视图类型
    return position
  }
}
