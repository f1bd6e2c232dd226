/*
 * Sends progress to the activity's dialog, if there is one, as imageIndex paired with the
 * copyMoveGoogleFiles count, or 0 when that list is null.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

/**
 * Update dialogbox for progress showing
 */
internal fun updateUploadProgress(activity: DropBoxActivity, imageIndex: Int) {
    activity.myDialog?.updateProgress(
        imageIndex to (activity.managerStateViewModel.copyMoveGoogleFiles()?.size ?: 0)
    )
}
