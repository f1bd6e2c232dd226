/*
 * Upload error handler that ignores every error it receives.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

internal object GoogleDriveActivityUploadErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
    }
}
