/*
 * Downloads one Dropbox item off the main thread while a download dialog is shown, then opens the
 * file, closes the dialog, or dismisses it depending on the result.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.MultiBaseItem
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.DownloadFileTaskResult
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.downloading_file.DownloadingFileDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun DropBoxActivity.downloadDropBoxItem(
    scope: CoroutineScope,
    item: MultiBaseItem,
    downloadDialog: Ref.ObjectRef<DownloadingFileDialog?>,
    activity: DropBoxActivity,
    job: Ref.ObjectRef<Job?>
) {
    // The dialog is shown first on the main thread and given the same job and dialog references
    // that the later branches reuse.
    withContext(Dispatchers.Main) {
        activity.showDownloadDialog(job, downloadDialog)
    }
    // res is null when baseModel is null, and a baseModel that is not a DropBoxFile makes the cast
    // throw.
    val res = (item.baseModel as DropBoxFile?)?.let {
        activity.dropBoxViewModel.dropboxApiWrapper.download(
            activity, it
        )
    }
    // Anything other than Success or Error, including a null res, falls to the last branch.
    when (res) {
        is DownloadFileTaskResult.Success -> {
            val path = res.result.absolutePath
            // Only open the result if the download was not cancelled meanwhile
            if (scope.isActive) {
                withContext(Dispatchers.Main) {
                    activity.openDownloadedFile(downloadDialog, path)
                }
            }
        }

        is DownloadFileTaskResult.Error -> {
            // Error closes the dialog with closeDownloadDialog, while the fallback branch uses
            // dismissDownloadDialog instead.
            withContext(Dispatchers.Main) {
                closeDownloadDialog(downloadDialog)
            }
        }

        else -> {
            withContext(Dispatchers.Main) {
                dismissDownloadDialog(downloadDialog)
            }
        }
    }
}
