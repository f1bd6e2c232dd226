/*
 * Receives the outcome of deleting the selected storage items. When at least one folder comes
 * back, it clears the selection, reloads the activity, drops the deleted paths from favorites and
 * recents, and then reloads the data.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.simplemobiletools.commons.extensions.toast

internal class DeleteSelectedCallback(
    private val activity: StorageActivity,
    private val selectedFiles: List<Storage>
) : AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {

    override fun onPostExecute(result: List<SafeFolder>) {
        // An empty result counts as nothing deleted, so there is no reload, no cleanup and no
        // error toast.
        if (result.isNotEmpty()) {
            activity.destroySelection()
            activity.runOnUiThread {
                activity.reload()
                // Both the favorites and recents cleanup use the paths of every selected item, not
                // only the folders returned in the result.
                activity.storageViewModel.deleteFav(selectedFiles.map { it.path })
                activity.storageViewModel.deleteRecent(selectedFiles.map { it.path })
                activity.storageViewModel.loadData(null)
            }
        }
    }

    override fun onError(e: Throwable) {
        activity.runOnUiThread {
            activity.toast(activity.getString(AppResources.string.failed_to_perform_action))
        }
    }

}
