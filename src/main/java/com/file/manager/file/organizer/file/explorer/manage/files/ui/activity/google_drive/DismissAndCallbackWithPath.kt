/*
 * Closes the download dialog if the provider currently returns one, then delivers the saved file's
 * absolute path to the callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file.DownloadingFileDialog

import java.io.File

suspend fun dismissAndCallbackWithPath(
    downloadDialog: () -> DownloadingFileDialog?,
    callback: (String) -> Unit,
    newFile: File
) {
    downloadDialog()?.dismiss()
    callback(newFile.absolutePath)
}
