/*
 * Receives the result of an async safe-folder operation on one file and brings the category lists
 * in line with it. A non-empty result is stored through insertSafeFolder and the selection is
 * cleared. On the UI thread, the file's path is then removed from favourites, recents and the
 * current category, and the data is reloaded. An error only shows a toast.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.simplemobiletools.commons.extensions.toast

class SafeFolderCallback(
    private val fragment: AllFileFragment,
    private val baseDocumentFile: BaseDocumentFile,
) : AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {
    override fun onPostExecute(result: List<SafeFolder>) {
        // An empty result changes nothing: there is no insert, no removal and no toast.
        if (result.isNotEmpty()) {
            fragment.categoryViewModel.insertSafeFolder(result)
            fragment.destroySelection()
            // The file now lives in the safe folder, so drop it from the other lists
            fragment.activity?.runOnUiThread {
                fragment.categoryViewModel.deleteFav(listOf(baseDocumentFile.path ?: ""))
                fragment.categoryViewModel.deleteRecent(listOf(baseDocumentFile.path ?: ""))
                fragment.categoryViewModel.delete(
                    fragment.type,
                    listOf(baseDocumentFile.path ?: "")
                )
                fragment.categoryViewModel.loadData(fragment.type)
            }
        }
    }

    override fun onError(e: Throwable) {
        // Both UI blocks depend on fragment.activity. When the fragment is detached they are
        // skipped, so neither the lists nor the toast are updated.
        fragment.activity?.runOnUiThread {
            fragment.activity?.toast(fragment.getString(R.string.failed_to_perform_action))
        }
    }

}
