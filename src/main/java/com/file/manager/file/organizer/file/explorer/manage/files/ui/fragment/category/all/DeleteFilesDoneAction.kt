/*
 * Runs after files have been deleted and, on the UI thread, removes the deleted paths from
 * favourites, recents and the current category, then reloads that category and clears the
 * selection. If the fragment has no activity, none of these steps run.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

internal class DeleteFilesDoneAction(
    private val fragment: AllFileFragment,
    private val selectedFiles: List<BaseDocumentFile>,
    private val selectedItem: List<BaseDocumentFile>
) : (() -> Unit) {
    override fun invoke() {
        fragment.activity?.runOnUiThread {
            // Favourites and recents are keyed by selectedFiles paths, while the category delete
            // uses selectedItem paths; a null path becomes "".
            fragment.categoryViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
            fragment.categoryViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
            fragment.categoryViewModel.delete(fragment.type, selectedItem.map { it.path ?: "" })
            // Reload runs after the three removals, for the same fragment.type passed to delete.
            fragment.categoryViewModel.loadData(fragment.type)
            fragment.destroySelection()
        }
    }

}
