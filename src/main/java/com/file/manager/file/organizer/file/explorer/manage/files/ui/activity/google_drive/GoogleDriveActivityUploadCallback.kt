/*
 * Callback run for each item that finishes uploading to Drive: it bumps the shared success
 * counter, sends done/total to the progress dialog and, for a move, deletes the local file.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import java.io.File
import java.util.concurrent.atomic.AtomicInteger

internal class GoogleDriveActivityUploadCallback(
    private val successCount: AtomicInteger,
    private val activity: GoogleDriveActivity,
    private val totalItemsCount: AtomicInteger,
    private val isCopyOperation: Boolean,
    private val currentItem: File
) : (com.google.api.services.drive.model.File) -> Unit {

    override fun invoke(file: com.google.api.services.drive.model.File) {
        successCount.incrementAndGet()
        // For example, the third success out of five items shows 3 to 5.
        activity.getMyDialog()?.updateProgress(successCount.get() to totalItemsCount.get())
        if (!isCopyOperation) {
            currentItem.delete()
        }
    }
}
