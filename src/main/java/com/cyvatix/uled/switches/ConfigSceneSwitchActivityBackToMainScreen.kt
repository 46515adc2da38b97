/*
 * Closes every activity above MainActivity, keeping MainActivity open, then sets the light service
 * idle when an instance exists.
 */
package com.cyvatix.uled.switches

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.cyvatix.uled.othersview.MainActivity
import com.cyvatix.uled.tellink.TelinkLightService

fun backToMainScreen(view: View){
    ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
    TelinkLightService.Instance()?.idleMode(true)
}
