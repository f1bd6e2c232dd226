/*
 * Handles the result of moving the selected documents to trash. When trash records come back, they
 * are stored and the paths are removed from favorites, recents and the document list before a
 * reload. The selection is cleared after any result, and an error only shows a toast.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.simplemobiletools.commons.extensions.toast

class TrashCallback(
    private val fragment: DocumentFragment,
    private val selectedFiles: List<BaseDocumentFile>,
    private val selectedItem: List<BaseDocumentFile>,
) : AsyncCallback<List<Trash>, Pair<Double, Long>> {

    /**
     * Unlike the safe-folder callback, the selection is cleared even when no trash
     * entry comes back; the lists are then left as they are.
     */
    override fun onPostExecute(result: List<Trash>) {
        if (result.isNotEmpty()) {
            // Storing the records happens before the selection is cleared, on the callback's own
            // thread.
            fragment.documentViewModel.addTrashFolder(result)
        }
        fragment.destroySelection()
        // Without trash records, the lists are not changed and no reload is done.
        if (result.isEmpty()) return
        // Posted to the UI thread and skipped if the fragment is detached, since the activity is
        // then null.
        fragment.activity?.runOnUiThread {
            // Favorites and recents use selectedFiles; the document-list removal uses
            // selectedItem.
            fragment.documentViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
            fragment.documentViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
            fragment.documentViewModel.delete(
                FileType.DOCUMENT,
                selectedItem.map { it.path ?: "" }
            )
            fragment.documentViewModel.loadData()
        }
    }

    /**
     * A failure leaves the selection and lists as they were; only a toast is shown, and only when
     * an activity is present.
     */
    override fun onError(e: Throwable) {
        fragment.activity?.runOnUiThread {
            fragment.activity?.toast(fragment.getString(AppResources.string.failed_to_perform_action))
        }
    }
}
