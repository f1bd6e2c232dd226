/*
 * Copies or moves each selected Drive item by starting one IO coroutine per item on the activity's
 * lifecycle scope, so items run at the same time and finish in any order. Files are handed to the
 * activity's copyOrMoveGoogleDriveFile. Folders go to the view model, which copies or moves their
 * contents into activity.currentSelectedFolder. The three IntRef counters are shared by every
 * coroutine and by the caller, and the folder branch changes them only on the main thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import androidx.lifecycle.lifecycleScope
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun copyMoveGoogleDriveFilesAndFolders(
    fileList: List<BaseModel>,
    activity: GoogleDriveActivity,
    isCopyOperation: Boolean,
    totalFileCountToCopy: Ref.IntRef,
    failedToCopyCount: Ref.IntRef,
    successfullyCopiedCount: Ref.IntRef,
) {
    fileList.forEach {

        // These two checks are separate, so an item that is neither a file nor a folder starts no
        // work and never moves any counter.
        if (it is GoogleDriveFile) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                activity.copyOrMoveGoogleDriveFile(
                    isCopyOperation,
                    it,
                    totalFileCountToCopy,
                    fileList,
                    failedToCopyCount,
                    successfullyCopiedCount
                )
            }
        }

        if (it is GoogleDriveFolder) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val value = if (isCopyOperation) {
                    activity.googleDriveViewModel.copyFolderContentsIntoFolder(
                        it.id,
                        destinationFolderId = activity.currentSelectedFolder
                    )
                } else {
                    activity.googleDriveViewModel.moveFolderContentsIntoFolder(
                        it.id,
                        destinationFolderId = activity.currentSelectedFolder
                    )
                }

                // Switch to the main thread so the dialog, the counters and the UI status are
                // updated one after another and not from IO threads.
                withContext(Dispatchers.Main) {
                    activity.myDialog?.updateProgress(
                        Pair(
                            totalFileCountToCopy.element++,
                            fileList.size
                        )
                    )

                    // Anything but true counts as a failure, including null if the call returns
                    // one.
                    if (value == true) {
                        successfullyCopiedCount.element++
                    } else {
                        failedToCopyCount.element++
                    }

                    activity.updateCopyStatusAndUI(
                        isCopyOperation,
                        successfullyCopiedCount.element,
                        failedToCopyCount.element,
                        fileList
                    )
                }

            }
        }
    }
}
