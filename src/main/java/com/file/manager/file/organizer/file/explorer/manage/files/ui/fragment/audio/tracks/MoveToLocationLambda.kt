/*
 * Starts a move of the selected tracks by storing their paths as pending move details in the
 * fragment's shared manager state view model, then opens the screen for the chosen destination. It
 * matches CopyToLocationLambda except that the first flag is false. The paths are copied into a
 * new list before the selection is cleared. The three storage kinds share StorageActivity with a
 * "type" extra, while FTP, Google Drive and Dropbox open their own activities with no extras.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

class MoveToLocationLambda(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: TracksFragment
) : (CopyMoveType) -> Unit {

    override fun invoke(type: CopyMoveType) {
        // false marks this as a move. The second element is INTERNAL_STORAGE whatever destination
        // was picked. A null path throws before anything else runs.
        fragment.managerStateViewModel.updateCopyMoveDetails(
            Triple(
                false,
                CopyMoveType.INTERNAL_STORAGE,
                mutableListOf<String>().apply { addAll(selectedFiles.map { it.path!! }) })
        )
        fragment.destroySelection()
        // A destination without a branch falls into the else case, so the move details stay stored
        // and the selection is cleared, but no screen opens.
        when (type) {
            CopyMoveType.INTERNAL_STORAGE -> {
                // A null activity, for example after the fragment is detached, skips the launch
                // silently.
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
