/*
 * Closes the download progress dialog held in the shared reference, or does nothing if no dialog
 * has been stored there yet.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file.DownloadingFileDialog

import kotlin.jvm.internal.Ref

internal suspend fun ConnectionExploreFragment.dismissDownloadDialog(
    downloadDialog: Ref.ObjectRef<DownloadingFileDialog?>
) {
    downloadDialog.element?.dismiss()
}
