/*
 * Posts to the UI thread, where it clears the selection, requests an unfiltered reload, and then
 * deletes the selected paths from favorites and recents. The reload is requested before the
 * deletions, and null paths become empty strings.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

class FavoriteRemoveUiRunner(
    private val fragment: FavoriteFragment,
    private val selectedFiles: List<BaseDocumentFile>
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.runOnUiThread {
            fragment.destroySelection()
            fragment.favoriteViewModel.loadData(null)
            fragment.favoriteViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
            fragment.favoriteViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
        }
    }
}
