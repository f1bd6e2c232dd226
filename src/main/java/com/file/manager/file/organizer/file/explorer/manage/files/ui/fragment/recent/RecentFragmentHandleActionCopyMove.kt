/*
 * Starts copying or moving the selected recent files to a destination the user picked. It first
 * stores the selection's paths in the shared manager-state view model, then clears the fragment's
 * selection, then opens the activity that matches the chosen CopyMoveType. Internal, external and
 * USB targets share StorageActivity and differ only in the "type" extra, while FTP, Google Drive
 * and Dropbox each open their own screen.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

class RecentFragmentHandleActionCopyMove(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: RecentFragment
) : (CopyMoveType) -> Unit {
    override fun invoke(it: CopyMoveType) {
        // The paths are stored before any screen opens, so the destination can read them from the
        // shared view model. A selected file with a null path makes the !! throw here, before the
        // selection is cleared.
        fragment.managerStateViewModel.updateCopyMoveDetails(
            Triple(
                false, CopyMoveType.INTERNAL_STORAGE,
                selectedFiles.map { documentFile -> documentFile.path!! }
            )
        )
        // The selection is cleared whichever branch below runs, including the empty else.
        fragment.destroySelection()
        // Each branch needs a live activity: when the fragment is detached, fragment.activity is
        // null and nothing starts, though the paths stay stored. Any CopyMoveType value without a
        // branch falls to the empty else.
        when (it) {
            CopyMoveType.INTERNAL_STORAGE -> {
                // createIntent receives the storage kind as a "type" extra; the EXTERNAL and USB
                // branches differ only in that value.
                fragment.activity?.let { activity ->
                    activity.startActivity(
                        activity.createIntent(
                            StorageActivity::class.java,
                            "type" to "INTERNAL"
                        )
                    )
                }
            }

            CopyMoveType.EXTERNAL_STORAGE -> {
                fragment.activity?.let { activity ->
                    activity.startActivity(
                        activity.createIntent(
                            StorageActivity::class.java,
                            "type" to "EXTERNAL"
                        )
                    )
                }
            }

            CopyMoveType.USB -> {
                fragment.activity?.let { activity ->
                    activity.startActivity(
                        activity.createIntent(
                            StorageActivity::class.java,
                            "type" to "USB"
                        )
                    )
                }
            }

            // Remote destinations get no extras from this code; the selection reaches them only
            // through the view model state set above.
            CopyMoveType.FTP -> {
                fragment.activity?.let { activity ->
                    activity.startActivity(
                        activity.createIntent(
                            FTPConnectionActivity::class.java
                        )
                    )
                }
            }

            CopyMoveType.GOOGLE_DRIVE -> {
                fragment.activity?.let { activity ->
                    activity.startActivity(
                        activity.createIntent(
                            GoogleDriveActivity::class.java
                        )
                    )
                }
            }

            CopyMoveType.DROP_BOX -> {
                fragment.activity?.let { activity ->
                    activity.startActivity(
                        activity.createIntent(
                            DropBoxActivity::class.java
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
