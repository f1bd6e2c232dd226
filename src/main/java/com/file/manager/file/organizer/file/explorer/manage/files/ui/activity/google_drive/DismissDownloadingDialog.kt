/*
 * Dismisses the download dialog when the provider yields one; a null result makes this a no-op.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file.DownloadingFileDialog

suspend fun dismissDownloadingDialog(downloadDialog: () -> DownloadingFileDialog?) {
    downloadDialog()?.dismiss()
}
