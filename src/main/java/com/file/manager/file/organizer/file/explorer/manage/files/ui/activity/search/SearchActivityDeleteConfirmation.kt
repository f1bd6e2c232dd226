/*
 * Invoked with the user's answer to a delete prompt. On true, it deletes the files in selectedItem
 * from storage. Once that finishes, it removes the selectedFiles paths from the view model's data,
 * favourites and recents, and reloads.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search

import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage

internal class SearchActivityDeleteConfirmation(
    private val activity: SearchActivity,
    private val selectedItem: List<Storage>,
    private val selectedFiles: List<Storage>
) : (
    Boolean
) -> Unit {
    override fun invoke(confirmed: Boolean) {
        // A false answer does nothing.
        if (confirmed) {
            // Deletion uses selectedItem, while the lists are purged by selectedFiles, so the two
            // only match if callers pass the same entries.
            val fileDirItems = selectedItem.map { it.path.toFileDirItem() }

            activity.deleteFiles(fileDirItems) {
                activity.runOnUiThread {
                    activity.searchViewModel.delete(selectedFiles.map { it.path })
                    activity.searchViewModel.loadData(null)
                    activity.searchViewModel.deleteFav(selectedFiles.map { it.path })
                    activity.searchViewModel.deleteRecent(selectedFiles.map { it.path })
                }
            }
        }
    }
}
