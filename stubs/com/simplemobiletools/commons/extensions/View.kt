// Stand-in for simplemobiletools-commons: extensions/View.kt (visibility helpers).
package com.simplemobiletools.commons.extensions

import android.view.View

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beVisibleIf(beVisible: Boolean) = if (beVisible) beVisible() else beGone()

fun View.beGoneIf(beGone: Boolean) = beVisibleIf(!beGone)

fun View.isVisible() = visibility == View.VISIBLE

val View.isVisible: Boolean @JvmName("isVisibleOf") get() = isVisible()
