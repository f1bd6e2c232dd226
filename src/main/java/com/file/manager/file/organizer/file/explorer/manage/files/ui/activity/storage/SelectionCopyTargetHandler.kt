/*
 * Starts a copy of the selected entries. It stores their paths in the manager state view model
 * with true as the first element of the Triple (the move handler passes false), clears the
 * selection, then opens the screen for the chosen destination. The local storage targets reopen
 * StorageActivity with a "type" extra, and FTP, Google Drive and Dropbox open their own
 * activities. Any other CopyMoveType only records the paths and clears the selection.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity

internal class SelectionCopyTargetHandler(
    private val selectedFiles: List<Storage>,
    private val activity: StorageActivity
) : (CopyMoveType) -> Unit {

    override fun invoke(target: CopyMoveType) {
        // The paths are mapped into a new list first, so clearing the selection afterwards does
        // not change what was recorded.
        val selected = selectedFiles.map { it.path }
        activity.managerStateViewModel.updateCopyMoveDetails(
            Triple(
                true,
                CopyMoveType.INTERNAL_STORAGE,
                selected
            )
        )
        // The selection is cleared before navigation on every branch, including the else branch
        // that opens nothing.
        activity.destroySelection()
        when (target) {
            CopyMoveType.INTERNAL_STORAGE -> activity.apply {
                startActivity(
                    createIntent(
                        StorageActivity::class.java,
                        *arrayOf("type" to "INTERNAL")
                    )
                )
                // Internal and external targets close this activity after starting the new one, so
                // the back stack holds a single storage screen.
                finish()
            }

            CopyMoveType.EXTERNAL_STORAGE -> activity.apply {
                startActivity(
                    createIntent(
                        StorageActivity::class.java,
                        *arrayOf("type" to "EXTERNAL")
                    )
                )
                finish()
            }

            // The USB target leaves this activity open beneath the new StorageActivity.
            CopyMoveType.USB -> activity.apply {
                startActivity(
                    createIntent(
                        StorageActivity::class.java,
                        *arrayOf("type" to "USB")
                    )
                )
            }

            // FTP gets no extras, unlike Google Drive and Dropbox, which receive "type" set to
            // "INTERNAL" here.
            CopyMoveType.FTP -> activity.startActivity(
                createIntent(
                    activity,
                    FTPConnectionActivity::class.java,
                    *arrayOf()
                )
            )

            CopyMoveType.GOOGLE_DRIVE -> activity.startActivity(
                createIntent(
                    activity,
                    GoogleDriveActivity::class.java,
                    *arrayOf("type" to "INTERNAL")
                )
            )

            CopyMoveType.DROP_BOX -> activity.startActivity(
                createIntent(
                    activity,
                    DropBoxActivity::class.java,
                    *arrayOf("type" to "INTERNAL")
                )
            )

            else -> {}
        }
    }
}
