/*
 * Shows two kinds of modal dialogs through one shared instance: a two-button tip built on the
 * app's own AlertDialog widget that reports which button was pressed, and a rename dialog whose
 * confirm button checks the typed name before passing it on. Each call builds a fresh dialog.
 */
package com.cyvatix.uled.util

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.cyvatix.uled.R
import com.cyvatix.uled.widget.AlertDialog

import org.jetbrains.anko.singleLine

//使用单例模式
class AlertDialogUtil {

    /**
     * tip提示dialog
     * @param msg 描述文字
     * @param title 标题
     * @param txtLeft 左边按钮文字  null默认:取消
     * @param txtRight 右边按钮文字  null默认:确认
     * @param mContext
     * @param block 回调     true：右按钮   false：左按钮
     */
    fun showTip(msg: String, title: String, txtLeft: String?, txtRight: String?, mContext: Context, block: (Boolean) -> Unit) {
        val dialog = AlertDialog(mContext)
        dialog.setScaleWidth(0.8)
        dialog.setMessage(msg)
        dialog.setTitle(title)
        // Each button dismisses the dialog first and then calls block with false for left and true
        // for right.
        dialog.setLeftButton(txtLeft ?: mContext.getString(R.string.cancel)) {
            dialog.dismiss()
            block(false)
        }
        dialog.setRightButton(txtRight ?: mContext.getString(R.string.confirm)) {
            dialog.dismiss()
            block(true)
        }
        dialog.show()
    }

    //修改名称
    fun showRenameDialog(context: Context, text: String, confirm: (String) -> Unit) {
        val contentView = View.inflate(context, R.layout.pop_rename, null)
        val editText = contentView?.findViewById<EditText>(R.id.pop_rename_edt)
        val cancelView = contentView?.findViewById<TextView>(R.id.pop_rename_cancel)
        val confirmView = contentView?.findViewById<TextView>(R.id.pop_rename_confirm)
        StringUtils.initEditTextFilter(editText)
        editText?.singleLine = true
        editText?.setText(text)
        val dialog = Dialog(context)
        dialog.setContentView(contentView!!)
        dialog.setCanceledOnTouchOutside(false)

        cancelView?.setOnClickListener { dialog.dismiss() }
        confirmView?.setOnClickListener {
            // Characters up to and including space are stripped from both ends only for the check;
            // the callback below gets the text as typed.
            val noBlankInputString = editText?.text.toString().trim { it <= ' ' }
            // When compileExChar returns true, a toast is shown and the dialog stays open so the
            // user can edit and retry.
            if (StringUtils.compileExChar(noBlankInputString)) {
                ToastUtils.showLong(context.getString(R.string.rename_tip_check))
                return@setOnClickListener
            }
            confirm(editText?.text.toString())
            dialog.dismiss()
        }

        dialog.show()
    }

    //使用单例模式
    companion object {
        private object SingletonHolder {
            val holder = AlertDialogUtil()
        }

        /**
         * The holder is read once when the companion initializes, so every caller shares one
         * AlertDialogUtil.
         */
        val instance: AlertDialogUtil = SingletonHolder.holder
    }
}
