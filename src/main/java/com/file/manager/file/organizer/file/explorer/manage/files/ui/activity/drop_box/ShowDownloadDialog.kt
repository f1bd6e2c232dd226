/*
 * Creates the download progress dialog, stores it in the shared reference and shows it through the
 * activity's fragment manager.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file.DownloadingFileDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal suspend fun DropBoxActivity.showDownloadDialog(
    job: Ref.ObjectRef<Job?>,
    downloadDialog: Ref.ObjectRef<DownloadingFileDialog?>,
) {
    // The dialog is stored before show, so the cancel action, which shares this reference,
    // dismisses this same instance.
    downloadDialog.element = DownloadingFileDialog.create(CancelDownloadAction(job, downloadDialog))
    downloadDialog.element?.show(supportFragmentManager, "")
}
