/*
 * Shows a permission-reason alert and a non-cancelable loading dialog; the caller owns the loading
 * Dialog object and passes the same instance to hide it.
 */
package com.cyvatix.uled.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.cyvatix.uled.R

object DialogUtils {

    fun showNoBlePermissionDialog(
        context: Context, positiveCallback: () -> Unit, negativeCallback: () -> Unit
    ) {
        // Only the two buttons run a callback; backing out of the alert runs neither.
        AlertDialog.Builder(context)
            .setMessage(R.string.require_permission_reason)
            .setPositiveButton(android.R.string.ok) { _, _ -> positiveCallback() }
            .setNegativeButton(R.string.exit) { _, _ -> negativeCallback() }
            .show()
    }

    fun showLoadingDialog(content: String, context: Context, loadDialog: Dialog) {
        val parent: LinearLayout
        val loadingDialog: Dialog
        val view = LayoutInflater.from(context).inflate(
                R.layout.dialogview, null
        ) //自定义布局应用的布局文件
        parent = view.findViewById<View>(R.id.dialog_view) as LinearLayout
        (view.findViewById<View>(R.id.tvContent) as TextView).text = content
        loadingDialog = loadDialog

        // The view is inflated on every call but attached only when the dialog is not showing, so
        // a second call while it is visible leaves the old text.
        if (!loadingDialog.isShowing) {

            loadingDialog.setCancelable(false)
            loadingDialog.setCanceledOnTouchOutside(false)
            loadingDialog.setContentView(parent)
            loadingDialog.show()
        }
    }

    fun hideLoadingDialog(loadDialog: Dialog) {
        loadDialog.dismiss()

    }
}
