/*
 * Binds each of the user's own regions with its name, device total, a share count and a state
 * button. A row is marked in use only when the last authorizer id equals the user's own id and the
 * last region id equals this item's id. Taps on the state and more views reach the adapter's
 * item-child-click listener.
 */
package com.cyvatix.uled.region.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbUser
import com.cyvatix.uled.region.bean.RegionBean

class AreaItemAdapter(layoutResId:Int, data: List<RegionBean>, var user: DbUser?) :
        BaseQuickAdapter<RegionBean, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder?, item: RegionBean?) {
        if (item==null||helper==null){
            return
        }
        helper.addOnClickListener(R.id.item_area_state)
                .addOnClickListener(R.id.item_area_more)
        val sharePerson=helper.getView<TextView>(R.id.item_area_share_person)
        helper.setText(R.id.item_area_name,item.name)
        if (item.count_all > 0) {
            val str = mContext.getString(R.string.total_device, item.count_all)
            helper.setText(R.id.item_area_device_count, str)
        } else {
            helper.setText(R.id.item_area_device_count, "")
        }
        // The share count is the size of ref_users: three users format share_person with 3. A null
        // or empty list hides the view.
        if (item.ref_users!=null&&!item.ref_users!!.isNullOrEmpty()){
            sharePerson.text=mContext.getString(R.string.share_person,item.ref_users!!.size)
            sharePerson.visibility= View.VISIBLE
        }else{
            sharePerson.visibility= View.GONE
        }

        // Comparing user.id with last_authorizer_user_id limits the in-use mark to a region the
        // user is using as its own owner. user must be non-null.
        if (user!!.id.toString()==user!!.last_authorizer_user_id&&item.id.toString()==user!!.last_region_id) {
            val thisColor=mContext.getColor(R.color.blue_background)
            helper.setText(R.id.item_area_state, mContext.getString(R.string.in_use))
                    .setTextColor(R.id.item_area_state, mContext.getColor(R.color.black_nine))
                    .setTextColor(R.id.item_area_name, thisColor)
                    .setTextColor(R.id.item_area_device_count, thisColor)
                    .setTextColor(R.id.item_area_share_person,thisColor)
        }else{
            // All four texts get the same color here, which undoes the blue left on a recycled
            // in-use row.
            val thisColor=mContext.getColor(R.color.black_three)
            helper.setText(R.id.item_area_state, mContext.getString(R.string.confirm))
                    .setTextColor(R.id.item_area_state, thisColor)
                    .setTextColor(R.id.item_area_name, thisColor)
                    .setTextColor(R.id.item_area_device_count, thisColor)
                    .setTextColor(R.id.item_area_share_person,thisColor)
        }

    }
}
