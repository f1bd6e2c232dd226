/*
 * Receives the result of moving the selected download files into the safe folder. On a non-empty
 * result it stores the returned records and clears the selection. Then, on the UI thread, it drops
 * the paths from favourites, recents and the downloads list before reloading. On failure it shows
 * a toast instead.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.simplemobiletools.commons.extensions.toast

class InsertSafeFolderCallback(private val fragment: DownloadFragment, private val selectedFiles: List<BaseDocumentFile>) : AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {
    override fun onPostExecute(result: List<SafeFolder>) {
        // An empty result does nothing: the selection stays and no list is touched.
        if (result.isNotEmpty()) {
            fragment.downloadViewModel.insertSafeFolder(result)
            fragment.destroySelection()
            fragment.activity?.runOnUiThread {
                // Null paths become empty strings, the same mapping InsertSafeFolderRunnable used
                // when starting the task.
                fragment.downloadViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
                fragment.downloadViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
                fragment.downloadViewModel.delete(FileType.DOWNLOADS, selectedFiles.map { it.path ?: "" })
                fragment.downloadViewModel.loadData()
            }
        }
    }

    override fun onError(e: Throwable) {
        fragment.activity?.runOnUiThread {
            // The activity is checked again inside the posted block because the fragment may
            // detach before the block runs.
            fragment.activity?.let { activity: Activity ->
                activity.toast(fragment.getString(R.string.failed_to_perform_action))
            }
        }
    }
}
