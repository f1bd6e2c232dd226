/*
 * Starts a copy of the selected favorite items once the user picks a target type. It stores the
 * paths as pending copy-move details in the shared manager-state view model, clears the fragment's
 * selection, and then opens the screen for that target. The copy itself does not run here. The
 * first value of the triple is true, which separates a copy from the move handler's false. The
 * details are stored before any activity starts.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

class FavoriteCopyTargetHandler(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: FavoriteFragment
) : (CopyMoveType) -> Unit {
    override fun invoke(type: CopyMoveType) {
        // Every selected item must have a path. A null one throws NullPointerException here,
        // before any state is changed.
        val selectedPaths = selectedFiles.map { it.path!! }
        fragment.managerStateViewModel.updateCopyMoveDetails(Triple(true, CopyMoveType.INTERNAL_STORAGE, selectedPaths))
        // The selection is cleared for every type, including types that open no screen.
        fragment.destroySelection()
        // The three storage targets share StorageActivity and differ only by the type extra. Any
        // type without a branch opens nothing. No screen opens either when the fragment is
        // detached and activity is null.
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
