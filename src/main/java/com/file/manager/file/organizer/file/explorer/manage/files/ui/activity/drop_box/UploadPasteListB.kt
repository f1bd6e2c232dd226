/*
 * Uploads the queued copy/move paths to breadCrumbPath on Dropbox, then clears the queue on the
 * main thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DropBoxActivity.uploadPasteListB() {
    // A null queue becomes an empty list; the shown progress adds operationId, so 3 plus 2 reads 5
    // of total.
    dropBoxViewModel.dropboxApiWrapper.uploadFolderList(
        true,
        managerStateViewModel.copyMovePaths()?.map { it.toFileDirItem() } ?: emptyList(),
        breadCrumbPath
    ) { operationId, progress, total ->
        this.myDialog?.updateProgress(progress + operationId to total)
    }
    withContext(Dispatchers.Main) {
        clearCopyMoveListOperation()
    }
}
