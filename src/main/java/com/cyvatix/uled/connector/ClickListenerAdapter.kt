/*
 * Bridges a Kotlin view function to Android's OnClickListener by forwarding every click to it.
 */
package com.cyvatix.uled.connector

import android.view.View

class ClickListenerAdapter(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        function.invoke(view)
    }
}
