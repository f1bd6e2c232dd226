// Stand-in for simplemobiletools-commons: extensions/Activity.kt (keyboard, open/share/set-as intents, delete).
package com.simplemobiletools.commons.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import androidx.core.content.FileProvider
import com.simplemobiletools.commons.R
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.simplemobiletools.commons.models.FileDirItem
import java.io.File

fun Activity.showKeyboard(et: EditText) {
    et.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.hideKeyboard() = hideKeyboard(currentFocus ?: View(this))

fun Activity.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    view.clearFocus()
}

// Files go out through the app's FileProvider, "<applicationId>.provider".
private fun Activity.uriOf(path: String, applicationId: String): Uri =
    FileProvider.getUriForFile(this, "$applicationId.provider", File(path))

private fun mimeOf(path: String) =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.getFilenameExtension().lowercase()) ?: "*/*"

private fun Activity.launch(intent: Intent, chooser: Boolean) {
    // Only ActivityNotFoundException is caught in this stub, so other exceptions from
    // startActivity propagate, where the library shows them in an error toast.
    try {
        startActivity(if (chooser) Intent.createChooser(intent, null) else intent)
    } catch (e: ActivityNotFoundException) {
        toast(R.string.no_app_found_to_share)
    }
}

fun Activity.openPathIntent(path: String, forceChooser: Boolean, applicationId: String) {
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uriOf(path, applicationId), mimeOf(path))
    launch(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), forceChooser)
}

fun Activity.sharePathIntent(path: String, applicationId: String) = sharePathsIntent(listOf(path), applicationId)

fun Activity.sharePathsIntent(paths: List<String>, applicationId: String) {
    val uris = paths.mapTo(ArrayList()) { uriOf(it, applicationId) }
    val intent = if (uris.size == 1) {
        Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
    } else {
        Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    }
    val types = paths.map(::mimeOf).distinct()
    intent.type = types.singleOrNull() ?: types.map { it.substringBefore('/') }.distinct().singleOrNull()?.let { "$it/*" } ?: "*/*"
    launch(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), true)
}

fun Activity.setAsIntent(path: String, applicationId: String) {
    val intent = Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(uriOf(path, applicationId), mimeOf(path))
    launch(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), true)
}

fun Activity.shareTextIntent(text: String) =
    launch(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), true)

// Deletes off the main thread; the callback runs on it with whether any item was deleted.
fun Activity.deleteFiles(files: List<FileDirItem>, allowDeleteFolder: Boolean = false, callback: ((wasSuccess: Boolean) -> Unit)? = null) =
    ensureBackgroundThread {
        val deleted = files.map { it.path }.filter { deletePath(it, allowDeleteFolder) }
        rescanPaths(deleted)
        runOnUiThread { callback?.invoke(deleted.isNotEmpty()) }
    }
