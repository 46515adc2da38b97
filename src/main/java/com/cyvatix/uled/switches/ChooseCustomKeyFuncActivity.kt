/*
 * Lets the user pick one of five preset key-function pairs from a three-column grid and hands the
 * choice back to the screen that started it. onCreate sets the layout, then sets up the toolbar,
 * fills the list and binds the adapter, then wires the listeners. Tapping a child view of an item
 * moves the adapter's curPosition, and the old and new rows are redrawn. Confirm returns the
 * chosen CustomFuncBean under "KEY_DATA" with RESULT_OK and closes the screen. While nothing is
 * chosen, confirm only shows a toast.
 */
package com.cyvatix.uled.switches

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import kotlinx.android.synthetic.main.choose_group_scene.*

class ChooseCustomKeyFuncActivity : TelinkBaseActivity() {

    var customList: MutableList<CustomFuncBean> = mutableListOf()
    private var funcAdapter: CustomFuncAdapter = CustomFuncAdapter(R.layout.item_custom_func_layout, customList)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.choose_group_scene)
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        customList.add(CustomFuncBean("ON/OFF", 3,getString(R.string.brightness), 10))
        customList.add(CustomFuncBean("ON/OFF", 3,getString(R.string.color_temperature), 11))
        customList.add(CustomFuncBean("ON", 1,"OFF", 2))
        customList.add(CustomFuncBean(getString(R.string.brightness_add), 6, getString(R.string.brightness_minus), 7))
        customList.add(CustomFuncBean(getString(R.string.color_temperature_add), 4,getString(R.string.color_temperature_minus), 5))
        template_recycleView?.layoutManager = GridLayoutManager(this, 3)
        template_recycleView?.adapter = funcAdapter
        funcAdapter.bindToRecyclerView(template_recycleView)
    }

    private fun initView() {
        toolbar.setNavigationIcon(R.drawable.icon_return)
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun initListener() {
        choose_scene_confim.setOnClickListener {
            // A curPosition of -1 means nothing has been chosen yet; this check keeps customList
            // from being read at index -1.
            if (funcAdapter.curPosition == -1) {
                ToastUtils.showShort(getString(R.string.please_setting_least_one_gp))
            } else {
                val intent = Intent()
                intent.putExtra("KEY_DATA", customList[funcAdapter.curPosition])
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        funcAdapter.setOnItemChildClickListener { _, _, position ->
            LogUtils.v(TAG, "position is $position")
            val oldItems = funcAdapter.curPosition
            funcAdapter.curPosition = position
            // Both the previous and the new positions are refreshed, so the old row drops its
            // selected look and the new row takes it.
            funcAdapter.notifyItemChanged(oldItems)
            funcAdapter.notifyItemChanged(position)
        }

    }
}
