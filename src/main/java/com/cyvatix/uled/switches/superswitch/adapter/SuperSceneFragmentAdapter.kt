/*
 * Shows scenes as rows with name, icon and a clickable layout, whose background reflects each
 * scene's isSelected flag. The selection state is read from the items themselves, so whoever
 * toggles isSelected must refresh the adapter.
 */
package com.cyvatix.uled.switches.superswitch.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbScene
import com.cyvatix.uled.util.OtherUtils

class SuperSceneFragmentAdapter(layoutResId: Int, data: List<DbScene>?, internal var isUp: Boolean) : BaseQuickAdapter<DbScene, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: DbScene?) {
        helper?.setText(R.id.super_fragment_scene_name, item?.name)

        val resId = if (TextUtils.isEmpty(item?.imgName))
            R.drawable.icon_out
        else
            OtherUtils.getResourceId(item?.imgName, mContext)
        helper?.setImageResource(R.id.super_fragment_scene_img,resId)

        // Both branches set a background, so a recycled row never keeps the previous item's
        // selected look.
        if (item!= null && item.isSelected){
            helper?.setBackgroundRes(R.id.super_fragment_scene_layout,R.drawable.item_gradient_blue)
        }else{
            helper?.setBackgroundRes(R.id.super_fragment_scene_layout,R.drawable.device_fragment_background)
        }
        helper?.addOnClickListener(R.id.super_fragment_scene_layout)
    }

}
