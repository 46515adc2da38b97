/*
 * Shows a bottom sheet dialog with a scrollable list of string options, where the user taps a row
 * and then confirms or cancels. The Builder gathers the title, options, initial selection and
 * callbacks, and build() passes them to the constructor. show() inflates the layout, attaches the
 * adapter and button handlers, and displays a new dialog each time it is called. The adapter's
 * mutable selectedValue is shared state: row taps write it, row binding reads it, and the confirm
 * button passes it to the item-selected listener.
 */
package com.cyvatix.uled.othersview.pickerView

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.cyvatix.uled.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetSelector(
    private val context: Context,
    private val title: String?,
    private val options: List<String>,
    private val selectedValue: String? = null,
    private val onItemSelectedListener: (String) -> Unit,
    private val onCancelListener: (() -> Unit)? = null
) {

    fun show() {
        val dialog = BottomSheetDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_selector, null)

        // 设置标题（如果提供）
        title?.let {
            view.findViewById<TextView>(R.id.tvTitle).text = it
        }

        // 初始化RecyclerView
        val rvOptions = view.findViewById<RecyclerView>(R.id.rvOptions)
        rvOptions.layoutManager = LinearLayoutManager(context)
        rvOptions.adapter = SelectorAdapter(options, selectedValue) { selected ->
            (rvOptions.adapter as SelectorAdapter).selectedValue = selected
        }
        // selectedValue is parsed as an integer, and the list scrolls to two rows before it, so
        // "5" scrolls to position 3; a non-numeric string makes toInt() throw.
        selectedValue?.let { rvOptions.scrollToPosition(it.toInt() -2) }

        // 设置点击事件
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            // The optional cancel callback runs before the dialog is dismissed.
            onCancelListener?.invoke()
            dialog.dismiss()
        }

        // The listener runs only when the adapter holds a non-null selection, but the dialog is
        // dismissed either way.
        view.findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            (rvOptions.adapter as SelectorAdapter).selectedValue?.let {
                onItemSelectedListener(it)
            }
            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.show()
    }

    // 内部适配器
    private class SelectorAdapter(
        private val options: List<String>,
        var selectedValue: String?,
        private val onItemClick: (String) -> Unit,
    ) : RecyclerView.Adapter<SelectorAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val tvOption = itemView.findViewById<TextView>(R.id.tvOption)

            fun bind(option: String, isSelected: Boolean) {
                // Each option's text gets the string resource R.string.second appended for
                // display.
                tvOption.text = option + StringUtils.getString(R.string.second)
                tvOption.isSelected = isSelected

                tvOption.setOnClickListener {
                    // onItemClick first stores the option text in selectedValue, and the lines
                    // below then replace it with the row index as a string, so confirm receives
                    // the index.
                    onItemClick(option)
                    tvOption.isSelected = true
                    val position = adapterPosition
                    // adapterPosition is NO_POSITION when the holder has no current position, and
                    // then the selection is left unchanged.
                    if (position!= RecyclerView.NO_POSITION) {
                        selectedValue = position.toString()
                        // Rebinding every row refreshes all backgrounds and selected states, not
                        // just the tapped row.
                        notifyDataSetChanged()
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_selector, parent, false
            )
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.itemView.setBackgroundColor(
                when {
                    // A row is highlighted when its position equals the selectedValue integer
                    // minus one, so "3" colours position 2.
                    selectedValue !=null&& position == selectedValue!!.toInt() -> Color.parseColor("#18b4ed")
                    else -> Color.parseColor("#FFFFFF")
                }
            )
            val option = options[position]
            // The text view's selected state is true only when the option text itself equals
            // selectedValue.
            holder.bind(option, selectedValue == option)
        }

        override fun getItemCount(): Int = options.size
    }

    // Builder模式构造
    class Builder(private val context: Context) {
        private var title: String? = null
        /**
         * With no options set, getItemCount() returns 0 and the list shows no rows.
         */
        private var options: List<String> = emptyList()
        private var selectedValue: String? = null
        private var onItemSelectedListener: ((String) -> Unit)? = null
        private var onCancelListener: (() -> Unit)? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setOptions(options: List<String>): Builder {
            this.options = options
            return this
        }

        fun setSelectedValue(value: String?): Builder {
            this.selectedValue = value
            return this
        }

        fun setItemSelectedListener(listener: (String) -> Unit): Builder {
            this.onItemSelectedListener = listener
            return this
        }

        fun setOnCancelListener(listener: () -> Unit): Builder {
            this.onCancelListener = listener
            return this
        }

        fun build(): BottomSheetSelector {
            // A missing item listener is replaced by a no-op lambda to fit the non-null
            // constructor parameter, so confirm then only dismisses.
            return BottomSheetSelector(
                context = context,
                title = title,
                options = options,
                selectedValue = selectedValue,
                onItemSelectedListener = onItemSelectedListener ?: {},
                onCancelListener = onCancelListener
            )
        }
    }
}
