/*
 * Turns Long values into display text or scaled numbers: byte counts, epoch timestamps and
 * millisecond durations. Size helpers find their unit group from base-10 logarithms in base 1000
 * or 1024. Date helpers scale the input to milliseconds and format it with English-locale
 * patterns. No state is shared between the functions.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.extensions

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

fun Long.sizeThousand(): Long {
    if (this <= 0) return 0
    // The group is the floor of log base 1000, so 2,500,000 gives group 2 and returns 2.
    val digitGroups = (log10(this.toDouble()) / log10(1000.0)).toInt()
    return (this.toDouble() / (1000.0.pow(digitGroups.toDouble()))).toLong()
}

fun Long.sizeMB(): Long {
    if (this <= 0) return 0
    val mb = 1024 * 1024
    // Integer division truncates, so 1.9 MB of bytes gives 1.
    return (this/mb)
}

fun Long.formatSize(): String {
    if (this <= 0) return "0 B"
    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    // 1536 bytes gives log1024 of about 1.06, so group 1 and the text "1.5 kB".
    val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt()
    return DecimalFormat("#,##0.#").format(this / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
}

fun Long.formatDate(multiply: Int = 1000): String {
    val calendar= Calendar.getInstance()
    // The default 1000 treats the value as seconds. Pass 1 for milliseconds.
    calendar.timeInMillis= this * multiply
    return SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(calendar.time)
}

fun Long.formatTimeSeconds(): String {
    val calendar = Calendar.getInstance()
    calendar.setTimeInMillis(this * 1000)
    return SimpleDateFormat("hh:mm:ss aa", Locale.ENGLISH).format(calendar.time)
}

fun Long.formatTime(multiply: Int = 1000): String {
    val calendar= Calendar.getInstance()
    calendar.timeInMillis= this * multiply
    return SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(calendar.time)
}

fun Long.toPercentage(maxValue: Long): Float{
    // Float division, so a maxValue of 0 yields Infinity or NaN rather than throwing.
    return ((this.toFloat()/maxValue)*100f)
}

fun Long.roundOffDecimal(): Double {
    val df = DecimalFormat("#.##")
    df.roundingMode = RoundingMode.FLOOR
    return df.format(this).toDouble()
}

fun Long.formatSizeThousand(): String {
    if (this <= 0) return "0 B"
    val units = arrayOf("B", "kB", "MB", "GB", "TB")
    val digitGroups = (log10(this.toDouble()) / log10(1000.0)).toInt()
    return DecimalFormat("#,##0.#").format(this / 1000.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
}

fun Long.getTimeAgo(): String? {
    var inputTimestamp = this
    val currentTimestamp = System.currentTimeMillis()

    // Values below this threshold are treated as seconds
    if (inputTimestamp < 1000000000000L) {
        inputTimestamp *= 1000
    }

    // Timestamps in the future and non-positive ones give null.
    if (inputTimestamp > currentTimestamp || inputTimestamp <= 0) {
        return null
    }

    val timeDifference = currentTimestamp - inputTimestamp

    return when {
        timeDifference < 60 * 1000 -> "just now"
        timeDifference < 2 * 60 * 1000 -> "a minute ago"
        // 125 s gives "2 minutes ago". From 50 up to 90 minutes the text is "an hour ago".
        timeDifference < 50 * 60 * 1000 -> "${timeDifference / (60 * 1000)} minutes ago"
        timeDifference < 90 * 60 * 1000 -> "an hour ago"
        // 3.5 hours truncates to "3 hours ago".
        timeDifference < 24 * 60 * 60 * 1000 -> "${timeDifference / (60 * 60 * 1000)} hours ago"
        timeDifference < 48 * 60 * 60 * 1000 -> "yesterday"
        else -> {
            val calendar= Calendar.getInstance()
            calendar.timeInMillis= inputTimestamp
            SimpleDateFormat("dd MMM yy", Locale.ENGLISH).format(calendar.time)
        }
    }
}

fun Long.formatDuration(): String {
    val millis: Long = this
    // 3,725,000 ms becomes "01:02:05". 65,000 ms has no hours, so it becomes "01:05".
    val hours = millis / 3600000
    val minutes = millis % 3600000 / 60000
    val seconds = millis % 60000 / 1000
    return if (hours > 0) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}

fun Long.getSizeRange(): String {
    // Integer division, so 10.5 MB becomes 10. Because when takes the first match, exactly 10
    // falls in "1-10 MB".
    val sizeInMB = (this / (1024 * 1024))
    return when {
        sizeInMB < 1 -> "Less than 1 MB"
        sizeInMB in 1..10 /* MB */ -> "1-10 MB"
        sizeInMB in 10..20 /* MB */ -> "10-20 MB"
        sizeInMB in 20..100 /* MB */ -> "20-100 MB"
        sizeInMB in 100..1024 /* MB */ -> "100 MB - 1 GB"
        else -> "> 1 GB"
    }
}

fun Long.gbToMB(): Long {
    if (this <= 0) return 0
    // Treats the value as GB and returns MB at 1024 per GB. Zero or negative input returns 0.
    return this*1024
}
