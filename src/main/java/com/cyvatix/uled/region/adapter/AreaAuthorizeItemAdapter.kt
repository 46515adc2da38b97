/*
 * Binds each row of the list of regions authorized to the user: the region name, a device total
 * and a state button. The button's label and colors depend on whether the row is the user's
 * current region under the same authorizer. The state and more views are registered as child
 * clicks, so the adapter's item-child-click listener receives taps on them.
 */
package com.cyvatix.uled.region.adapter

import android.util.Log
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbUser
import com.cyvatix.uled.network.bean.RegionAuthorizeBean

/**
 * 授权管理列表已授权数据适配器
 */
class AreaAuthorizeItemAdapter(layoutResId:Int, data: List<RegionAuthorizeBean>, var user: DbUser?) :
        BaseQuickAdapter<RegionAuthorizeBean, com.chad.library.adapter.base.BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder?, item: RegionAuthorizeBean?) {
        if (item==null||helper==null){
            return
        }
        helper.addOnClickListener(R.id.item_area_state)
                .addOnClickListener(R.id.item_area_more)
        val sharePerson=helper.getView<TextView>(R.id.item_area_share_person)
        helper.setText(R.id.item_area_name,item.name)
        // Both branches hide the share-person view, and only the count text differs: count_all 0
        // leaves it blank, while 5 formats total_device with 5.
        if (item.count_all > 0) {
            val str = mContext.getString(R.string.total_device, item.count_all)
            helper.setText(R.id.item_area_device_count, str)
            sharePerson.visibility=View.GONE

        } else {
            helper.setText(R.id.item_area_device_count, "")
            sharePerson.visibility=View.GONE
        }

        Log.e("zcl","zcl*授权区域判断*****"+ user!!.last_region_id+"*******************"+user!!.last_authorizer_user_id+"-----"+user)
        // Ids are turned into strings to match the user's stored fields, and both the region and
        // the authorizer must match. user must be non-null here, because the !! calls throw
        // otherwise.
        if (item.id.toString()==user!!.last_region_id &&user!!.last_authorizer_user_id==item.authorizer_id.toString()) {
                helper.setText(R.id.item_area_state, mContext.getString(R.string.in_use))
                    .setTextColor(R.id.item_area_state, mContext.getColor(R.color.black_nine))
                    .setTextColor(R.id.item_area_name, mContext.getColor(R.color.blue_background))
                    .setTextColor(R.id.item_area_device_count, mContext.getColor(R.color.blue_background))
                    .setVisible(R.id.item_area_more,false)

        }else{
            // Every property set in the in-use branch is set again here, since a recycled view
            // would otherwise keep the blue text and the hidden more view.
            helper.setText(R.id.item_area_state, mContext.getString(R.string.confirm))
                    .setTextColor(R.id.item_area_state, mContext.getColor(R.color.black_three))
                    .setTextColor(R.id.item_area_name, mContext.getColor(R.color.black_three))
                    .setTextColor(R.id.item_area_device_count, mContext.getColor(R.color.black_three))
                    .setVisible(R.id.item_area_more,true)

        }



    }
}
