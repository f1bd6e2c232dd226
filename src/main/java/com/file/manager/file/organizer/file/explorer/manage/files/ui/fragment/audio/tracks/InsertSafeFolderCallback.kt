/*
 * Finishes the safe-folder move started from the track list. On a non-empty result it records the
 * safe folders and clears the selection. Then, on the UI thread, it removes the moved paths from
 * favorites, recents and the audio list before reloading the data. Errors only show a toast.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.simplemobiletools.commons.extensions.toast

class InsertSafeFolderCallback internal constructor(private val fragment: TracksFragment, private val selectedFiles: List<BaseDocumentFile>) :
    AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {
    override fun onPreExecute() {
        super.onPreExecute()
    }

    override fun onProgress(progress: Pair<Double, Long>) {
        super.onProgress(progress)
    }

    override fun onPostExecute(result: List<SafeFolder>) {
        // An empty result leaves the selection and the lists as they are, and no message is shown.
        if (result.isNotEmpty()) {
            fragment.audioViewModel.insertSafeFolder(result)
            fragment.destroySelection()
            // If the fragment is detached and activity is null, this cleanup is skipped, but the
            // safe folders are still inserted and the selection is still cleared.
            fragment.activity?.runOnUiThread {
                fragment.audioViewModel.deleteFav(selectedFiles.map { it.path.orEmpty() })
                fragment.audioViewModel.deleteRecent(selectedFiles.map { it.path.orEmpty() })
                fragment.audioViewModel.delete(FileType.AUDIO, selectedFiles.map { it.path.orEmpty() })
                fragment.audioViewModel.loadData()
            }
        }
    }

    override fun onError(error: Throwable) {
        fragment.activity?.runOnUiThread {
            fragment.activity?.toast(fragment.getString(R.string.failed_to_perform_action))
        }
    }
}
