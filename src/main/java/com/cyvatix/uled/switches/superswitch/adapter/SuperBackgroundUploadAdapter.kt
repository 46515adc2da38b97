/*
 * Shows a draggable list of uploaded KeyPics backgrounds, loading each one from the same path
 * built from the user id, macAddr and pic_Id as SuperBackgroundAdapter. It keeps no selection and
 * registers no click listeners.
 */
package com.cyvatix.uled.switches.superswitch.adapter

import android.widget.ImageView

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.switches.superswitch.bean.KeyPics

class SuperBackgroundUploadAdapter(layoutResId: Int, data: List<KeyPics?>?, internal var isDelete: Boolean, internal var macAddr: String): BaseItemDraggableAdapter<KeyPics, BaseViewHolder>(layoutResId,data) {

    override fun convert(helper: BaseViewHolder?, item: KeyPics?) {
        // The black fill covers any earlier image while the new one loads.
        helper?.setImageResource(R.id.super_background,R.color.black_e)

        val db_user = DBUtils.getLastUser()
        val objectName = "https://storage.example/multiSwitch/${db_user?.id}/$macAddr/images/${item?.pic_Id}.png"
        LogUtils.v("debug ====== objectName =   "+objectName)
        var imageView = helper?.getView<ImageView>(R.id.super_background)
        if (imageView!=null) {
            // Skipping both the disk and the memory cache means each bind downloads again, so a
            // picture replaced under the same pic_Id appears instead of a cached copy.
            Glide.with(mContext).load(objectName).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.round).error(R.drawable.bluetooth_connection).into(imageView!!);
        }
    }

}
