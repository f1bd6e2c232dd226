/*
 * Receives the outcome of the safe-folder insert task for the selected files. On a non-empty
 * result it stores the returned safe folders, clears the selection, then on the UI thread removes
 * the files' paths from favourites, recents and the current category and reloads that category. An
 * empty result changes nothing. A failure shows a toast on the UI thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.simplemobiletools.commons.extensions.toast

class SafeFolderInsertCallback(
    private val fragment: AllFileFragment,
    private val selectedFiles: List<BaseDocumentFile>,
) : AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {
    override fun onPostExecute(result: List<SafeFolder>) {
        // An empty list means no safe folder was produced, so the selection and all lists stay as
        // they are.
        if (result.isNotEmpty()) {
            fragment.categoryViewModel.insertSafeFolder(result)
            // Runs on the callback's own thread, outside the runOnUiThread block below, and runs
            // even when the fragment has no activity.
            fragment.destroySelection()
            fragment.activity?.runOnUiThread {
                fragment.categoryViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
                fragment.categoryViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
                // The same selectedFiles paths are used for all three removals, with a null path
                // sent as "".
                fragment.categoryViewModel.delete(fragment.type, selectedFiles.map { it.path ?: "" })
                fragment.categoryViewModel.loadData(fragment.type)
            }
        }
    }

    /**
     * Only a toast is shown: the selection is kept and no data is reloaded.
     */
    override fun onError(throwable: Throwable) {
        fragment.activity?.runOnUiThread {
            fragment.activity?.toast(fragment.getString(R.string.failed_to_perform_action))
        }
    }
}
