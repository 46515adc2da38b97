/*
 * Ends configuring: hides the progress cover and clears mIsConfiguring, which lets the toolbar's
 * back navigation act again.
 */
package com.cyvatix.uled.switches

import android.view.View
import android.widget.RelativeLayout
import com.cyvatix.uled.R

suspend fun updateMeshDone(self: ConfigSceneSwitchActivity) {
    self.findViewById<RelativeLayout>(R.id.pb_ly).visibility = View.GONE
    self.mIsConfiguring = false
}
