package com.cyvatix.uled

import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.othersview.MainActivity
import com.cyvatix.uled.tellink.TelinkLightApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsFromItsLauncher() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is TelinkLightApplication)
        assertSame(app, TelinkLightApplication.getApp())
        // with an empty database, the start stores the signed-in account
        assertEquals("uled_mesh", DBUtils.lastUser?.controlMeshName)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertNotNull(activity.findViewById(R.id.root))
    }
}
