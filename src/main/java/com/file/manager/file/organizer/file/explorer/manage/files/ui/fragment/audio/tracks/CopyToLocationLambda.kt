/*
 * Starts a copy of the selected tracks by storing their paths as pending copy details in the
 * fragment's shared manager state view model, then opens the screen for the chosen destination.
 * The paths are stored before the selection is cleared, and they go into a fresh list, so clearing
 * the selection does not empty the stored paths. Internal, external and USB storage all open
 * StorageActivity and differ only in the "type" extra. FTP, Google Drive and Dropbox open their
 * own activities with no extras.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

/**
 * Kept as a callback that receives the destination picked by the user; both constructor values are
 * held until it is invoked.
 */
class CopyToLocationLambda(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: TracksFragment
) : (CopyMoveType) -> Unit {

    override fun invoke(type: CopyMoveType) {
        // The first element, true, marks the operation as a copy, where MoveToLocationLambda
        // passes false. The second element is INTERNAL_STORAGE whatever destination was picked.
        // Any file with a null path throws here, before the selection is cleared or any screen
        // opens.
        fragment.managerStateViewModel.updateCopyMoveDetails(
            Triple(
                true,
                CopyMoveType.INTERNAL_STORAGE,
                mutableListOf<String>().apply { addAll(selectedFiles.map { it.path!! }) })
        )
        fragment.destroySelection()
        // A destination without a branch still leaves the copy details stored and the selection
        // cleared, but opens nothing.
        when (type) {
            CopyMoveType.INTERNAL_STORAGE -> {
                // If the fragment is detached, activity is null and no screen opens, though the
                // details were already stored.
                fragment.activity?.startActivity(
                    fragment.activity?.createIntent(
                        StorageActivity::class.java,
                        arrayOf("type" to "INTERNAL")
                    )
                )
            }

            CopyMoveType.EXTERNAL_STORAGE -> {
                fragment.activity?.startActivity(
                    fragment.activity?.createIntent(
                        StorageActivity::class.java,
                        arrayOf("type" to "EXTERNAL")
                    )
                )
            }

            CopyMoveType.USB -> {
                fragment.activity?.startActivity(
                    fragment.activity?.createIntent(
                        StorageActivity::class.java,
                        arrayOf("type" to "USB")
                    )
                )
            }

            CopyMoveType.FTP -> {
                fragment.activity?.startActivity(
                    fragment.activity?.createIntent(
                        FTPConnectionActivity::class.java,
                        emptyArray()
                    )
                )
            }

            CopyMoveType.GOOGLE_DRIVE -> {
                fragment.activity?.startActivity(
                    fragment.activity?.createIntent(
                        GoogleDriveActivity::class.java,
                        emptyArray()
                    )
                )
            }

            CopyMoveType.DROP_BOX -> {
                fragment.activity?.startActivity(
                    fragment.activity?.createIntent(DropBoxActivity::class.java, emptyArray())
                )
            }

            else -> {}
        }
    }

}
