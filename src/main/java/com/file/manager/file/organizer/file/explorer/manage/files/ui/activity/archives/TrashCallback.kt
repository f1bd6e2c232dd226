/*
 * Handles the result of a delete task, such as the FileDeleteTask in DeleteSelectedAction. Errors
 * show a failed-action toast on the UI thread. On success, any returned Trash records are added
 * through the view model and the selection is cleared. The selected paths are then removed from
 * the archive list, favourites and recents, and the list is reloaded.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.simplemobiletools.commons.extensions.toast

internal class TrashCallback(
    private val activity: ArchiveActivity,
    private val selectedFiles: MutableList<BaseDocumentFile>
) : AsyncCallback<List<Trash>, Pair<Double, Long>> {
    override fun onError(e: Throwable) {
        activity.runOnUiThread {
            activity.toast(
                activity.getString(AppResources.string.failed_to_perform_action),
            )
        }
    }

    override fun onPostExecute(result: List<Trash>) {
        // Unlike SafeFolderSaveCallback, an empty result still clears the selection and updates
        // the list; only the trash insert is skipped.
        if (result.isNotEmpty()) {
            activity.archiveViewModel.addTrashFolder(result)
        }
        // This call sits outside runOnUiThread, so it runs on the thread that delivered the
        // result.
        activity.destroySelection()
        activity.runOnUiThread {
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
