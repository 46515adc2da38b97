/*
 * Extends the zxing capture screen with a manual entry path: a toolbar with a back arrow and a
 * text field whose confirm button hands a typed device code back to the caller. A code is accepted
 * only at exactly 12 characters; it is returned with result_type 1 and result_string under
 * RESULT_OK before the activity finishes, and any other entry shows a toast and keeps the screen
 * open.
 */
package com.cyvatix.uled.othersview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.util.StringUtils
import com.uuzuche.lib_zxing.activity.CaptureActivity

class MyScanActivity : CaptureActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every id looked up below has to exist in this layout.
        this.setContentView(R.layout.activtiy_myzxing)
        // The filter goes on the same field that the confirm button reads.
        StringUtils.initEditTextFilter(findViewById<EditText>(R.id.scan_device_code))
        findViewById<ImageView>(R.id.image_bluetooth).visibility = View.GONE
        findViewById<TextView>(R.id.toolbarTv).text = getString(R.string.scan_code)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_return)
        LogUtils.v("==============================进入MyScanActivity界面=======================================")
        findViewById<Button>(R.id.scan_confim).setOnClickListener {
            val editText: EditText = findViewById(R.id.scan_device_code)
            val toString: String = editText.editableText.toString()
            // For example an 11-character entry gets the toast, while a 12-character one is
            // returned to the caller.
            if (toString.isNotEmpty() && (toString.length == 12)) {
                val intent = Intent()
                intent.putExtra("result_type", 1)
                LogUtils.v("==================================传递的toString：$toString======================================================")
                intent.putExtra("result_string", toString)
                this.setResult(Activity.RESULT_OK, intent)
                finish()
                // finish only schedules closing, so this log still runs.
                LogUtils.v("$toString")
            }else{
                ToastUtils.showShort( getString(R.string.input_right_code))
            }
        }
    }
}
