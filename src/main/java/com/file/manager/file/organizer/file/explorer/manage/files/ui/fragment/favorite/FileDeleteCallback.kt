/*
 * Handles the result of moving the selected files to trash. When the task returns at least one
 * Trash entry, it records them through the view model and clears the fragment's selection. Then,
 * on the UI thread, it reloads the list and removes the deleted paths from favorites and recents.
 * A failure only shows a toast.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.simplemobiletools.commons.extensions.toast

/**
 * Callback for FileDeleteTask
 */
class FileDeleteCallback(
    private val fragment: FavoriteFragment,
    private val selectedFiles: List<BaseDocumentFile>,
) : AsyncCallback<List<Trash>, Pair<Double, Long>> {

    override fun onPostExecute(result: List<Trash>) {
        // An empty result does nothing: the selection stays active and the list is not reloaded.
        if (result.isNotEmpty()) {
            // Add trash folder
            fragment.favoriteViewModel.addTrashFolder(result)

            // Cancel selection
            fragment.destroySelection()

            // Update fragment's data
            fragment.activity?.runOnUiThread {
                fragment.favoriteViewModel.loadData(null)
                fragment.favoriteViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
                fragment.favoriteViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
            }
        }
    }

    /**
     * On error the selection and the list are left as they were.
     */
    override fun onError(e: Throwable) {
        fragment.activity?.runOnUiThread {
            fragment.activity?.toast(
                fragment.getString(R.string.failed_to_perform_action)
            )
        }
    }
}
