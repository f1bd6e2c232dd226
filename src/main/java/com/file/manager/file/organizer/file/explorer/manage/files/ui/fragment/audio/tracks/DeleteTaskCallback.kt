/*
 * Receives the outcome of FileDeleteTask for the selected tracks. A failure shows a toast on the
 * UI thread. A non-empty Trash list is added to the trash records, the selection is cleared and
 * the audio list is updated. An empty result changes nothing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.simplemobiletools.commons.extensions.toast

class DeleteTaskCallback(
    private val fragment: TracksFragment,
    private val selectedFiles: List<BaseDocumentFile>
) : AsyncCallback<List<Trash>, Pair<Double, Long>> {

    override fun onError(e: Throwable) {
        fragment.activity?.runOnUiThread {
            fragment.activity?.toast(fragment.getString(AppResources.string.failed_to_perform_action))
        }
    }

    /**
     * addTrashFolder and destroySelection run on whatever thread delivers the result. The list and
     * favourites updates are posted to the UI thread.
     */
    override fun onPostExecute(result: List<Trash>) {
        if (result.isNotEmpty()) {
            fragment.audioViewModel.addTrashFolder(result)
            fragment.destroySelection()
            fragment.activity?.runOnUiThread {
                // The deleted paths are removed from the audio list before loadData reloads it,
                // then from favourites and recents. A null path becomes an empty string in each
                // list.
                fragment.audioViewModel.delete(FileType.AUDIO, selectedFiles.map {
                    it.path ?: ""
                })
                fragment.audioViewModel.loadData()
                fragment.audioViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
                fragment.audioViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
            }
        }
    }

}
