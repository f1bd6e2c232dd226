/*
 * Cancels a download job, then dismisses its progress dialog, when run as a callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file.DownloadingFileDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal class CancelDownloadAction(
    private val job: Ref.ObjectRef<Job?>,
    private val downloadDialog: Ref.ObjectRef<DownloadingFileDialog?>,
) : () -> Unit {

    override fun invoke() {
        // Both holders are read at call time, so values assigned after construction are used, and
        // null elements are skipped.
        job.element?.cancel()
        downloadDialog.element?.dismiss()
    }
}
