/*
 * Shows a list of key-function beans as background image tiles, each with a selection marker, and
 * passes a tapped tile's position and bean to the caller's callback. Rows are inflated from one
 * layout and filled by the view holder from the list given at construction.
 */
package com.cyvatix.uled.switches.n1switch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cyvatix.uled.R
import com.cyvatix.uled.switches.n1switch.LVGL.KeyFunctionBean

class BackgroundImageAdapter(
    private var items: List<KeyFunctionBean>,
    private val onItemClick: (position: Int, value: KeyFunctionBean) -> Unit
) :
    RecyclerView.Adapter<BackgroundImageAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.n1_choose_image_adapter, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
        // The click passes the position captured at bind time together with the bean at that
        // index.
        holder.itemView.setOnClickListener {
            onItemClick(position, items[position])
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val bgImg: ImageView = itemView.findViewById(R.id.img_bg)
        private val chooseIcon: ImageView = itemView.findViewById(R.id.icon_choose)

        fun bind(item: KeyFunctionBean) {
            // title holds the drawable resource id of the background
            bgImg.setBackgroundResource(item.title.toInt())
            // isExist is compared to true, so null counts as not existing. A selected item shows
            // light_group_select2 either way; only unselected items differ, showing
            // light_group_select when the item exists and me_update when it does not.
            if (item.isExist == true) {
                if (!item.isSelected) {
                    chooseIcon.setImageResource(R.drawable.light_group_select)
                } else {
                    chooseIcon.setImageResource(R.drawable.light_group_select2)
                }
            } else {
                if (!item.isSelected) {
                    chooseIcon.setImageResource(R.drawable.me_update)
                } else {
                    chooseIcon.setImageResource(R.drawable.light_group_select2)
                }
            }
        }
    }
}
