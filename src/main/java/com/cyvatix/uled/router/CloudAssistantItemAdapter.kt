/*
 * Renders each ThirdPartyBean into an item_setting row by showing the icon, hiding the back arrow
 * and writing the item's name into the text view.
 */
package com.cyvatix.uled.router

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.network.ThirdPartyBean

class CloudAssistantItemAdapter(layoutResId: Int,  data: MutableList<ThirdPartyBean>) :
        BaseQuickAdapter<ThirdPartyBean, BaseViewHolder>(layoutResId, data) {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(helper: BaseViewHolder?, item: ThirdPartyBean?) {
        // A null helper skips all three calls; a null item only leaves the text unset.
        helper?.setVisible(R.id.item_setting_icon,true)
                ?.setVisible(R.id.item_setting_back,false)
                ?.setText(R.id.item_setting_text,item?.name)

    }
}
