/*
 * Handles the user's choice of a copy destination. It collects the paths of the files it was
 * given, records a copy request for that destination in managerStateViewModel, ends the selection
 * mode, and opens the matching destination screen. The started intent carries at most a type
 * extra; the paths reach other code only through the shared view model.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

internal class ScreenShootCopyHandler(
    private val selectedFiles: List<BaseDocumentFile>,
    private val activity: ScreenShootActivity
) : (CopyMoveType) -> Unit {
    override fun invoke(p1: CopyMoveType) {
        val paths = ArrayList<String>()
        // path!! throws on any file without a path, so in that case nothing is recorded, the
        // selection stays, and no screen opens.
        selectedFiles.forEach { files ->
            paths.add(files.path!!)
        }
        // The Boolean is true here and false in ScreenShootMoveHandler, which is the only thing
        // that tells a copy from a move. The state is stored before startActivity, so it is
        // already set when the next screen is created.
        activity.managerStateViewModel.updateCopyMoveDetails(Triple(true, p1, paths))
        activity.destroySelection()
        // The three storage targets share StorageActivity and differ only by the "type" extra;
        // FTP, Google Drive and Dropbox open their own screens with no extras.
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
