/*
 * Callback that stops the activity's running job and empties its copy/move list.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import kotlin.jvm.internal.Lambda

internal class CancelDriveUploadAction(private val driveActivity: GoogleDriveActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // A null job skips the cancel, but the list is still cleared.
        driveActivity.job?.cancel()
        driveActivity.clearCopyMoveListOperation()
    }
}
