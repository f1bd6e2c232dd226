/*
 * Starts a move of the selected favorite items once the user picks a target type. It records the
 * paths as pending copy-move details in the shared manager-state view model, with false as the
 * first value to mark a move rather than a copy. It then clears the fragment's selection and opens
 * the screen for the chosen target. No files are moved here. The details are stored before any
 * screen starts, and the selection is cleared whichever branch follows.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

class FavoriteMoveTargetHandler(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: FavoriteFragment
) : (CopyMoveType) -> Unit {
    override fun invoke(type: CopyMoveType) {
        // A null path throws NullPointerException here, so neither the view model nor the
        // selection is touched.
        val selectedPaths = selectedFiles.map { it.path!! }
        fragment.managerStateViewModel.updateCopyMoveDetails(Triple(false, CopyMoveType.INTERNAL_STORAGE, selectedPaths))
        fragment.destroySelection()
        // StorageActivity serves internal, external and USB storage, distinguished only by the
        // type extra. Unlisted types, or a detached fragment, open no screen.
        when (type) {
            CopyMoveType.INTERNAL_STORAGE -> fragment.activity?.let { it.startActivity(it.createIntent(StorageActivity::class.java, "type" to "INTERNAL")) }
            CopyMoveType.EXTERNAL_STORAGE -> fragment.activity?.let { it.startActivity(it.createIntent(StorageActivity::class.java, "type" to "EXTERNAL")) }
            CopyMoveType.USB -> fragment.activity?.let { it.startActivity(it.createIntent(StorageActivity::class.java, "type" to "USB")) }
            CopyMoveType.FTP -> fragment.activity?.let { it.startActivity(it.createIntent(FTPConnectionActivity::class.java)) }
            CopyMoveType.GOOGLE_DRIVE -> fragment.activity?.let { it.startActivity(it.createIntent(GoogleDriveActivity::class.java)) }
            CopyMoveType.DROP_BOX -> fragment.activity?.let { it.startActivity(it.createIntent(DropBoxActivity::class.java)) }
            else -> {}
        }
    }
}
