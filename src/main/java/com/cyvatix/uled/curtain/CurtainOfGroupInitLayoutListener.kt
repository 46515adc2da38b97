package com.cyvatix.uled.curtain

import android.view.View
import android.view.ViewTreeObserver

/**
 * Removes itself from the view tree after the first layout pass.
 **/
class CurtainOfGroupInitLayoutListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener{
    /**
     * Unregisters on the first call, so later layout passes never reach this listener.
     */
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
