/*
 * Stores the selected documents' paths in managerStateViewModel with a false flag, clears the
 * selection, then opens the screen for the chosen destination. HandleActionCopyMoveTrue runs the
 * same steps and differs only in storing true as the flag. No paths travel in the intent. Only the
 * storage screens receive a type extra.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

class HandleActionCopyMoveFalse(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: DocumentFragment
) : (CopyMoveType) -> Unit {
    override fun invoke(it: CopyMoveType) {
        // Any selected file with a null path throws here, before anything is stored or the
        // selection is cleared.
        val directoriesList = selectedFiles.map { it.path!! }
        // The middle value is INTERNAL_STORAGE whatever destination is passed in, so the stored
        // details never carry the chosen type.
        fragment.managerStateViewModel.updateCopyMoveDetails(
            Triple(
                false,
                CopyMoveType.INTERNAL_STORAGE,
                directoriesList
            )
        )
        // Clearing the selection leaves the stored paths intact, since map already built a
        // separate list.
        fragment.destroySelection()
        // If the fragment has no activity, every branch launches nothing, yet the details above
        // remain stored. Destinations not listed reach else and likewise only store details.
        when (it) {
            // The three local kinds share StorageActivity and differ only in the type extra:
            // INTERNAL, EXTERNAL or USB.
            CopyMoveType.INTERNAL_STORAGE -> fragment.activity?.let { context ->
                context.startActivity(
                    context.createIntent(
                        StorageActivity::class.java,
                        "type" to "INTERNAL"
                    )
                )
            }

            CopyMoveType.EXTERNAL_STORAGE -> fragment.activity?.let { context ->
                context.startActivity(
                    context.createIntent(
                        StorageActivity::class.java,
                        "type" to "EXTERNAL"
                    )
                )
            }

            CopyMoveType.USB -> fragment.activity?.let { context ->
                context.startActivity(
                    context.createIntent(
                        StorageActivity::class.java,
                        "type" to "USB"
                    )
                )
            }

            // The remote destinations open their own activities with no extras.
            CopyMoveType.FTP -> fragment.activity?.let { context ->
                context.startActivity(
                    context.createIntent(
                        FTPConnectionActivity::class.java
                    )
                )
            }

            CopyMoveType.GOOGLE_DRIVE -> fragment.activity?.let { context ->
                context.startActivity(
                    context.createIntent(
                        GoogleDriveActivity::class.java
                    )
                )
            }

            CopyMoveType.DROP_BOX -> fragment.activity?.let { context ->
                context.startActivity(
                    context.createIntent(
                        DropBoxActivity::class.java
                    )
                )
            }

            else -> Unit
        }
    }
}
