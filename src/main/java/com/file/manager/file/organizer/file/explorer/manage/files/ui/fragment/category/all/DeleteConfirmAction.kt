/*
 * Acts on the answer to a delete confirmation. Only a true answer starts deletion: the
 * selectedItem entries are converted to file-dir items and handed to the document activity with a
 * DeleteFilesDoneAction that refreshes the lists afterwards.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem

/**
 * Two lists are kept because the completion step uses selectedFiles for favourites and recents but
 * selectedItem for the category list.
 */
internal class DeleteConfirmAction(
    private val fragment: AllFileFragment,
    private val selectedItem: List<BaseDocumentFile>,
    private val selectedFiles: List<BaseDocumentFile>
) : ((Boolean) -> Unit) {
    override fun invoke(it: Boolean) {
        // A false answer does nothing, and the selection stays as it is.
        if (it) {
            fragment.documentActivity.deleteFiles(
                selectedItem.map { it.toFileDirItem() },
                DeleteFilesDoneAction(
                    fragment, selectedFiles, selectedItem
                )
            )
        }
    }

}
