/*
 * Lists the users a region is shared with by phone number, and registers the unbind view as a
 * child click so the adapter's listener receives taps on it.
 */
package com.cyvatix.uled.region.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.region.bean.RegionBean

class UnbindNetWorkAdapter(layoutId:Int, data: List<RegionBean.RefUsersBean>):
        BaseQuickAdapter<RegionBean.RefUsersBean,BaseViewHolder>(layoutId,data){
    override fun convert(helper: BaseViewHolder?, item: RegionBean.RefUsersBean?) {
        helper?.setText(R.id.item_unbind_net_name,item?.phone)
                ?.addOnClickListener(R.id.item_unbind_net_unbind)
    }

}
