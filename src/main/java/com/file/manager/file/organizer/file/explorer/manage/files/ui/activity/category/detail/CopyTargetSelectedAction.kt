/*
 * Handles the choice of a copy destination. It records the selected paths as a pending copy in the
 * shared manager state, clears the screen's selection, and then opens the screen for the chosen
 * destination. Internal, external and USB storage all open StorageActivity and differ only in the
 * "type" extra. FTP, Google Drive and Dropbox each open their own screen with no extra.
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

internal class CopyTargetSelectedAction(private val selectedFiles: List<BaseDocumentFile>,
                                        private val activity: CategoryDetailActivity): (CopyMoveType) -> Unit {
    override fun invoke(copyMoveType: CopyMoveType) {
        // In the Triple, true marks a copy; MoveTargetSelectedAction passes false. The second
        // element is INTERNAL_STORAGE for every choice, and the third lists every selected path in
        // order. A selected file with a null path throws NullPointerException here, before the
        // selection is cleared or any screen opens.
        activity.managerStateViewModel.updateCopyMoveDetails(Triple(true,CopyMoveType.INTERNAL_STORAGE,selectedFiles.map { it.path!! }))
        // The paths are already in their own mapped list, so clearing the selection here leaves
        // the pending copy unchanged.
        activity.destroySelection()
        when (copyMoveType) {
            CopyMoveType.INTERNAL_STORAGE -> {
                // For example, choosing USB starts StorageActivity with the extra "type" = "USB".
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
                // The remote branches pass no type extra; only the copy flag and paths stored
                // above describe the job.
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
