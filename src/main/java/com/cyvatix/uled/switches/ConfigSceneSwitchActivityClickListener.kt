/*
 * Wraps a lambda as a View.OnClickListener and passes it the clicked view, which may be null.
 */
package com.cyvatix.uled.switches

import android.view.View

class ClickListener(private val function: (view: View?) -> Unit) : View.OnClickListener{
    override fun onClick(v: View?) {
        function.invoke(v)
    }

}
