/*
 * Handles the choice of a copy/move destination for the selected search results, with the Triple
 * flag set to false. It stores the selected paths, the flag and the chosen CopyMoveType in the
 * shared ManagerStateViewModel, clears the selection, and then opens the screen for that
 * destination. The details are written before any screen is started, so they are already in the
 * shared state when it opens. Internal, external and USB storage all reuse StorageActivity with a
 * "type" extra, while FTP, Google Drive and Dropbox open their own screens.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

class SearchHandleActionCopyMoveFalse(
    private val selectedFiles: List<Storage>,
    private val activity: SearchActivity
) :
    (CopyMoveType) -> Unit {
    override fun invoke(it: CopyMoveType) {
        // Only the paths are kept: two selected entries give a two-element list of their path
        // strings.
        val details = selectedFiles.map { it.path }
        // The Triple is (false, destination, paths). SearchHandleActionCopyMoveTrue builds the
        // same Triple with true, and that flag is the only difference between the two classes.
        activity.managerStateViewModel.updateCopyMoveDetails(
            Triple(
                false, it, details
            )
        )
        // The details are a new list built by map, so clearing the selection here leaves the
        // stored paths unchanged.
        activity.destroySelection()
        // Any CopyMoveType not listed below starts no screen, but the details above have still
        // been stored.
        when (it) {
            CopyMoveType.INTERNAL_STORAGE -> {
                activity.startActivity(
                    createIntent(
                        activity, StorageActivity::class.java,
                        "type" to "INTERNAL"
                    )
                )
            }

            CopyMoveType.EXTERNAL_STORAGE -> {
                activity.startActivity(
                    createIntent(
                        activity, StorageActivity::class.java,
                        "type" to "EXTERNAL"
                    )
                )
            }

            CopyMoveType.USB -> {
                activity.startActivity(
                    createIntent(
                        activity, StorageActivity::class.java,
                        "type" to "USB"
                    )
                )
            }

            CopyMoveType.FTP -> {
                // open ftp selection screen
                activity.startActivity(
                    createIntent(
                        activity,
                        FTPConnectionActivity::class.java,
                    )
                )
            }

            CopyMoveType.GOOGLE_DRIVE -> {
                // open google drive selection screen
                activity.startActivity(
                    createIntent(
                        activity,
                        GoogleDriveActivity::class.java,
                    )
                )
            }

            CopyMoveType.DROP_BOX -> {
                // open drop box selection screen
                activity.startActivity(
                    createIntent(
                        activity,
                        DropBoxActivity::class.java,
                    )
                )
            }

            else -> {}
        }
    }

}
