package com.cyvatix.uled

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyvatix.uled.othersview.MainActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The behaviours of the library stand-ins that the screens' jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class LibraryStandInsTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun rowAndChildClicksReachTheirListenersWithThePosition() {
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.ms_dialog_alert, mutableListOf("a", "b")) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.tv_title, item).addOnClickListener(R.id.bt_left)
            }
        }
        val clicks = mutableListOf<String>()
        adapter.setOnItemChildClickListener { a, view, position -> clicks += "child ${view.id == R.id.bt_left} ${a.getItem(position)}" }
        adapter.setOnItemClickListener { _, _, position -> clicks += "row $position" }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        adapter.bindToRecyclerView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 1600)

        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        second.findViewById<View>(R.id.bt_left).performClick()
        second.performClick()
        assertEquals(listOf("child true b", "row 1"), clicks)
    }

    @Test
    fun permissionsAnswerTrueOnlyWhenAllAreGranted() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        RxPermissions(activity).request(Manifest.permission.ACCESS_FINE_LOCATION).test().assertValue(true)

        val refused = RxPermissions(activity).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA).test()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("RxPermissions")!!
        fragment.onRequestPermissionsResult(42, arrayOf(Manifest.permission.CAMERA), intArrayOf(-1))
        refused.assertValue(false)
    }

    @Test
    fun cropReturnsThePictureAtTheDestination() {
        val source = File(activity.cacheDir, "in.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val destination = Uri.fromFile(File(activity.cacheDir, "5.png"))
        UCrop.of(Uri.fromFile(source), destination).withAspectRatio(1f, 1f).withMaxResultSize(480, 480).start(activity)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, started.requestCode)
        val crop = Robolectric.buildActivity(UCropActivity::class.java, started.intent).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        assertEquals(destination, UCrop.getOutput(shadowOf(crop).resultIntent))
        assertEquals(listOf<Byte>(1, 2, 3), File(destination.path!!).readBytes().toList())
    }
}
