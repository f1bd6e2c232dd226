/*
 * Handles the outcome of a task that yields SafeFolder records for the selected archives. An error
 * shows a failed-action toast on the UI thread. A non-empty result is saved through the view model
 * and the selection is cleared. Then, on the UI thread, the selected paths are removed from the
 * archive list, favourites and recents, and the list is reloaded.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.simplemobiletools.commons.extensions.toast

internal class SafeFolderSaveCallback(
    private val activity: ArchiveActivity,
    private val selectedFiles: MutableList<BaseDocumentFile>
) : AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {
    override fun onError(e: Throwable) {
        activity.runOnUiThread {
            activity.toast(
                activity.getString(AppResources.string.failed_to_perform_action),
            )
        }
    }

    override fun onPostExecute(result: List<SafeFolder>) {

        // An empty result skips every step, so the selection and the list stay as they were.
        if (result.isNotEmpty()) {
            activity.archiveViewModel.insertSafeFolder(result)
            // destroySelection runs on the thread that called onPostExecute, before the UI-thread
            // block below.
            activity.destroySelection()

            activity.runOnUiThread {
                // Null paths map to empty strings, and the same selectedFiles list supplies the
                // paths for delete, deleteFav and deleteRecent.
                activity.archiveViewModel.delete(
                    type = FileType.ARCHIVE,
                    paths = selectedFiles.map { it.path ?: "" }.toMutableList()
                )
                activity.archiveViewModel.loadData()
                activity.archiveViewModel.deleteFav(selectedFiles.map { it.path ?: "" }.toMutableList())
                activity.archiveViewModel.deleteRecent(selectedFiles.map { it.path ?: "" }
                    .toMutableList())
            }
        }
    }
}
