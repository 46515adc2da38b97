/*
 * Shows a two-entry list of dynamic effect names and returns the chosen entry to the calling
 * activity. onCreate fills the string list, hands it to a DynamicSelectAdapter and attaches the
 * child-click listener. A tap on a row's text sets RESULT_OK with an Intent extra DYNAMIC_NUM and
 * closes the screen.
 */
package com.cyvatix.uled.othersview.dynamic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity

class DynamicSelectActivity : TelinkBaseActivity() {
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: DynamicSelectAdapter? = null
    private val mDynamicList = mutableListOf<String?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_select)
        initTool()

        // The click listener maps list positions 0 and 1 to DYNAMIC_NUM values 1 and 2, so the
        // order of these entries decides which number each effect returns.
        mDynamicList.add(0, getString(R.string.dynamic_effects1))
        mDynamicList.add(1, getString(R.string.dynamic_effects2))
        mRecyclerView = findViewById(R.id.dynamic_select_num)
        mRecyclerView?.layoutManager = LinearLayoutManager(this)
        mAdapter = DynamicSelectAdapter(R.layout.layout_dynamic_select_item, mDynamicList)
        mRecyclerView?.adapter = mAdapter
        mAdapter?.onItemChildClickListener = onItemChildClickListener
    }

    private fun initTool() {
        findViewById<TextView>(R.id.toolbarTv).setText(R.string.dynamic_effects)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_return)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.image_bluetooth).visibility = View.GONE


    }

    /**
     * Being a property, this listener is created when the object is constructed, before onCreate
     * assigns it to the adapter. Any position other than 0 or 1 falls through the when, so the
     * activity stays open and sets no result.
     */
    val onItemChildClickListener =
        BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            var intent = Intent()
            when (position) {
                0 -> {
                    intent.putExtra(
                        "DYNAMIC_NUM", 1
                    )
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                1 -> {
                    intent.putExtra(
                        "DYNAMIC_NUM", 2
                    )
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
}
