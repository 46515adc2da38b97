/*
 * Renders routers and mini gateways as checkable rows, each wrapped in BatchRouterModel; select()
 * changes the select flags in place and resubmits the list, so at most one row stays checked.
 */
package com.cyvatix.uled.router

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.gateway.bean.DbRouter
import com.cyvatix.uled.model.dbModel.DbMiniGateway

class BatchRouterAdapter : BaseQuickAdapter<BatchRouterAdapter.BatchRouterModel, BaseViewHolder>(R.layout.template_batch_small_item) {

    /**
     * data holds a DbRouter or a DbMiniGateway; any other type shows an empty name.
     */
    data class BatchRouterModel(var select: Boolean, val data: Any) {
        fun getName(): String = when (data) {
            is DbRouter -> data.name
            is DbMiniGateway -> data.name
            else -> ""
        }
    }

    override fun convert(helper: BaseViewHolder, item: BatchRouterModel) {
        val icon = helper.getView<TextView>(R.id.template_device_batch_title_blow)
        // The secondary line stays hidden, so the number text set on it below never shows.
        icon.visibility = View.GONE

        helper.setText(R.id.template_device_batch_title, item.getName())
            .setText(R.id.template_device_batch_title_blow, R.string.number)
            .setImageResource(R.id.template_device_batch_icon, R.drawable.icon_wifi_small)

        helper.setImageResource(R.id.template_device_batch_selected, if (item.select) R.drawable.icon_checkbox_selected else R.drawable.icon_checkbox_unselected)
    }

    fun select(position: Int? = null) {
        // With null, every row is cleared; otherwise only the row at position toggles and all
        // others clear. For example, [true,false] with select(1) gives [false,true], and calling
        // select(1) again gives all false.
        val list = data.mapIndexed { index, batchRouterModel ->
            if (position == null || index != position) batchRouterModel.apply { select = false }
            else batchRouterModel.apply { select = !select }
        }
        setNewData(list)
    }
}
