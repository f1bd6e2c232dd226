/*
 * Receives the result of an async task that yields SafeFolder records. If the result is non-empty,
 * it saves the records, clears the selection, and then on the UI thread removes the selected paths
 * from the current category, favourites and recents before reloading. An error only shows a
 * failure toast on the UI thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.detail

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.simplemobiletools.commons.extensions.toast

import kotlin.Pair

class SafeFoldersCallback(private val activity: CategoryDetailActivity, private val selectedFiles: List<BaseDocumentFile>): AsyncCallback<List<SafeFolder>,Pair<Double,Long>>{
    override fun onPostExecute(result: List<SafeFolder>) {
        // An empty result stores nothing, removes nothing and shows no message.
        if (result.isNotEmpty()) {
            // This call and destroySelection run on the callback's own thread, outside the
            // UI-thread block below.
            activity.categoryViewModel.insertSafeFolder(result)
            activity.destroySelection()
            activity.runOnUiThread {
                // A null path is sent as an empty string. loadData is called last here, after the
                // three delete calls.
                activity.categoryViewModel.delete(activity.type, selectedFiles.map { it.path ?: "" })
                activity.categoryViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
                activity.categoryViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
                activity.categoryViewModel.loadData(activity.type)
            }
        }
    }

    override fun onError(e: Throwable) {
        activity.runOnUiThread {
            activity.toast(activity.getString(AppResources.string.failed_to_perform_action))
        }
    }

}
