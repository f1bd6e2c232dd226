/*
 * Creates and shows a downloading dialog, storing it in the shared reference so both the caller
 * and the dialog's own callback can reach it; that callback cancels the fragment's job and
 * dismisses the dialog.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file.DownloadingFileDialog
import kotlin.jvm.internal.Ref

internal suspend fun showDownloadingDialog(
    fragment: ConnectionExploreFragment,
    downloadDialog: Ref.ObjectRef<DownloadingFileDialog>
) {
    downloadDialog.element = DownloadingFileDialog.create {
        fragment.job?.cancel()
        downloadDialog.element?.dismiss()
    }
    downloadDialog.element?.show(fragment.childFragmentManager, "")
}
