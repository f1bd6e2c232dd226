/*
 * Resets the progress dialog to zero done out of filesPath.size.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

fun GoogleDriveActivity.startUploadProgress(filesPath: List<String>) {
    getMyDialog()?.updateProgress(0 to filesPath.size)
}
