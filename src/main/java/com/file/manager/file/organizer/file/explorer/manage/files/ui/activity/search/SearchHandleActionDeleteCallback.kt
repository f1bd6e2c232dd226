/*
 * Reacts to the end of a delete task for the selected search results. A non-empty list of
 * SafeFolder records is saved through the search view model and selection mode ends. Then the
 * selected paths are passed to delete, deleteFav and deleteRecent before an unfiltered reload.
 * Errors show a failure toast on the UI thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.simplemobiletools.commons.extensions.toast

class SearchHandleActionDeleteCallback(
    private val activity: SearchActivity,
    private val selectedFiles: List<Storage>
) :
    AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {
    override fun onPreExecute() {
        super.onPreExecute()
    }

    override fun onProgress(data: Pair<Double, Long>) {
        super.onProgress(data)
    }

    override fun onPostExecute(result: List<SafeFolder>) {
        // An empty result skips every step, including clearing the selection, so nothing on screen
        // changes.
        if (result.isNotEmpty()) {
            activity.searchViewModel.insertSafeFolder(result)
            activity.destroySelection()
            // insertSafeFolder and destroySelection run on the calling thread. The list updates
            // and the reload are posted to the UI thread.
            activity.runOnUiThread {
                activity.searchViewModel.delete(selectedFiles.map { it.path })
                activity.searchViewModel.deleteFav(selectedFiles.map { it.path })
                activity.searchViewModel.deleteRecent(selectedFiles.map { it.path })
                activity.searchViewModel.loadData(null)
            }
        }
    }

    override fun onError(e: Throwable) {
        activity.runOnUiThread {
            activity.toast(activity.getString(AppResources.string.failed_to_perform_action))
        }
    }

}
