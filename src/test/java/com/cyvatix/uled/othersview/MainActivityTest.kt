/*
 * Seeds the database, starts MainActivity and reads what its lists show. The first test stores
 * three lights of two product types and one mini gateway, then maps each row's name to its count
 * text. The second test stores a group and checks that the pager's current page lists it. Each
 * RecyclerView or ViewPager is measured and laid out by hand, because children exist only after
 * layout.
 */
package com.cyvatix.uled.othersview

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbLight
import com.cyvatix.uled.model.dbModel.DbMiniGateway
import com.cyvatix.uled.model.DaoSessionInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun theMainScreenListsTheDeviceTypesWithTheirCounts() {
        // Product types 4, 4 and 6 at mesh addresses 2, 3 and 4; the counts below expect type 4
        // under Light (two) and type 6 under RGB light (one).
        listOf(4, 4, 6).forEachIndexed { i, type -> DBUtils.saveLight(DbLight().apply { meshAddr = i + 2; productUUID = type; name = "L$i" }) }
        DaoSessionInstance.getInstance().dbMiniGatewayDao.insert(DbMiniGateway(7L, "Hall", "a4c138000009", "RLT-1.2"))

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The device list is reached by position, as the first child of root's first child, so a
        // layout change there breaks this cast.
        val list = activity.findViewById<android.view.ViewGroup>(R.id.root).getChildAt(0).let { (it as android.view.ViewGroup).getChildAt(0) } as RecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 10000)
        // associate keeps the last row for a repeated name, so ten distinct names are needed for
        // the size check.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.template_device_group_name).text.toString() to
                it.findViewById<TextView>(R.id.template_device_num).text.toString()
        }

        assertEquals(10, rows.size)
        assertEquals("Number:2", rows["Light"])
        assertEquals("Number:1", rows["RGB light"])
        assertEquals("Number:1", rows["Mini gateway"])
        // A type with nothing stored still gets a row, with a zero count.
        assertEquals("Number:0", rows["Sensor"])
    }

    @Test
    fun thePagerShowsTheGroupListOfLightsWithTheirGroup() {
        DBUtils.saveGroup(DbGroup().apply { name = "Kitchen"; meshAddr = 0x8003; deviceType = 4 })

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        pager.measure(0, 0)
        pager.layout(0, 0, 1080, 10000)
        // The page is taken with getChildAt(currentItem), which assumes the pager's children are
        // in page order.
        val groups = pager.getChildAt(pager.currentItem).findViewById<RecyclerView>(R.id.group_recyclerView)
        groups.measure(0, 0)
        groups.layout(0, 0, 1080, 10000)
        val names = (0 until groups.childCount).map { groups.getChildAt(it).findViewById<TextView>(R.id.template_device_group_name).text.toString() }

        assertTrue(names.toString(), "Kitchen" in names)
    }
}
