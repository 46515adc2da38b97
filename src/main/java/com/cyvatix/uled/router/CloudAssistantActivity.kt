/*
 * Shows the third parties returned by RouterModel.appThirdParty as a RecyclerView list, and on a
 * row tap calls RouterModel.updateToThirdParty with that row's id, reporting success or the error
 * message in a toast. onCreate sets up views, then loads data, then attaches the click listener.
 * The adapter is the shared state: initData replaces its list, and updateDataToThird reads the
 * tapped row back from it.
 */
package com.cyvatix.uled.router

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.model.routerModel.RouterModel
import com.cyvatix.uled.network.ThirdPartyBean

import kotlinx.android.synthetic.main.activity_cloud_assistant.*

class CloudAssistantActivity : TelinkBaseActivity() {
    // Starts empty and is only the adapter's initial list; after setNewData the rows live in
    // adapter.data, which is why updateDataToThird reads from there.
    var data: MutableList<ThirdPartyBean> = mutableListOf()
    val adapter: CloudAssistantItemAdapter = CloudAssistantItemAdapter(
        R.layout.item_setting, data)

    @SuppressLint("UseCompatLoadingForDrawables", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cloud_assistant)
        // The adapter is bound and its empty view set before initData subscribes, so a result or
        // an empty list always has a configured view to land in.
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        adapter.setOnItemClickListener { adapter, view, position -> 
           updateDataToThird(position)
        }
    }

    /**
     * 将设备的信息上传到第三方
     */
    private fun updateDataToThird(position: Int) {
        // the adapter holds the list that was loaded and shown
        val list = adapter.data
        // Positions past the current list are ignored, so a tap that lands after the list shrank
        // does nothing.
        if (list.size > position) {
            // A null observable skips the subscription entirely, so no toast appears.
            RouterModel.updateToThirdParty(list[position].id)
                    ?.subscribe({
                        ToastUtils.showShort(getString(R.string.upload_data_success))

                    }, {
                        ToastUtils.showShort(it.message)

                    })

        }
    }

    private fun initData() {
        val v = RouterModel.appThirdParty()
        v?.subscribe({
            // An empty result leaves the current list untouched, so the empty view set in initView
            // stays visible.
            if (it.isNotEmpty()) {
                adapter.setNewData(it)
                adapter.notifyDataSetChanged()
            }
        }, {
            ToastUtils.showShort(it.message)

        })
    }

    private fun initView() {
        toolbarTv.text = getString(R.string.cloud_assistant)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        toolbar.setNavigationIcon(R.drawable.icon_return)
        template_recycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        template_recycleView.adapter = adapter
        adapter.bindToRecyclerView(template_recycleView)
        // The shared empty layout is restyled in code: its button loses its background and gets
        // gray no_third_party text, so it reads as a label.
        val view = View.inflate(this, R.layout.empty_view, null)
        view.findViewById<Button>(R.id.btn_add_device_empty).background = null
        view.findViewById<Button>(R.id.btn_add_device_empty).text = getString(R.string.no_third_party)
        view.findViewById<Button>(R.id.btn_add_device_empty).setTextColor(getColor(R.color.gray))
        adapter.setEmptyView(view)
    }
}
