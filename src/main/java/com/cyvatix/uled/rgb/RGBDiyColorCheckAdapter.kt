/*
 * Binds each DbColorNode to a row with a Dot swatch and a colorRec label. convert checks the dot
 * in getColor's color, then sets the label by whether rgbw equals Color.WHITE.
 */
package com.cyvatix.uled.rgb

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbColorNode
import com.cyvatix.uled.tellink.TelinkLightApplication
import com.cyvatix.uled.util.Dot

class RGBDiyColorCheckAdapter : BaseQuickAdapter<DbColorNode, BaseViewHolder> {

    constructor(layoutResId: Int,
                data: List<DbColorNode>) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder?, item: DbColorNode?) {
        val dot = helper!!.getView<Dot>(R.id.btn_diy_preset)
        dot.setChecked(true, getColor(item!!.rgbw))
        // Non-white nodes hide the label but still set its brightness text, e.g. 75 becomes "75%".
        if (item.rgbw != Color.WHITE) {
            helper.setVisible(R.id.colorRec, false)
            helper.setText(R.id.colorRec, item.brightness.toString() + "%")
        } else {
            helper.setVisible(R.id.colorRec, true)
            helper.setText(R.id.colorRec, TelinkLightApplication.getApp().getString(R.string.no_color))
        }

    }

    fun getColor(rgbw: Int): Int {
        // White maps to a fixed opaque grey; other values get alpha 0xff ORed in, e.g. 0x00ff0000
        // becomes 0xffff0000.
        return if (rgbw == Color.WHITE) 0xffc8c8c8.toInt() else 0xff000000.toInt() or rgbw

    }

}
