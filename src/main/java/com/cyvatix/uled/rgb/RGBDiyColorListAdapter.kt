/*
 * Binds each DbColorNode to a colorRec view painted with the node's color and cleared of text.
 */
package com.cyvatix.uled.rgb

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbColorNode

class RGBDiyColorListAdapter : BaseQuickAdapter<DbColorNode, BaseViewHolder> {

    constructor(layoutResId: Int, data: List<DbColorNode>) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder?, item: DbColorNode?) {
        if (helper != null) {
            helper.setBackgroundColor(R.id.colorRec, getColor(item!!.rgbw))
        }
        if (helper != null) {
            helper.setText(R.id.colorRec, "")
        }
    }

    fun getColor(rgbw: Int): Int {
        // Non-white keeps the low 24 bits under full alpha, e.g. 0x80123456 gives 0xff123456;
        // white gives 0, a transparent background.
        return if (rgbw != Color.WHITE) (0xff000000.toInt() or (rgbw and 0xffffff)) else 0
    }
}
