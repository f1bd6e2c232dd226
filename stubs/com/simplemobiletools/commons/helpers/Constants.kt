// Stand-in for simplemobiletools-commons: helpers/Constants.kt (type lists, SDK checks, background thread).
package com.simplemobiletools.commons.helpers

import android.os.Build
import android.os.Looper

val photoExtensions: Array<String> get() = arrayOf(".jpg", ".png", ".jpeg", ".bmp", ".webp", ".heic", ".heif", ".gif")
val videoExtensions: Array<String> get() = arrayOf(".mp4", ".mkv", ".webm", ".avi", ".3gp", ".mov", ".m4v", ".3gpp")
val audioExtensions: Array<String> get() = arrayOf(".mp3", ".wav", ".wma", ".ogg", ".m4a", ".opus", ".flac", ".aac", ".m4b")
val documentExtensions: Array<String> get() = arrayOf(".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".txt")
val apkExtensions: Array<String> get() = arrayOf(".apk")
val archivesExtension: Array<String> get() = arrayOf(".zip", ".rar", ".7z", ".tar")

fun isQPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
fun isRPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
fun isTiramisuPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

fun ensureBackgroundThread(callback: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) Thread { callback() }.start() else callback()
}
