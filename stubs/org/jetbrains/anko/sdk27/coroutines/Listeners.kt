/*
 * Stand-in for Anko's sdk27 coroutines listeners (org.jetbrains.anko.sdk27.coroutines, served by no
 * registry here): onClick, which this app calls with a plain block run on the main thread.
 */
package org.jetbrains.anko.sdk27.coroutines

import android.view.View

fun View.onClick(handler: (v: View?) -> Unit) {
    setOnClickListener { v -> handler(v) }
}
