/*
 * Binds scenes to draggable list rows with an icon, name and click target on the row layout. When
 * isUp is set, rows are dimmed to 0.3 alpha except the row chosen through setPosition while its
 * highlight is on. The chosen position and toggle are companion-object state shared by all
 * instances, and they change nothing visible until convert runs again.
 */
package com.cyvatix.uled.switches.superswitch.adapter

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DbScene
import com.cyvatix.uled.util.OtherUtils

class SuperSceneAdapter(layoutResId: Int, data: List<DbScene>?, internal var isUp: Boolean) : BaseItemDraggableAdapter<DbScene, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: DbScene?) {
        // A scene with no image name gets the default icon_out drawable; otherwise the name is
        // resolved to a drawable id at bind time.
        val resId = if (TextUtils.isEmpty(item?.imgName))
            R.drawable.icon_out
        else
            OtherUtils.getResourceId(item?.imgName, mContext)

        helper?.setImageResource(R.id.template_device_icon, resId)
        helper?.setText(R.id.template_device_group_name, item?.name)
        helper?.addOnClickListener(R.id.layout_super_scene)

        val i = helper?.adapterPosition
        if (isUp) {

            // Without isUp, alpha is never set here, so a recycled row keeps whatever alpha it
            // last had.
            if (i != position || !bool) {
                helper?.setAlpha(R.id.layout_super_scene, 0.3f)
            } else {
                helper?.setAlpha(R.id.layout_super_scene, 1f)
            }
        }

    }

    // Selecting the same position again toggles its highlight
    fun setPosition(myPosition: Int) {
        // Example: setPosition(3) from position -1 highlights row 3, setPosition(3) again clears
        // it, and setPosition(5) moves the highlight to row 5.
        bool = if (myPosition != position)
            true
        else {
            !bool
        }

        position = myPosition
        LogUtils.v("chown --=-  setposition is $myPosition")
    }

    companion object {
        private var position = -1
        private var bool = true
    }
}
