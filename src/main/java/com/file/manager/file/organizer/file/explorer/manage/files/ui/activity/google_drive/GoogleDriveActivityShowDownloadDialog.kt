/*
 * Shows a download progress dialog whose callback cancels the running job and dismisses the
 * dialog, reached through a variable declared before the lambda.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file.DownloadingFileDialog

internal fun GoogleDriveActivity.showDownloadingFileDialog(): DownloadingFileDialog? {
    var dialog: DownloadingFileDialog? = null
    dialog = DownloadingFileDialog.create {
       job?.cancel()
        dialog?.dismiss()
    }
    dialog?.show(supportFragmentManager, "")
    return dialog
}
