/*
 * Handles the result of a background action on files selected in the search screen. The action
 * yields a list of Trash entries, and its progress is reported as a (Double, Long) pair. On a
 * non-empty result it records the trash entries and clears the selection. It then drops the
 * selected paths from the view model's data, favourites and recents, and reloads.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.simplemobiletools.commons.extensions.toast

internal class SearchActivityActionCallback(
    private val activity: SearchActivity,
    private val selectedFiles: List<Storage>
) : AsyncCallback<List<Trash>, Pair<Double, Long>> {
    override fun onPreExecute() {
        super.onPreExecute()
    }

    override fun onProgress(result: Pair<Double, Long>) {
        super.onProgress(result)
    }

    /**
     * Failures only show a toast, posted through runOnUiThread so this can be called from any
     * thread.
     */
    override fun onError(error: Throwable) {
        activity.runOnUiThread {
            activity.toast(activity.getString(AppResources.string.failed_to_perform_action))
        }
    }

    override fun onPostExecute(result: List<Trash>) {
        // An empty result does nothing, so the selection stays and no list is touched.
        if (result.isNotEmpty()) {
            activity.searchViewModel.addTrashFolder(result)
            activity.destroySelection()
            // Only the view model updates inside this block are posted to the UI thread.
            // addTrashFolder and destroySelection above run on whatever thread calls
            // onPostExecute.
            activity.runOnUiThread {
                activity.searchViewModel.delete(selectedFiles.map { it.path })
                activity.searchViewModel.loadData(null)
                activity.searchViewModel.deleteFav(selectedFiles.map { it.path })
                activity.searchViewModel.deleteRecent(selectedFiles.map { it.path })
            }
        }
    }
}
