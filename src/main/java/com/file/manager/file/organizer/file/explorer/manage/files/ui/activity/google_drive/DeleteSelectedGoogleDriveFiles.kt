/*
 * Deletes the selected Drive items by asking the view model for one delete task each and counting
 * completions in the task listeners. When the count reaches the selection size, it shows one
 * summary toast, clears the selection and reloads the current folder. An empty selection starts
 * nothing and shows no toast.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import com.melvalio.musicplayer.extensions.showToast
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFolder

internal fun deleteSelectedGoogleDriveFiles(
    activity: GoogleDriveActivity,
    selectedFiles: List<BaseModel>
) {
    // Counts finished deletions, whether they succeeded or failed
    var deletedFileCount = 0
    // This flag lets a success that finishes last still report a partial failure. For example,
    // with three items, one failure and then two successes show the "some failed" message.
    var anyDeletionFailed = false
    selectedFiles.forEach {
        // Anything that is not a GoogleDriveFile is cast to GoogleDriveFolder. A null task gets no
        // listeners, so its item is never counted.
        activity.googleDriveViewModel.deleteTask(
            if (it is GoogleDriveFile) it.id else (it as GoogleDriveFolder).id
        )?.addOnSuccessListener {
            deletedFileCount++
            if (deletedFileCount == selectedFiles.size) {
                showToast(
                    context = activity,
                    activity.getString(
                        if (anyDeletionFailed) AppResources.string.some_files_failed_to_delete
                        else AppResources.string.all_files_deleted_successfully
                    )
                )
                activity.destroySelection()
                activity.openFolder()
            }
        }?.addOnFailureListener {
            // The flag is set before counting, so the final check on either path sees it.
            anyDeletionFailed = true
            deletedFileCount++
            if (deletedFileCount == selectedFiles.size) {
                showToast(
                    context = activity,
                    activity.getString(AppResources.string.some_files_failed_to_delete)
                )
                activity.destroySelection()
                activity.openFolder()
            }
        }
    }
}
