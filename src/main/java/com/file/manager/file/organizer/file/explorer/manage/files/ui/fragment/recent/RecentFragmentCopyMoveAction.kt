/*
 * Handles the user's choice of destination for copying or moving the selected recent files. It
 * first records the selected paths in the shared manager state and clears the fragment's
 * selection. It then opens the screen for the chosen destination. The three local kinds open the
 * storage screen with a type extra, and FTP, Google Drive and Dropbox each open their own
 * activity.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

internal class RecentFragmentCopyMoveAction(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: RecentFragment
) : (CopyMoveType) -> Unit {
    override fun invoke(selectedType: CopyMoveType) {
        // path!! throws if any selected file has a null path; the map runs before the call, so
        // nothing is stored and the selection is not cleared in that case.
        fragment.managerStateViewModel.updateCopyMoveDetails(
            copyMoveDetails = Triple(
                first = true,
                second = CopyMoveType.INTERNAL_STORAGE,
                third = selectedFiles.map { it.path!! })
        )
        fragment.destroySelection()
        // If the fragment has no activity, nothing is started, but the state update and selection
        // clear above have already happened; enum values not listed here also start nothing.
        when (selectedType) {
            CopyMoveType.INTERNAL_STORAGE -> {
                fragment.activity?.let {
                    it.startActivity(it.createIntent(StorageActivity::class.java, "type" to "INTERNAL"))
                }
            }

            CopyMoveType.EXTERNAL_STORAGE -> {
                fragment.activity?.let {
                    it.startActivity(it.createIntent(StorageActivity::class.java, "type" to "EXTERNAL"))
                }
            }

            CopyMoveType.USB -> {
                fragment.activity?.let {
                    it.startActivity(it.createIntent(StorageActivity::class.java, "type" to "USB"))
                }
            }

            CopyMoveType.FTP -> {
                fragment.activity?.let {
                    it.startActivity(it.createIntent(FTPConnectionActivity::class.java))
                }
            }

            CopyMoveType.GOOGLE_DRIVE -> {
                fragment.activity?.let {
                    it.startActivity(it.createIntent(GoogleDriveActivity::class.java))
                }
            }

            CopyMoveType.DROP_BOX -> {
                fragment.activity?.let {
                    it.startActivity(it.createIntent(DropBoxActivity::class.java))
                }
            }

            else -> {

            }
        }
    }
}
