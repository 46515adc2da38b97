/*
 * Builds the launcher screen in code: a two-column grid of device types above a pager of group
 * lists, each taking half the height. The grid's adapter is bound to a list that onResume empties
 * and refills from database counts each time the screen returns to the foreground, then redraws.
 * The pager's four fragments are created once in onCreate and handed out by position.
 */
package com.cyvatix.uled.othersview

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvatix.uled.R
import com.cyvatix.uled.base.TelinkBaseActivity
import com.cyvatix.uled.databinding.ActivityMainBinding
import com.cyvatix.uled.databinding.ActivityMainContentBinding
import com.cyvatix.uled.device.DeviceTypeRecycleViewAdapter
import com.cyvatix.uled.device.model.DeviceItem
import com.cyvatix.uled.fragment.CWLightFragmentList
import com.cyvatix.uled.fragment.RGBCwLightFragmentList
import com.cyvatix.uled.fragment.RGBLightFragmentList
import com.cyvatix.uled.fragment.RelayFragmentList
import com.cyvatix.uled.model.DaoSessionInstance
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.tellink.TelinkLightApplication

private val SCAN_BEST_RSSI_DEVICE_TIMEOUT_SECOND = 1L

private const val SCAN_TIMEOUT_SECOND = 10

private const val CONNECT_TIMEOUT = 10

private const val MAX_RETRY_CONNECT_TIME = 5

/**
 * The launcher: the main screen, the device types with the number of each in the database, and
 * in its pager the group lists by device type (lights, RGB lights, RGB-CW lights, relays).
 */
class MainActivity : TelinkBaseActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var content: ActivityMainContentBinding
    /**
     * Handed to the adapter below at construction; onResume changes this same list in place rather
     * than assigning a new one, so the adapter has to be notified after each refill.
     */
    private val deviceTypes = mutableListOf<DeviceItem>()
    private val adapter = DeviceTypeRecycleViewAdapter(R.layout.template_device_type_item, deviceTypes)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TelinkLightApplication.getApp().signIn() // a relaunch after a sign-out comes back here, in the same process
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val list = RecyclerView(this)
        list.layoutManager = GridLayoutManager(this, 2)
        val column = LinearLayout(this)
        column.orientation = LinearLayout.VERTICAL
        binding.root.addView(column, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // the device types and the group lists share the height, each scrolls by itself
        column.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        adapter.bindToRecyclerView(list)
        // Passing attachToRoot true adds the content to column after the grid; its params are then
        // replaced so both children have height 0 and weight 1, giving each half the column, e.g.
        // 600 px each in a 1200 px column.
        content = ActivityMainContentBinding.inflate(layoutInflater, column, true)
        content.root.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
        // List order is page order, and the same instances are returned on every getItem call.
        val groupLists = listOf(CWLightFragmentList(), RGBLightFragmentList(), RGBCwLightFragmentList(), RelayFragmentList())
        // With this behaviour only the page on screen is resumed while the others stay started;
        // getItem is only called for a position whose fragment the fragment manager does not
        // already hold.
        content.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = groupLists.size
            override fun getItem(position: Int): Fragment = groupLists[position]
        }
    }

    override fun onResume() {
        super.onResume()
        // Counts are read fresh on each resume, so devices added or removed on other screens show
        // up when the user comes back.
        val session = DaoSessionInstance.getInstance()
        val normalLights = DBUtils.allNormalLight.size
        deviceTypes.clear()
        deviceTypes.add(DeviceItem(getString(R.string.light), normalLights, 4))
        // RGB lights are not counted directly but as all lights minus normal lights, e.g. 10
        // lights with 4 normal gives 6.
        deviceTypes.add(DeviceItem(getString(R.string.rgb_light), DBUtils.getAllLight().size - normalLights, 6))
        // DAO counts are Long and are narrowed with toInt for DeviceItem.
        deviceTypes.add(DeviceItem(getString(R.string.normal_switch), session.dbSwitchDao.count().toInt(), 32))
        deviceTypes.add(DeviceItem(getString(R.string.sensor), session.dbSensorDao.count().toInt(), 35))
        deviceTypes.add(DeviceItem(getString(R.string.curtain), session.dbCurtainDao.count().toInt(), 16))
        deviceTypes.add(DeviceItem(getString(R.string.relay), session.dbConnectorDao.count().toInt(), 5))
        deviceTypes.add(DeviceItem(getString(R.string.gate_way), session.dbGatewayDao.count().toInt(), 49))
        deviceTypes.add(DeviceItem(getString(R.string.router), session.dbRouterDao.count().toInt(), 50))
        deviceTypes.add(DeviceItem(getString(R.string.super_switch), session.dbSuperSwitchDao.count().toInt(), 51))
        deviceTypes.add(DeviceItem(getString(R.string.mini_gateway), session.dbMiniGatewayDao.count().toInt(), 128))
        adapter.notifyDataSetChanged()
    }
}
