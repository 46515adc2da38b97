/*
 * Binds a list of KeyPics to background-image cells. Each cell loads its picture through Glide
 * from a path built from macAddr and pic_Id, and reports taps and long presses on the image
 * button. When isUp is true, the cell at the shared selected position shows select_layout while
 * the toggle flag is on. setPosition moves or toggles that selection, and the highlight changes
 * only when rows are bound again.
 */
package com.cyvatix.uled.switches.superswitch.adapter

import android.widget.ImageView

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.switches.superswitch.SuperSwitchStorageService
import com.cyvatix.uled.switches.superswitch.bean.KeyPics

class FragmentBackAdapter(layoutResId: Int, data: List<KeyPics>?, internal var macAddr: String?,internal var isUp :Boolean): BaseQuickAdapter<KeyPics, BaseViewHolder>(layoutResId,data) {
    companion object {
         /**
          * This sits in the companion, so every FragmentBackAdapter instance shares one selection;
          * -1 matches no row at the start.
          */
         var position = -1
        private var bool = true
    }
    override fun convert(helper: BaseViewHolder?, item: KeyPics?) {
        val objectName = SuperSwitchStorageService.objectUrl("multiSwitch/$macAddr/images/${item?.pic_Id}.png")
        LogUtils.v("debug ====== objectName =   "+objectName)
        var imageView = helper?.getView<ImageView>(R.id.btn_set_background_add_img)
        // The corner radius of 22 is in pixels and is applied as a bitmap transform.
        val options = RequestOptions.bitmapTransform(RoundedCorners(22))
        if (imageView!=null) {
            // DiskCacheStrategy.NONE makes every bind fetch the picture again; round shows while
            // loading and icon_background_add shows if loading fails.
            Glide.with(mContext).load(objectName).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.round).error(R.mipmap.icon_background_add).apply(options).into(imageView);
        }

        helper?.addOnClickListener(R.id.btn_set_background_add_img)?.addOnLongClickListener(R.id.btn_set_background_add_img)
        if (isUp) {
            val layoutPosition = helper?.adapterPosition
            if (layoutPosition != null) {
                if (layoutPosition == position&& bool) {
                    helper.setVisible(R.id.select_layout,true)
                }else {
                    helper?.setVisible(R.id.select_layout, false)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Each position gets its own view type, so RecyclerView does not reuse one row's holder for
     * another row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun setPosition(num: Int) {
        // Picking a new row turns the highlight on, and picking the same row flips it: from
        // position -1, setPosition(2) gives bool true, and setPosition(2) again gives false.
        bool = num != position || !bool
        position = num
    }
}
