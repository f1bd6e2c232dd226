/*
 * Passes isActivityAlive the activity plus a handler from downloadingToast, which closes the
 * download dialog and shows the downloading-file toast when invoked.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file.DownloadingFileDialog

suspend fun checkActivityAlive(activity: GoogleDriveActivity, downloadDialog: () -> DownloadingFileDialog?) {
    isActivityAlive(activity, downloadingToast(activity, downloadDialog))
}
