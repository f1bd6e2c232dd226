/*
 * Runs after the delete confirmation dialog. On yes it converts each selected item with
 * toFileDirItem and hands the list to the activity's deleteFiles. A DeleteDoneAction is passed
 * along as the follow-up.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.detail

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem

internal class DeleteConfirmedAction(private val activity: CategoryDetailActivity, private val selectedItem: List<BaseDocumentFile>, private val selectedFiles: List<BaseDocumentFile>) : (Boolean) -> Unit {
    override fun invoke(isConfirmed: Boolean) {
        if (!isConfirmed) return
        // Only selectedItem is deleted; selectedFiles is passed on only for pruning favourites and
        // recents.
        activity.deleteFiles(selectedItem.map { it.toFileDirItem() }, DeleteDoneAction(activity,selectedFiles))
    }
}
