/*
 * Replaces the delete dialog with a confirmation for physically deleting the gateway; confirming
 * shows a loading dialog, sets isRestSuccess and calls deleteGwData.
 */
package com.cyvatix.uled.gateway

import androidx.appcompat.app.AlertDialog
import com.cyvatix.uled.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HardTimerTask(private val activity: GwEventListActivity) {

    fun run() {
        activity.showDialogDelete?.dismiss()
        activity.showDialogHardDeleteGw = AlertDialog.Builder(activity)
                .setMessage(R.string.delete_device_hard_tip)
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    // 网关物理删除
                    GlobalScope.launch(Dispatchers.Main) {
                        // The loading dialog is posted to the main thread through a coroutine.
                        activity.showLoadingDialog(activity.getString(R.string.please_wait))
                    }
                    activity.showDialogHardDelete?.dismiss()
                    // Set before the call so the activity's flag and the argument both read true.
                    activity.isRestSuccess = true
                    activity.deleteGwData(activity.isRestSuccess)
                }
                .setNegativeButton(R.string.btn_cancel, null)
                .show()
    }

}
