/*
 * Receives the outcome of InsertSafeTask for the selected recent files. On a non-empty result it
 * stores the returned SafeFolder entries, clears the selection, reloads all data and removes the
 * files' paths from favourites and recents. On error it shows a failure toast.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.simplemobiletools.commons.extensions.toast

class RecentFragmentHandleActionSafeFolderCallback(
    private val fragment: RecentFragment,
    private val selectedFiles: List<BaseDocumentFile>
) : AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {
    override fun onPostExecute(result: List<SafeFolder>) {
        // An empty result list skips every step, leaving the selection and both lists unchanged.
        if (result.isNotEmpty()) {
            fragment.recentViewModel.insertSafeFolder(result)
            fragment.destroySelection()
            fragment.recentViewModel.loadData(null)
            // Only the favourite and recent removals are posted to the UI thread; the three calls
            // above run on whichever thread calls onPostExecute.
            fragment.activity?.runOnUiThread {
                fragment.recentViewModel.deleteFav(selectedFiles.map { file -> file.path ?: "" })
                fragment.recentViewModel.deleteRecent(selectedFiles.map { file -> file.path ?: "" })
            }
        }
    }

    /**
     * The toast is posted to the UI thread, and nothing is shown when the fragment has no attached
     * activity.
     */
    override fun onError(e: Throwable) {
        fragment.activity?.runOnUiThread {
            fragment.activity?.toast(fragment.getString(R.string.failed_to_perform_action))
        }
    }
}
