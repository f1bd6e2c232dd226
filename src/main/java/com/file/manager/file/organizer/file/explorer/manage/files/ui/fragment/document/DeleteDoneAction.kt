/*
 * Cleanup after a delete finishes: it clears the selection, drops the paths from favorites,
 * recents and the document list, then reloads the data.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

class DeleteDoneAction(
    private val fragment: DocumentFragment,
    private val selectedFiles: List<BaseDocumentFile>,
    private val selectedItem: List<BaseDocumentFile>,
) : () -> Unit {

    override fun invoke() {
        // Posted to the UI thread; if the fragment is no longer attached, the activity is null and
        // no cleanup runs.
        fragment.activity?.runOnUiThread {
            fragment.destroySelection()
            // Favorites and recents use selectedFiles, while the document-list removal below uses
            // selectedItem.
            fragment.documentViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
            fragment.documentViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
            fragment.documentViewModel.delete(
                FileType.DOCUMENT,
                selectedItem.map { it.path ?: "" }
            )
            // Runs last, so the reload reflects the removals made above.
            fragment.documentViewModel.loadData()
        }
    }
}
