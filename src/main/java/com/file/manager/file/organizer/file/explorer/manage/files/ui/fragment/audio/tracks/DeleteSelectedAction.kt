/*
 * Deletes the selected audio files when invoked: on the UI thread it clears the selection, asks
 * the view model to delete their paths, reloads data, and removes the same paths from favourites
 * and recents.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

internal class DeleteSelectedAction(
    private val fragment: TracksFragment,
    private val selectedFiles: List<BaseDocumentFile>
) : () -> Unit {
    override fun invoke() {
        // If the fragment is detached, activity is null and none of these steps run, including the
        // deletion.
        fragment.activity?.runOnUiThread {
            fragment.destroySelection()
            fragment.audioViewModel.delete(FileType.AUDIO,selectedFiles.map { file ->
                file.path ?: ""
            })
            fragment.audioViewModel.loadData()
            fragment.audioViewModel.deleteFav(selectedFiles.map { file ->
                file.path ?: ""
            })
            fragment.audioViewModel.deleteRecent(selectedFiles.map { file ->
                file.path ?: ""
            }
            )
        }
    }
}
