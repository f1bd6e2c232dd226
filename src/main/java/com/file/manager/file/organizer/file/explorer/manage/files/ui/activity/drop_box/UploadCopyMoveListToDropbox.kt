/*
 * Uploads the files queued for copy or move into the Dropbox folder currently shown, updates the
 * progress dialog as items finish, and then clears the queue on the main thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadCopyMoveListToDropbox(activity: DropBoxActivity) {
    val dropboxObj = activity.dropBoxViewModel.dropboxApiWrapper

    // A null path list becomes an empty list, so the upload call still runs.
    val files = activity.managerStateViewModel.copyMovePaths()?.map { it.toFileDirItem() }
        ?: emptyList()

    // Progress is reported as done + failed out of the total item count
    dropboxObj.uploadFolderList(true, files, activity.breadCrumbPath) { done, failed, total ->
        activity.myDialog?.updateProgress(done + failed to total)
    }
    // The clear runs only after uploadFolderList returns, and switches to Main because it touches
    // UI state.
    withContext(Dispatchers.Main) {
        activity.clearCopyMoveListOperation()
    }
}
