/*
 * Handles the move destination the user picks for files selected on the archive screen. It follows
 * the same steps as the copy action, except that the stored request has its first flag set to
 * false. It records the selected paths in the manager view model, clears the selection, and then
 * starts the screen for the chosen destination.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

internal class ArchiveMoveAction(
    private val selectedFiles: List<BaseDocumentFile>,
    private val activity: ArchiveActivity
) : (CopyMoveType) -> Unit {
    /**
     * Every selected file must have a non-null path, because the !! in the stored list throws
     * before the selection is cleared or any screen opens.
     */
    override fun invoke(type: CopyMoveType) {
        // Store the selected paths for the pending transfer, then open the chosen destination
        activity.managerStateViewModel.updateCopyMoveDetails(Triple(false, CopyMoveType.INTERNAL_STORAGE, selectedFiles.map { it.path!! }))
        // The selection is cleared only after the paths have been read into the stored details.
        activity.destroySelection()
        // Internal storage, external storage and USB all open StorageActivity and differ only in
        // the "type" extra, while FTP, Google Drive and Dropbox each open their own screen with no
        // extras. Any other type opens nothing, but the details are already stored and the
        // selection is already cleared.
        when (type) {
            CopyMoveType.INTERNAL_STORAGE -> {
                activity.startActivity(
                    activity.createIntent(StorageActivity::class.java, "type" to "INTERNAL")
                )
            }

            CopyMoveType.EXTERNAL_STORAGE -> {
                activity.startActivity(
                    activity.createIntent(StorageActivity::class.java, "type" to "EXTERNAL")
                )
            }

            CopyMoveType.USB -> {
                activity.startActivity(
                    activity.createIntent(StorageActivity::class.java, "type" to "USB")
                )
            }

            CopyMoveType.FTP -> {
                activity.startActivity(
                    activity.createIntent(FTPConnectionActivity::class.java)
                )
            }

            CopyMoveType.GOOGLE_DRIVE -> {
                activity.startActivity(
                    activity.createIntent(GoogleDriveActivity::class.java)
                )
            }

            CopyMoveType.DROP_BOX -> {
                activity.startActivity(
                    activity.createIntent(DropBoxActivity::class.java)
                )
            }

            else -> Unit
        }
    }
}
