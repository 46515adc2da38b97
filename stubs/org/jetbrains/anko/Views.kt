/*
 * Stand-in for Anko commons (org.jetbrains.anko, served by no registry here): the TextView
 * properties this app sets, singleLine and textColor.
 */
package org.jetbrains.anko

import android.widget.TextView

var TextView.singleLine: Boolean
    get() = maxLines == 1
    set(value) = setSingleLine(value)

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
