/*
 * Handles the result of InsertSafeTask for the selected favorites. A non-empty list of SafeFolder
 * records is stored through the view model, and the selection is cleared. Then, on the UI thread,
 * the same paths are removed from favorites and recents and the unfiltered list is reloaded.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.simplemobiletools.commons.extensions.toast

class FavoriteInsertSafeCallback(
    private val fragment: FavoriteFragment,
    private val selectedFiles: List<BaseDocumentFile>
) : AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {
    override fun onPostExecute(result: List<SafeFolder>) {
        // An empty result changes nothing, so the selection and lists stay as they were.
        if (result.isNotEmpty()) {
            fragment.favoriteViewModel.insertSafeFolder(result)
            fragment.destroySelection()
            fragment.activity?.runOnUiThread {
                fragment.favoriteViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
                fragment.favoriteViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
                fragment.favoriteViewModel.loadData(null)
            }
        }
    }

    /**
     * A failure only posts a toast to the UI thread. Nothing is inserted, deleted or reloaded.
     */
    override fun onError(e: Throwable) {
        fragment.activity?.runOnUiThread {
            fragment.activity?.toast(fragment.getString(AppResources.string.failed_to_perform_action))
        }
    }
}
