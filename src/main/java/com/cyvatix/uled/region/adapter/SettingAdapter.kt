/*
 * Binds icon and title rows in two modes chosen by isSetting, and both modes decide row styling
 * from the row's adapter position. In plain mode, route mode greys positions 0 and 3. In settings
 * mode, position 0 has no trailing view, position 3 shows the current connection mode and position
 * 2 shows an on/off toggle from Constant.IS_OPEN_AUXFUN.
 */
package com.cyvatix.uled.region.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.Constant
import com.cyvatix.uled.region.bean.SettingItemBean

//设置列表适配器
class SettingAdapter(layoutResId:Int, data: List<SettingItemBean>, var isSetting:Boolean=false):
        BaseQuickAdapter<SettingItemBean,BaseViewHolder>(layoutResId,data){
    override fun convert(helper: BaseViewHolder?, item: SettingItemBean?) {
        helper?.setImageResource(R.id.item_setting_icon,item!!.icon)
                ?.setText(R.id.item_setting_text,item.title)
        // In plain mode only the icon and title are bound, and both paths return before the
        // settings-only views.
        if (!isSetting){
            if (Constant.IS_ROUTE_MODE&&(helper?.adapterPosition==0|| helper?.adapterPosition==3)){
                helper?.setTextColor(R.id.item_setting_text,mContext.getColor(R.color.gray))
                return
            }
            return
        }
        // The second text is set on every row, but it is visible only at position 3.
        helper?.setVisible(R.id.item_setting_back,helper.adapterPosition!=0)
                ?.setVisible(R.id.item_setting_second_tv,helper.adapterPosition==3)
        if (Constant.IS_ROUTE_MODE){
            helper?.setText(R.id.item_setting_second_tv,mContext.getString(R.string.route_mode))
        }else{
            helper?.setText(R.id.item_setting_second_tv,mContext.getString(R.string.bluetooth_mode))
        }
        // Position 2 reuses item_setting_back as a toggle image instead of an arrow.
        if (helper?.adapterPosition==2){
            if (Constant.IS_OPEN_AUXFUN){
                helper.setImageResource(R.id.item_setting_back,R.drawable.choice_on)
            }else{
                helper.setImageResource(R.id.item_setting_back,R.drawable.choice_off)
            }
        }

    }
}
