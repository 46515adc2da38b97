/*
 * Shows the soft keyboard for the given EditText after a 200 ms pause; invoke suspends, so it must
 * run inside a coroutine.
 */
package com.cyvatix.uled.pir

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import kotlinx.coroutines.delay

class ShowKeyboardTask(private val textGp: EditText){
    suspend operator fun invoke() {
        delay(200)
        val inputManager = textGp.context.
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(textGp, 0)
    }
}
