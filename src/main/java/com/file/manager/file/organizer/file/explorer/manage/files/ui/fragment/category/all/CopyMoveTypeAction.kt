/*
 * Handles the user's choice of copy or move destination for the selected files. It first records
 * the selected paths in the shared manager state view model, then clears the fragment's selection,
 * then opens the activity for the chosen destination. Storage choices share StorageActivity and
 * are told apart by a "type" extra, while FTP, Google Drive and Dropbox each open their own
 * activity with no extra. Any other CopyMoveType value only records the details and clears the
 * selection.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

internal class CopyMoveTypeAction(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: AllFileFragment
) : ((CopyMoveType) -> Unit) {
    override fun invoke(it: CopyMoveType) {
        // Every selected file must have a non-null path: a null path throws here before the
        // details are stored or the selection is cleared. The triple always carries false and
        // INTERNAL_STORAGE, whichever destination was picked; only the opened activity reflects
        // the choice.
        fragment.managerStateViewModel.updateCopyMoveDetails(
            Triple(
                false,
                CopyMoveType.INTERNAL_STORAGE,
                selectedFiles.map { it.path!! },
            )
        )

        // Runs before navigation, and also when the fragment has no activity, so the selection is
        // cleared even if no screen opens.
        fragment.destroySelection()
        when (it) {
            // The three storage branches differ only in the "type" extra string (INTERNAL,
            // EXTERNAL or USB) that StorageActivity receives.
            CopyMoveType.INTERNAL_STORAGE -> fragment.activity?.let { activity ->
                activity.startActivity(
                    activity.createIntent(StorageActivity::class.java, Pair("type", "INTERNAL"))
                )
            }
            CopyMoveType.EXTERNAL_STORAGE -> fragment.activity?.let { activity ->
                activity.startActivity(
                    activity.createIntent(StorageActivity::class.java, Pair("type", "EXTERNAL"))
                )
            }
            CopyMoveType.USB -> fragment.activity?.let { activity ->
                activity.startActivity(
                    activity.createIntent(StorageActivity::class.java, Pair("type", "USB"))
                )
            }
            // The remote destinations are started with no extras, so the stored copy-move details
            // are the only place the selected paths are held.
            CopyMoveType.FTP -> fragment.activity?.let { activity ->
                activity.startActivity(
                    activity.createIntent(FTPConnectionActivity::class.java)
                )
            }
            CopyMoveType.GOOGLE_DRIVE -> fragment.activity?.let { activity ->
                activity.startActivity(
                    activity.createIntent(GoogleDriveActivity::class.java)
                )
            }
            CopyMoveType.DROP_BOX -> fragment.activity?.let { activity ->
                activity.startActivity(
                    activity.createIntent(DropBoxActivity::class.java)
                )
            }
            else -> {}
        }
    }

}
