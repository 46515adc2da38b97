/*
 * Shows a list of adjustable settings, each row holding an icon, a title, a value label and a
 * slider, and reports a new value through onValueCommitted. A value is reported when the user
 * releases the slider or taps a plus or minus control. Each change is first written into a copied
 * list by updateValues and resubmitted, so DiffUtil rebinds only the row whose value changed.
 */
package com.cyvatix.uled.pir

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyvatix.uled.databinding.ItemAdvanceSettingBinding
import com.google.android.material.slider.Slider

/**
 * onValueCommitted receives a copy of the item that carries the new value, and it is not called
 * while the slider is still being dragged.
 */
class AdvanceSettingAdapter(
    private val onValueCommitted: (AdvanceSettingItem) -> Unit
) : ListAdapter<AdvanceSettingItem, AdvanceSettingAdapter.GroupViewHolder>(DiffCallback) {

    inner class GroupViewHolder(
        private val binding: ItemAdvanceSettingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Only refreshes the label as the thumb moves; nothing is stored or reported here.
            binding.sliderAdvanceSetting.addOnChangeListener { _, value, _ ->
                val item = currentItem() ?: return@addOnChangeListener
                binding.textAdvanceSettingValue.text = "${value.toInt()}${item.unit}"
            }

            binding.sliderAdvanceSetting.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) = Unit

                // Commits only when the released value differs from the stored one, so a release
                // that leaves the value unchanged sends nothing. The list is updated before the
                // callback runs.
                override fun onStopTrackingTouch(slider: Slider) {
                    val item = currentItem() ?: return
                    val targetValue = slider.value.toInt()
                    if (targetValue != item.value) {
                        updateValue(item.id, targetValue)
                        onValueCommitted(item.copy(value = targetValue))
                    }
                }
            })
        }

        /**
         * Each row is bound from its item: labels first, then the slider's range, step and value,
         * then the plus and minus controls.
         */
        fun bind(item: AdvanceSettingItem) {
            binding.imgAdvanceSetting.setImageResource(item.img)
            binding.textAdvanceSettingTitle.text = item.title
            binding.textAdvanceSettingValue.text = "${item.value}${item.unit}"

            binding.sliderAdvanceSetting.valueFrom = item.min.toFloat()
            binding.sliderAdvanceSetting.valueTo = item.max.toFloat()
            // Items whose unit is "秒" move in steps of 1, and all other units move in steps of 10.
            binding.sliderAdvanceSetting.stepSize = if (item.unit == "秒") 1f else 10f

            // 秒单位显示加减按钮
            binding.textNoBodyTriggerDelayTimeMinus.visibility = if (item.unit == "秒") View.VISIBLE else View.GONE
            binding.textNoBodyTriggerDelayTimePlus.visibility = if (item.unit != "秒") View.GONE else View.VISIBLE

            // The range is set before the value and the value is clamped into it. For example,
            // with min 0, max 600 and value 900, the slider shows 600.
            binding.sliderAdvanceSetting.value =
                item.value.toFloat().coerceIn(item.min.toFloat(), item.max.toFloat())
            binding.textSliderMinValue.text = "${item.min}${item.unit}"
            binding.textSliderMaxValue.text = "${item.max}${item.unit}"
            // The listeners are replaced on every bind and capture this bind's item, so they use
            // the row's current id and unit. Minus lowers the slider by 1 while it is above 0,
            // then updates the label, the list and the callback, in that order.
            binding.textNoBodyTriggerDelayTimeMinus.setOnClickListener {
                if (binding.sliderAdvanceSetting.value > 0){
                    binding.sliderAdvanceSetting.value -= 1
                    binding.textAdvanceSettingValue.text ="${binding.sliderAdvanceSetting.value.toInt()}${item.unit}"
                    updateValues(mapOf(item.id to  binding.sliderAdvanceSetting.value.toInt()))
                    onValueCommitted(item.copy(value =binding.sliderAdvanceSetting.value.toInt() ))
                }

            }
            // Plus works like minus but raises the slider by 1 while it is below 600.
            binding.textNoBodyTriggerDelayTimePlus.setOnClickListener {
                if (binding.sliderAdvanceSetting.value < 600){
                    binding.sliderAdvanceSetting.value += 1
                    binding.textAdvanceSettingValue.text ="${binding.sliderAdvanceSetting.value.toInt()}${item.unit}"
                    updateValues(mapOf(item.id to  binding.sliderAdvanceSetting.value.toInt()))
                    onValueCommitted(item.copy(value =binding.sliderAdvanceSetting.value.toInt() ))
                }
            }
        }

        /**
         * Returns null while the holder has no adapter position, so the listeners ignore events at
         * that time.
         */
        private fun currentItem(): AdvanceSettingItem? {
            val position = bindingAdapterPosition
            return if (position == RecyclerView.NO_POSITION) null else getItem(position)
        }
    }

    /**
     * Rows are matched by id and are redrawn only when some field of the data class differs.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<AdvanceSettingItem>() {
        override fun areItemsTheSame(oldItem: AdvanceSettingItem, newItem: AdvanceSettingItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AdvanceSettingItem, newItem: AdvanceSettingItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * An empty map returns before any submit. Each new value is clamped to its own item's range:
     * with min 0 and max 600, the entry 3 to 700 stores 600 for id 3. Ids that are not in the list
     * change nothing.
     */
    fun updateValues(newValues: Map<Int, Int>) {
        if (newValues.isEmpty()) return

        val updatedList = currentList.map { item ->
            newValues[item.id]?.let { item.copy(value = it.coerceIn(item.min, item.max)) } ?: item
        }
        submitList(updatedList)
    }

    fun updateValue(itemId: Int, newValue: Int) {
        updateValues(mapOf(itemId to newValue))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding = ItemAdvanceSettingBinding.inflate(inflater, parent, false)
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
