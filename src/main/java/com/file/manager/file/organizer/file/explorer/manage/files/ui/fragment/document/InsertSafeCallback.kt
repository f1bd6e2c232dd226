/*
 * Handles the safe-folder insert result. A non-empty list of created safe-folder records is
 * stored, the selection is cleared, and the moved paths are dropped from favorites, recents and
 * the document list before a reload. An empty result does nothing, and an error only shows a
 * toast.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.simplemobiletools.commons.extensions.toast

class InsertSafeCallback(
    private val fragment: DocumentFragment,
    private val selectedFiles: List<BaseDocumentFile>,
) : AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {

    override fun onPostExecute(result: List<SafeFolder>) {
        // An empty list means nothing was recorded, so the selection and all lists are left
        // unchanged.
        if (result.isNotEmpty()) {
            // These two calls run directly on the callback's thread, ahead of the list updates
            // posted to the UI thread.
            fragment.documentViewModel.insertSafeFolder(result)
            fragment.destroySelection()

            fragment.activity?.runOnUiThread {
                // Every path uses selectedFiles, so the same entries leave favorites, recents and
                // the document list.
                fragment.documentViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
                fragment.documentViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
                fragment.documentViewModel.delete(
                    FileType.DOCUMENT,
                    selectedFiles.map { it.path ?: "" })
                fragment.documentViewModel.loadData()
            }
        }
    }

    /**
     * On failure only a toast is shown; the selection and data stay unchanged.
     */
    override fun onError(e: Throwable) {
        fragment.activity?.runOnUiThread {
            fragment.activity?.toast(fragment.getString(AppResources.string.failed_to_perform_action))
        }
    }
}
