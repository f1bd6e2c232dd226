// Stand-in for simplemobiletools-commons: extensions/Long.kt (size and date formatting).
package com.simplemobiletools.commons.extensions

import android.content.Context
import android.text.format.DateFormat
import java.text.DecimalFormat
import java.util.Calendar
import kotlin.math.log10
import kotlin.math.pow

fun Long.formatSize(): String {
    if (this <= 0) return "0 B"
    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    val group = (log10(toDouble()) / log10(1024.0)).toInt()
    return "${DecimalFormat("#,##0.#").format(this / 1024.0.pow(group))} ${units[group]}"
}

fun Long.formatDate(context: Context): String {
    val time = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"
    val cal = Calendar.getInstance().apply { timeInMillis = this@formatDate }
    // The date pattern is fixed here, where the library takes it from its settings.
    return DateFormat.format("dd.MM.yyyy, $time", cal).toString()
}
