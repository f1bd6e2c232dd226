/*
 * Carries out the copy/move destination the user picked for the selected APK files. It records the
 * pending operation in the fragment's shared managerStateViewModel, clears the fragment's
 * selection, and then opens the screen for the chosen destination. The state update and the
 * selection clearing run for every CopyMoveType, including those that open no screen.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.CopyMoveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.createIntent
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.ftp_connections.FTPConnectionActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveActivity
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageActivity

internal class ApkCopyMoveAction(
    private val selectedFiles: List<BaseDocumentFile>,
    private val apkFragment: APKFragment
) : (CopyMoveType) -> Unit {

    override fun invoke(p1: CopyMoveType) {
        // The third element holds each selected file's path; path!! throws if any path is null,
        // and this happens before the selection is cleared or any screen opens.
        apkFragment.managerStateViewModel.updateCopyMoveDetails(
            Triple(
                first = true,
                second = CopyMoveType.INTERNAL_STORAGE,
                third = selectedFiles.map { it.path!! }
            )
        )
        apkFragment.destroySelection()
        // The three storage kinds share StorageActivity and differ only in the "type" extra
        // (INTERNAL, EXTERNAL or USB); FTP, Google Drive and Dropbox each open their own activity
        // with no extras.
        when (p1) {
            CopyMoveType.INTERNAL_STORAGE -> {
                // activity is null when the fragment is not attached, and then nothing is
                // launched, although the state was already recorded and the selection cleared.
                apkFragment.activity?.let {
                    it.startActivity(
                        it.createIntent(StorageActivity::class.java, "type" to "INTERNAL")
                    )
                }
            }

            CopyMoveType.EXTERNAL_STORAGE -> {
                apkFragment.activity?.let {
                    it.startActivity(
                        it.createIntent(StorageActivity::class.java, "type" to "EXTERNAL")
                    )
                }
            }

            CopyMoveType.USB -> {
                apkFragment.activity?.let {
                    it.startActivity(
                        it.createIntent(StorageActivity::class.java, "type" to "USB")
                    )
                }
            }

            CopyMoveType.FTP -> {
                apkFragment.activity?.let {
                    it.startActivity(
                        it.createIntent(FTPConnectionActivity::class.java)
                    )
                }
            }

            CopyMoveType.GOOGLE_DRIVE -> {
                apkFragment.activity?.let {
                    it.startActivity(
                        it.createIntent(GoogleDriveActivity::class.java)
                    )
                }
            }

            CopyMoveType.DROP_BOX -> {
                apkFragment.activity?.let {
                    it.startActivity(
                        it.createIntent(DropBoxActivity::class.java)
                    )
                }
            }

            else -> {}
        }
    }
}
