/*
 * Receives the result of an async task that yields Trash records. If the result is non-empty, it
 * adds them as trash entries, clears the selection, and on the UI thread reloads the category and
 * removes the selected paths from it, favourites and recents. On failure it shows a toast and
 * changes nothing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.detail

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.simplemobiletools.commons.extensions.toast

import kotlin.Pair

class TrashFolderCallback(private val activity: CategoryDetailActivity, private val selectedFiles: List<BaseDocumentFile>): AsyncCallback<List<Trash>,Pair<Double,Long>>{

    override fun onError(e: Throwable) {
        activity.runOnUiThread {
            activity.toast(activity.getString(AppResources.string.failed_to_perform_action))
        }
    }

    override fun onPostExecute(result: List<Trash>) {
        // An empty result leaves the lists, the selection and the trash untouched, with no
        // message.
        if (result.isNotEmpty()) {
            // This call and destroySelection run on the calling thread, before the UI-thread
            // block.
            activity.categoryViewModel.addTrashFolder(result)
            activity.destroySelection()
            activity.runOnUiThread {
                // Unlike SafeFoldersCallback, loadData comes before the delete calls here. A null
                // path is sent as an empty string.
                activity.categoryViewModel.loadData(activity.type)
                activity.categoryViewModel.delete(activity.type, selectedFiles.map { it.path ?: "" })
                activity.categoryViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
                activity.categoryViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
            }
        }
    }
}
