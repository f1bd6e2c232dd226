/*
 * Dismisses the download progress dialog and then opens the downloaded file at the given local
 * path.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file.DownloadingFileDialog
import com.simplemobiletools.commons.extensions.openPathIntent
import kotlin.jvm.internal.Ref

internal suspend fun DropBoxActivity.openDownloadedFile(
    downloadDialog: Ref.ObjectRef<DownloadingFileDialog?>,
    result: String,
) {
    // The dialog is dismissed before launching, so it does not stay open behind the opened file.
    downloadDialog.element?.dismiss()
    openPathIntent(result, true, "com.file.manager.file.organizer.file.explorer.manage.files")
}
