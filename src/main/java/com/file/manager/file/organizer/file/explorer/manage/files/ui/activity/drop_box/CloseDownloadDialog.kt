/*
 * Dismisses the download progress dialog held in the shared reference, and does nothing if none is
 * set.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file.DownloadingFileDialog
import kotlin.jvm.internal.Ref

internal suspend fun closeDownloadDialog(
    downloadDialog: Ref.ObjectRef<DownloadingFileDialog?>,
) {
    downloadDialog.element?.dismiss()
}
