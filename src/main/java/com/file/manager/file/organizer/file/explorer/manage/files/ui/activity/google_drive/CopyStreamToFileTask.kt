/*
 * Writes a Drive download stream into a local file, then switches to the main dispatcher to close
 * the download dialog and hand the file's absolute path to the callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file.DownloadingFileDialog

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun copyStreamToFileTask(
    stream: InputStream?,
    newFile: File,
    downloadDialog: () -> DownloadingFileDialog?,
    callback: (String) -> Unit
) {
    // A null stream skips copying, so the callback still fires if newFile already exists; use
    // closes both streams, and the copy buffer is 1024 bytes.
    stream?.use { input ->
        FileOutputStream(newFile).use { output ->
            input.copyTo(output, 1024)
        }
    }

    // Report the local path only if the copy produced a file and the job wasn't cancelled
    if (newFile.exists() && coroutineContext.isActive) {
        withContext(Dispatchers.Main) {
            dismissAndCallbackWithPath(downloadDialog, callback, newFile)
        }
    }
}
