/*
 * Binds DbDiyGradient rows. isDelete decides whether each row's checkbox shows, isSelected sets
 * its checked state, and select swaps the on and off icons. Taps on the on, off, set and checkbox
 * views go through the adapter's child-click listener.
 */
package com.cyvatix.uled.rgb

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbDiyGradient

class RGBDiyGradientAdapter : BaseQuickAdapter<DbDiyGradient, BaseViewHolder> {
    /**
     * Read in convert each time a row binds, so it applies to all rows bound after it changes.
     */
    internal var isDelete: Boolean = false

    constructor(layoutResId: Int, data: List<DbDiyGradient>, isDelete: Boolean) : super(layoutResId, data) {
        this.isDelete = isDelete
    }

    override fun convert(helper: BaseViewHolder, item: DbDiyGradient) {
        val on = helper.getView<ImageView>(R.id.diy_mode_on)
        val off = helper.getView<ImageView>(R.id.diy_mode_off)
        val delete = helper.getView<CheckBox>(R.id.diy_selected)
        if (isDelete) {
            delete.visibility = View.VISIBLE
        } else {
            delete.visibility = View.GONE
        }

        // Set on every bind in both branches, because a reused row view keeps the last item's
        // checked state.
        if (item.isSelected) {
            helper.setChecked(R.id.diy_selected, true)
        } else {
            helper.setChecked(R.id.diy_selected, false)
        }

        // Exactly one of the two icons is blue: on when select is true, off when it is false.
        if (item.select) {
            on.setImageResource(R.drawable.icon_open_blue)
            off.setImageResource(R.drawable.icon_stop2_back)
        } else {
            on.setImageResource(R.drawable.icon_open2_back)
            off.setImageResource(R.drawable.icon_stop_blue)
        }

        helper.setText(R.id.modeName, item.name)
                .addOnClickListener(R.id.diy_mode_on)
                .addOnClickListener(R.id.diy_mode_off)
                .addOnClickListener(R.id.diy_mode_set)
                .addOnClickListener(R.id.diy_selected)
    }

    /**
     * Changes only the flag; rows already on screen keep the old checkbox visibility until they
     * are bound again.
     */
    fun changeState(isDelete: Boolean) {
        this.isDelete = isDelete
    }
}
