package com.cyvatix.uled.curtain

import android.view.View

/**
 * Adapts a Kotlin function to a [View.OnClickListener].
 **/
class AutoConnectClickListener(val function: (view: View)->Unit) : View.OnClickListener{
    /**
     * Throws if Android passes a null view, because the wrapped function requires a non-null one.
     */
    override fun onClick(view: View?) {
        function.invoke(view!!)
    }
}
