/*
 * Copies or moves one Google Drive file into the currently selected folder and tallies the result
 * in counters the caller shares across a batch. Each completion advances progress, counts a
 * success or an error, then has the activity refresh its status and UI with the current totals.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFile
import kotlin.jvm.internal.Ref

internal fun GoogleDriveActivity.copyOrMoveGoogleDriveFile(
    isToCopy: Boolean,
    iFile: BaseModel,
    totalFileCopied: Ref.IntRef,
    filesList: List<BaseModel>,
    errorInFileCopy: Ref.IntRef,
    successfullyCopiedFile: Ref.IntRef
) {
    if (isToCopy) {
        googleDriveViewModel.copy((iFile as GoogleDriveFile).id, iFile.title, currentSelectedFolder) { file, e ->
            myDialog?.updateProgress(totalFileCopied.element++ to filesList.size)
            // A null file with no exception still counts as an error.
            if (e != null || file == null) errorInFileCopy.element++ else successfullyCopiedFile.element++
            updateCopyStatusAndUI(
                true,
                successfullyCopiedFile.element,
                errorInFileCopy.element,
                filesList
            )
        }
    } else {
        // When move returns null, no listener is attached, so this file changes no counter and
        // triggers no UI update.
        googleDriveViewModel.move((iFile as GoogleDriveFile).id, currentSelectedFolder)
            ?.addOnCompleteListener { }
            ?.addOnSuccessListener {
                successfullyCopiedFile.element++
                myDialog?.updateProgress(totalFileCopied.element++ to filesList.size)
                updateCopyStatusAndUI(
                    false,
                    successfullyCopiedFile.element,
                    errorInFileCopy.element,
                    filesList
                )
            }
            ?.addOnFailureListener {
                errorInFileCopy.element++
                myDialog?.updateProgress(totalFileCopied.element++ to filesList.size)
                updateCopyStatusAndUI(
                    false,
                    successfullyCopiedFile.element,
                    errorInFileCopy.element,
                    filesList
                )
            }
    }
}
