/*
 * Lets the user pick lights for a dynamic effect and returns their mesh addresses to the caller.
 * onCreate must run initView before initData, because initData marks lights in the list that
 * initView loads and resets. It must also run initView before initListener, which attaches to the
 * adapter that initView builds. Tapping a light's icon toggles its flag, switches the light on or
 * off and updates mSelectList. Complete returns that list under "MESHDEVICE", and back cancels.
 */
package com.cyvatix.uled.othersview.dynamic

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.communicate.Commander
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbLight

class DynamicSelectDeviceActivity : TelinkBaseActivity() {

    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: BatchDynamicSelectAdapter? = null
    private var mAllLightList: MutableList<DbLight>? = ArrayList()
    /**
     * Holds the selected mesh addresses in the order they were added, and is seeded by initData
     * from the caller's extra.
     */
    private val mSelectList : MutableList<Int>? = ArrayList()

    @SuppressLint("LogNotTimber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_select_device)
        this.initView()
        this.initTool()
        this.initData()
        this.initListener()
    }

    @SuppressLint("LogNotTimber")
    private fun initListener() {
        this.findViewById<Button>(R.id.btn_complete).setOnClickListener {
            if(mSelectList != null) {
                val intent = Intent()
                // The list's toString gives a form like "[3, 7]", the same bracketed form that
                // initData parses from "MESHADDR".
                intent.putExtra("MESHDEVICE", "${mSelectList}")
                LogUtils.v("Chown -=-= mSelectList $mSelectList")
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        this.mAdapter?.setOnItemChildClickListener { _, childView, position ->
            if (childView.id == R.id.template_device_batch_icon) {
                // A missing light counts as not selected, so the tap selects it.
                val select = this.mAllLightList?.get(position)?.isDynamicSelect ?: false
                this.mAllLightList?.get(position)?.isDynamicSelect = !select
                this.mAdapter?.notifyItemChanged(position)

                // Here select is the old state, so a light that was off is now selected: it is
                // switched on and its address is recorded.
                if (!select) {
                    this.mAllLightList?.get(position)?.let {
                        Commander.openOrCloseLights(it.meshAddr, true)
                        this.mSelectList?.add(it.meshAddr)
                    }

                } else {
                    this.mAllLightList?.get(position)?.let {
                        Commander.openOrCloseLights(it.meshAddr, false)
                        // Kotlin's remove on a MutableList<Int> removes the first element equal to
                        // the address, not the element at that index.
                        this.mSelectList?.remove(it.meshAddr)
                    }
                }
            }
        }
    }

    @SuppressLint("LogNotTimber")
    private fun initData() {
        val meshAddr = intent.getStringExtra("MESHADDR") ?: return
        LogUtils.v("chown -=-=-=- MESHADDR is $meshAddr")
        // The extra is a bracketed, comma separated list of mesh addresses
        val arrayStr: String = meshAddr.substring(1, meshAddr.length -1)
        val dataArr: MutableList<String> = arrayStr.split(",") as MutableList<String>
        var myList : MutableList<Int>? = ArrayList()
        dataArr.forEach {
            if (!StringUtils.isEmpty(it.trim())) {
                myList?.add(it.trim().toInt())
                // Every parsed address goes into the selection, even one with no matching stored
                // light.
                mSelectList?.add(it.trim().toInt())
            }
        }
        if (mAllLightList != null) {
            if (myList!!.size > 0) {
                // Marks each light whose address is in the parsed list, so the grid opens with it
                // shown as selected.
                for (light in mAllLightList!!) {
                    for (i in myList) {
                        if (light.meshAddr == i) {
                            light.isDynamicSelect = true
                        }
                    }
                }
            }
        }
    }

    private fun initTool(){
        this.findViewById<TextView>(R.id.toolbarTv).text = this.getString(R.string.dynamic_effects)
        this.findViewById<ImageView>(R.id.image_bluetooth).visibility = View.GONE
        this.findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_return)
        this.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // Back returns no data, so the caller keeps its previous selection.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun initView() {
        this.mRecyclerView = this.findViewById(R.id.dynamic_select_device)
        // Flags are cleared first so that only the addresses passed in by initData show as
        // selected.
        this.mAllLightList = DBUtils.allNormalLight
        if (this.mAllLightList != null){
            val size = this.mAllLightList!!.size
            if (size > 0){
                this.mAllLightList?.forEach {
                    it.isDynamicSelect = false
                }
            }
        }
        if (this.mAllLightList != null){
            // If there is no list, the adapter stays null and initListener registers no item
            // listener.
            this.mAdapter = BatchDynamicSelectAdapter(R.layout.template_batch_small_item, this.mAllLightList!!)
        }
        this.mRecyclerView?.layoutManager = GridLayoutManager(this,4)
        this.mRecyclerView?.adapter = mAdapter
    }
}
