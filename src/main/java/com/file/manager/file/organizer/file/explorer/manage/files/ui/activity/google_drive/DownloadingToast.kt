/*
 * Builds a handler that closes the download dialog and shows the downloading-file toast.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import android.app.Activity

import com.melvalio.musicplayer.extensions.showToast
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file.DownloadingFileDialog

/**
 * The returned lambda ignores its Activity argument and uses the captured activity for both the
 * toast context and the message string.
 */
fun downloadingToast(activity: GoogleDriveActivity, downloadDialog: () -> DownloadingFileDialog?): (Activity) -> Unit = {
    downloadDialog()?.dismiss()
    showToast(
        context = activity,
        msg = activity.getString(AppResources.string.downloading_file)
    )
}
