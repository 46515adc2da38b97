/*
 * Renders a list of KeyFunctionBean rows, each with a title and a description, and reports taps
 * through the callback passed to the constructor. showChooseButton switches between two row modes.
 * When it is false, the description is shown and the arrow image keeps whatever the layout sets.
 * When it is true, the description is hidden and the image shows one of two selection icons,
 * chosen by the item's isSelected flag.
 */
package com.cyvatix.uled.switches.s3switch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvatix.uled.R
import com.cyvatix.uled.switches.n1switch.LVGL.KeyFunctionBean

class S3SwitchKeyFunctionAdapter(var items: List<KeyFunctionBean>,
                                 private val showChooseButton:Boolean,
                                 private val onItemClick: (position: Int, item: KeyFunctionBean) -> Unit
) : RecyclerView.Adapter<S3SwitchKeyFunctionAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.n1_key_config_adapter, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // The listener is set again on each bind, so a recycled view reports the position it now
        // shows.
        holder.itemView.setOnClickListener {
            onItemClick(position, items[position])
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewTitle)
        private val textViewDescription: TextView = itemView.findViewById(R.id.textViewDescription)
        private val img : ImageView = itemView.findViewById(R.id.imageArrow)

        fun bind(item: KeyFunctionBean) {
            textViewTitle.text = item.title
            textViewDescription.text = item.description
            if(showChooseButton){
                textViewDescription.visibility = View.GONE
                if(!item.isSelected){
                    img.setImageResource(R.drawable.light_group_select)
                }else{
                    img.setImageResource(R.drawable.light_group_select2)
                }
            }else{
                textViewDescription.visibility = View.VISIBLE
            }
        }
    }
}
