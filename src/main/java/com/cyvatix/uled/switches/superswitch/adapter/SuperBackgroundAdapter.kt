/*
 * Shows a draggable grid of KeyPics backgrounds. Each cell loads its image from a storage path
 * made of the last user's id, macAddr and pic_Id, and reports taps on the image. When isUp is
 * true, the cell at the selected position is opaque while the toggle flag is on, and the others
 * are dimmed to 0.3. The selection lives in a private companion, so it is shared by every instance
 * of this class and changes only through setPosition.
 */
package com.cyvatix.uled.switches.superswitch.adapter

import android.widget.ImageView

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.switches.superswitch.bean.KeyPics

class SuperBackgroundAdapter(layoutResId: Int, data: List<KeyPics?>?, internal var isUp: Boolean,internal var macAddr: String): BaseItemDraggableAdapter<KeyPics, BaseViewHolder>(layoutResId,data) {
    companion object {
        private var position = -1
        private var bool = true
    }

    override fun convert(helper: BaseViewHolder?, item: KeyPics?) {
        // Filling the cell with black_e first covers the previous image until Glide delivers the
        // new one.
        helper?.setImageResource(R.id.super_background,R.color.black_e)
        val db_user = DBUtils.getLastUser()
        // If there is no last user, the template writes "null" in place of the id.
        val objectName = "https://storage.example/multiSwitch/${db_user?.id}/$macAddr/images/${item?.pic_Id}.png"
        LogUtils.v("debug ====== objectName =   "+objectName)
        var imageView = helper?.getView<ImageView>(R.id.super_background)
        if (imageView!=null) {
            // Default Glide caching applies here, and bluetooth_connection shows if loading fails.
            Glide.with(mContext).load(objectName).placeholder(R.mipmap.round).error(R.drawable.bluetooth_connection).into(imageView!!);
        }
        helper?.addOnClickListener(R.id.super_background)

        val layoutPosition = helper?.adapterPosition
        if (isUp) {
            if (layoutPosition!=null &&layoutPosition == position && bool) {
                helper.setAlpha(R.id.layout_super_background, 1f)

            } else {
                helper?.setAlpha(R.id.layout_super_background, 0.3f)
            }
        }

    }

    fun setPosition(num: Int) {
        // From the start (-1, true), setPosition(3) keeps bool true; a second setPosition(3) sets
        // it false, and a third sets it true again.
        bool = num != position || !bool
        position = num
    }
}
