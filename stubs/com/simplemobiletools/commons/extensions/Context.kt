// Stand-in for simplemobiletools-commons: extensions/Context.kt (toasts, config, clipboard, media scan).
package com.simplemobiletools.commons.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.simplemobiletools.commons.R
import com.simplemobiletools.commons.helpers.BaseConfig
import java.io.File

fun Context.toast(id: Int, length: Int = Toast.LENGTH_SHORT) = toast(getString(id), length)

/**
 * Shows the toast through the application context in every case, while the library's version skips
 * it for a finishing or destroyed activity and swallows any exception.
 */
fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(applicationContext, msg, length).show()
    } else {
        Handler(Looper.getMainLooper()).post { Toast.makeText(applicationContext, msg, length).show() }
    }
}

fun Context.showErrorToast(msg: String, length: Int = Toast.LENGTH_LONG) = toast("${getString(R.string.error)}: $msg", length)

val Context.baseConfig: BaseConfig get() = BaseConfig(this)

val Context.internalStoragePath: String get() = baseConfig.internalStoragePath

fun Context.copyToClipboard(text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, text))
}

fun Context.rescanPaths(paths: List<String>, callback: (() -> Unit)? = null) {
    if (paths.isEmpty()) {
        callback?.invoke()
        return
    }
    var left = paths.size
    MediaScannerConnection.scanFile(applicationContext, paths.toTypedArray(), null) { _, _ ->
        if (--left == 0) callback?.invoke()
    }
}

fun Context.rescanPath(path: String, callback: (() -> Unit)? = null) = rescanPaths(listOf(path), callback)

fun Context.scanPathRecursively(path: String, callback: (() -> Unit)? = null) =
    rescanPaths(File(path).walkTopDown().map { it.absolutePath }.toList(), callback)
