/*
 * Handles the user's choice of a move destination. The paths of the given files are recorded in
 * managerStateViewModel with a false flag and the chosen CopyMoveType, the selection is cleared,
 * and the screen for that destination is opened. The request is stored before startActivity, so it
 * is already set when the new screen is created.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

internal class ScreenShootMoveHandler(
    private val selectedFiles: List<BaseDocumentFile>,
    private val activity: ScreenShootActivity
) : (CopyMoveType) -> Unit {
    override fun invoke(p1: CopyMoveType) {
        val paths = ArrayList<String>()
        // The list follows selection order with one entry per file, duplicates kept; a null path
        // throws before any state changes.
        selectedFiles.forEach { files ->
            paths.add(files.path!!)
        }
        // Same Triple shape as the copy handler, with the flag false. The list is passed as built,
        // so an empty selection still records a move with no paths.
        activity.managerStateViewModel.updateCopyMoveDetails(Triple(false, p1, paths))
        activity.destroySelection()
        // Any CopyMoveType not listed below opens no screen, yet the move request stays recorded
        // and the selection is already cleared.
        when (p1) {
            CopyMoveType.INTERNAL_STORAGE -> {
                val internalStorage = activity.createIntent(
                    StorageActivity::class.java,
                    Pair("type", "INTERNAL")
                )
                activity.startActivity(internalStorage)
            }

            CopyMoveType.EXTERNAL_STORAGE -> {
                val internalStorage = activity.createIntent(
                    StorageActivity::class.java,
                    Pair("type", "EXTERNAL")
                )
                activity.startActivity(internalStorage)

            }

            CopyMoveType.USB -> {
                val internalStorage = activity.createIntent(
                    StorageActivity::class.java,
                    Pair("type", "USB")
                )
                activity.startActivity(internalStorage)
            }

            CopyMoveType.FTP -> {
                val ftpIntent = activity.createIntent(FTPConnectionActivity::class.java)

                activity.startActivity(ftpIntent)
            }

            CopyMoveType.GOOGLE_DRIVE -> {
                val googleDriveIntent = activity.createIntent(GoogleDriveActivity::class.java)

                activity.startActivity(googleDriveIntent)
            }

            CopyMoveType.DROP_BOX -> {
                val dropboxIntent = activity.createIntent(DropBoxActivity::class.java)

                activity.startActivity(dropboxIntent)
            }
            else -> {}
        }
    }
}
