/*
 * Starts a move of the selected entries, just as the copy handler does, but it records the paths
 * with false as the first element of the Triple. The paths go to the manager state view model, the
 * selection is cleared, and then the destination screen opens. Local targets reopen
 * StorageActivity with a "type" extra, while FTP, Google Drive and Dropbox open their activities
 * with no extras. Any other CopyMoveType only records the paths and clears the selection.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity

internal class SelectionMoveTargetHandler(
    private val selectedFiles: List<Storage>,
    private val activity: StorageActivity
) : (CopyMoveType) -> Unit {

    override fun invoke(target: CopyMoveType) {
        // The paths are copied into a new list, so destroySelection below cannot empty the
        // recorded move list.
        val selected = selectedFiles.map { it.path }
        activity.managerStateViewModel.updateCopyMoveDetails(
            Triple(
                false,
                CopyMoveType.INTERNAL_STORAGE,
                selected
            )
        )
        // Clearing happens before the when, so it runs for every target, even one with no screen
        // to open.
        activity.destroySelection()
        when (target){
            CopyMoveType.INTERNAL_STORAGE -> activity.apply {
                startActivity(
                    createIntent(
                        StorageActivity::class.java,
                        *arrayOf("type" to "INTERNAL")
                    )
                )
                // The internal and external branches finish this activity after launching the new
                // StorageActivity.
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

            // The USB branch does not call finish, so this screen stays on the back stack.
            CopyMoveType.USB -> activity.apply {
                startActivity(
                    createIntent(
                        StorageActivity::class.java,
                        *arrayOf("type" to "USB")
                    )
                )
            }

            CopyMoveType.FTP -> activity.startActivity(
                createIntent(
                    activity,
                    FTPConnectionActivity::class.java,
                    *arrayOf()
                )
            )

            // Here the cloud targets get no "type" extra, whereas the copy handler passes
            // "INTERNAL" to them.
            CopyMoveType.GOOGLE_DRIVE -> activity.startActivity(
                createIntent(
                    activity,
                    GoogleDriveActivity::class.java,
                    *arrayOf()
                )
            )

            CopyMoveType.DROP_BOX -> activity.startActivity(
                createIntent(
                    activity,
                    DropBoxActivity::class.java,
                    *arrayOf()
                )
            )

            else -> {}
        }
    }
}
