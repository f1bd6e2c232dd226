/*
 * Handles the destination the user picks for copying or moving the selected files. It first stores
 * the selected paths in the shared manager state view model and clears the fragment's selection.
 * Then it opens the screen matching the picked destination: the storage screen tagged INTERNAL,
 * EXTERNAL or USB, or the FTP, Google Drive or Dropbox screens. Saving comes before any launch, so
 * the shared state already holds the paths when the next screen starts.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

internal class CopyMoveTypeHandler(private val selectedFiles: List<BaseDocumentFile>, private val fragment: APKFragment) : Function1<CopyMoveType, Unit> {
    override fun invoke(type: CopyMoveType) {
        // Paths are read with a non-null assertion, so every selected file must have a path here,
        // unlike the other actions in this package, which substitute an empty string.
        val paths = selectedFiles.map { it.path!! }
        // The details are saved before the selection is destroyed and before any activity is
        // started.
        fragment.managerStateViewModel.updateCopyMoveDetails(Triple(false, CopyMoveType.INTERNAL_STORAGE, paths))
        fragment.destroySelection()
        // Each branch acts only while the fragment has an activity. If activity is null, nothing
        // opens, but the details are already saved and the selection cleared. Any other
        // CopyMoveType opens nothing.
        when (type) {
            CopyMoveType.INTERNAL_STORAGE -> {
                // Three destinations share StorageActivity and are told apart by the pair passed
                // to createIntent, for example ("type", "INTERNAL") here.
                fragment.activity?.let { context -> context.startActivity(context.createIntent(StorageActivity::class.java, Pair("type", "INTERNAL"))) }
            }

            CopyMoveType.EXTERNAL_STORAGE -> {
                fragment.activity?.let { context -> context.startActivity(context.createIntent(StorageActivity::class.java, Pair("type", "EXTERNAL"))) }
            }

            CopyMoveType.USB -> {
                fragment.activity?.let { context -> context.startActivity(context.createIntent(StorageActivity::class.java, Pair("type", "USB"))) }
            }

            CopyMoveType.FTP -> {
                fragment.activity?.let { context -> context.startActivity(context.createIntent(FTPConnectionActivity::class.java)) }
            }

            CopyMoveType.GOOGLE_DRIVE -> {
                fragment.activity?.let { context -> context.startActivity(context.createIntent(GoogleDriveActivity::class.java)) }
            }

            CopyMoveType.DROP_BOX -> {
                fragment.activity?.let { context -> context.startActivity(context.createIntent(DropBoxActivity::class.java)) }
            }

            else -> {}
        }
    }
}
