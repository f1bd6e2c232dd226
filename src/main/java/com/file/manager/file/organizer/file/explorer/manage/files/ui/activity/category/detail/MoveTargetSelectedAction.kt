/*
 * Handles the choice of a move destination in the same way as the copy action. The only difference
 * is the false flag in the shared state. The selected paths are stored, the selection is cleared,
 * and the destination screen opens. Storage targets reuse StorageActivity with a "type" extra;
 * FTP, Google Drive and Dropbox open their own screens.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.detail

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

import kotlin.Pair
import kotlin.Triple

internal class MoveTargetSelectedAction(private val selectedFiles: List<BaseDocumentFile>,
                                        private val activity: CategoryDetailActivity): (CopyMoveType) -> Unit {
    override fun invoke(copyMoveType: CopyMoveType) {
        // The false first element marks a move rather than a copy. The second element is
        // INTERNAL_STORAGE whatever was chosen. A null path in any selected file throws
        // NullPointerException before the selection is cleared.
        activity.managerStateViewModel.updateCopyMoveDetails(Triple(false,CopyMoveType.INTERNAL_STORAGE,selectedFiles.map { it.path!! }))
        // The path list was built by map above, so clearing the selection cannot empty it.
        activity.destroySelection()
        when (copyMoveType) {
            CopyMoveType.INTERNAL_STORAGE -> {
                // For example, choosing EXTERNAL_STORAGE starts StorageActivity with the extra
                // "type" = "EXTERNAL".
                activity.startActivity(
                    createIntent(
                        activity,
                        StorageActivity::class.java,
                        Pair("type", "INTERNAL")
                    )
                )
            }

            CopyMoveType.EXTERNAL_STORAGE -> {
                activity.startActivity(
                    createIntent(
                        activity,
                        StorageActivity::class.java,
                        Pair("type", "EXTERNAL")
                    )
                )
            }

            CopyMoveType.USB -> {
                activity.startActivity(
                    createIntent(
                        activity,
                        StorageActivity::class.java,
                        Pair("type", "USB")
                    )
                )
            }

            CopyMoveType.FTP -> {
                // No extra is sent for FTP, Google Drive or Dropbox.
                activity.startActivity(createIntent(activity, FTPConnectionActivity::class.java))
            }

            CopyMoveType.GOOGLE_DRIVE -> {
                activity.startActivity(createIntent(activity, GoogleDriveActivity::class.java))
            }

            CopyMoveType.DROP_BOX -> {
                activity.startActivity(createIntent(activity, DropBoxActivity::class.java))
            }
        }
    }
}
