/*
 * Shows a list of KeyFunctionBean rows and reports taps to the caller with the row index and item.
 * Each row's look is set in bind: with showChooseButton on, the description is hidden and the icon
 * reflects isSelected. The adapter never changes selection itself; the caller updates isSelected
 * and calls a notify method.
 */
package com.cyvatix.uled.switches.n1switch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyvatix.uled.R
import com.cyvatix.uled.switches.n1switch.LVGL.KeyFunctionBean

class N1SwitchKeyFunctionAdapter(
    var items: List<KeyFunctionBean>,
    private val showChooseButton: Boolean,
    private val onItemClick: (Int, KeyFunctionBean) -> Unit
) : RecyclerView.Adapter<N1SwitchKeyFunctionAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.n1_key_config_adapter, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
        // The listener captures position at bind time, so after the list changes the caller must
        // notify the adapter for clicks to report the right index.
        holder.itemView.setOnClickListener { onItemClick(position, items[position]) }
    }

    override fun getItemCount(): Int = items.size

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewTitle)
        private val textViewDescription: TextView = itemView.findViewById(R.id.textViewDescription)
        private val img: ImageView = itemView.findViewById(R.id.imageArrow)

        fun bind(item: KeyFunctionBean) {
            textViewTitle.text = item.title
            textViewDescription.text = item.description
            // Fixed for the adapter's lifetime, so a recycled view never changes mode; when it is
            // off, the icon keeps whatever the layout or an earlier bind set.
            if(showChooseButton){
                textViewDescription.visibility = View.GONE

                if(!item.isSelected){
                    img.setImageResource(R.drawable.light_group_select)
                }else{
                    img.setImageResource(R.drawable.light_group_select2)
                }
            } else {
                textViewDescription.visibility = View.VISIBLE
            }

        }
    }
}
