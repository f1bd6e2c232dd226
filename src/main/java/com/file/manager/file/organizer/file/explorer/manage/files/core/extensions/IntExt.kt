/*
 * Converts an Int dp value to pixels by display density, or resolves an Int resource id to a
 * drawable or colour.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue

import androidx.core.content.ContextCompat

fun Int.dpToPx(context: Context): Int {
    val metrics: DisplayMetrics = context.resources.displayMetrics
    // Truncates: 3 dp at density 1.5 gives 4.5, then 4.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), metrics).toInt()
}

fun Int.asDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, this)
fun Int.asColor(context: Context): Int = ContextCompat.getColor(context, this)
