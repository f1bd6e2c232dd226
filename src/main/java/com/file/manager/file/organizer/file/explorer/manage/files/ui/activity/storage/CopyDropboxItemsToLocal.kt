/*
 * Downloads each Dropbox entry into the folder at the end of the breadcrumb and increments the
 * caller's shared counter for each entry. After each download it clears the pending copy/move list
 * and shows a success or partial-failure toast; only the toast step is switched to the main
 * thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import com.melvalio.musicplayer.extensions.showToast
import com.dropbox.core.v2.files.FolderMetadata
import com.dropbox.core.v2.files.Metadata
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.DownloadFileTaskResult
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun copyDropboxItemsToLocal(
    items: List<Metadata>,
    totalItemsToProcess: Ref.IntRef,
    activity: StorageActivity
) {
    items.forEach { path ->
        totalItemsToProcess.element++
        val destinationDir =
            if (path is FolderMetadata) File(activity.binding.breadCrumb.lastItem.path, path.name)
            else File(activity.binding.breadCrumb.lastItem.path)

        if (!destinationDir.exists()) {
            destinationDir.mkdirs()
        }
        val downloadResults = activity.dropBoxViewModel.dropboxApiWrapper.downloadContent(
            activity, path.pathLower, destinationDir,
            { _, _, _ ->  }
        )

        activity.clearCopyMoveListOperation()
        // A single non-Success result selects the failure toast, while an empty result list counts
        // as success.
        val allFilesSuccess = downloadResults.all { it is DownloadFileTaskResult.Success }
        withContext(Dispatchers.Main) {
            if (allFilesSuccess) {
                activity.showToast(activity.getString(AppResources.string.all_files_copied_successfully))
            } else {
                activity.showToast(activity.getString(AppResources.string.some_files_failed_to_copy))
            }
        }
    }

}
