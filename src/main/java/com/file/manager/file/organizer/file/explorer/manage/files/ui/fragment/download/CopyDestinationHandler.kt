/*
 * Handles the choice of a copy destination for the files selected on the download screen. It
 * records the selected paths in the shared manager state view model, clears the selection, and
 * then starts the activity for the chosen destination, so the paths are stored before any
 * destination screen opens. Internal, external and USB storage share StorageActivity and differ
 * only in the "type" extra, while FTP, Google Drive and Dropbox each open their own activity.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import android.content.Context
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

class CopyDestinationHandler(private val selectedFiles: List<BaseDocumentFile>, private val fragment: DownloadFragment) : (CopyMoveType) -> Unit {
    override fun invoke(copyMoveType: CopyMoveType) {
        // The leading true is the only difference from MoveDestinationHandler, which passes false;
        // the `!!` throws on any null path before state is stored.
        fragment.managerStateViewModel.updateCopyMoveDetails(Triple(true, CopyMoveType.INTERNAL_STORAGE, selectedFiles.map { it.path!! }))
        fragment.destroySelection()

        // A detached fragment has a null activity, and any other enum value reaches the empty else
        // branch; in both cases nothing opens, though the state is already recorded.
        when (copyMoveType) {
            CopyMoveType.INTERNAL_STORAGE -> fragment.activity?.let { context: Context ->
                context.startActivity(context.createIntent(StorageActivity::class.java, Pair("type", "INTERNAL")))
            }

            CopyMoveType.EXTERNAL_STORAGE -> fragment.activity?.let { context: Context ->
                context.startActivity(context.createIntent(StorageActivity::class.java, Pair("type", "EXTERNAL")))
            }

            CopyMoveType.USB -> fragment.activity?.let { context: Context ->
                context.startActivity(context.createIntent(StorageActivity::class.java, Pair("type", "USB")))
            }
            CopyMoveType.FTP -> fragment.activity?.let { context: Context ->
                context.startActivity(context.createIntent(FTPConnectionActivity::class.java))
            }
            CopyMoveType.GOOGLE_DRIVE -> fragment.activity?.let { context: Context ->
                context.startActivity(context.createIntent(GoogleDriveActivity::class.java))
            }
            CopyMoveType.DROP_BOX -> fragment.activity?.let { context: Context ->
                context.startActivity(context.createIntent(DropBoxActivity::class.java))
            }

            else -> {}
        }
    }
}
