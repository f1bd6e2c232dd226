/*
 * Deletes the documents selected in the fragment's adapter by one of two routes, chosen by isRoot.
 * The root route asks documentActivity for storage access and then calls deleteFiles. The other
 * runs a FileDeleteTask whose Trash results are passed to addTrashFolder. Both routes then remove
 * favourite, recent and DOCUMENT entries for the paths and reload.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.FileDeleteTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.simplemobiletools.commons.extensions.toast

class HandleActionDeleteSelected(
    private val fragment: DocumentFragment,
    private val baseDocumentFile: BaseDocumentFile
) : (Boolean) -> Unit {
    override fun invoke(isRoot: Boolean) {
        val selectedFiles = fragment.documentAdapter.getSelectedItems() as List<BaseDocumentFile>
        // An empty selection makes the call do nothing.
        if (selectedFiles.isNotEmpty()) {
            if (isRoot) {
                // Only the first selected path is given to the permission dialog. A null path
                // becomes an empty string.
                fragment.documentActivity?.handleSAFDialog(selectedFiles.first().path ?: "") {
                    // Deletion proceeds only when the dialog reports true. Otherwise nothing is
                    // deleted and the selection stays.
                    if (it) fragment.documentActivity?.deleteFiles(selectedFiles.map { it.toFileDirItem() }) {
                        fragment.activity?.runOnUiThread {
                            fragment.destroySelection()
                            fragment.documentViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
                            fragment.documentViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
                            fragment.documentViewModel.delete(FileType.DOCUMENT, selectedFiles.map { it.path ?: "" })
                            // The reload is requested after the favourite, recent and DOCUMENT
                            // records for these paths are removed.
                            fragment.documentViewModel.loadData()
                        }
                    }
                }
            } else {
                FileDeleteTask(fragment.requireActivity(), false, object : AsyncCallback<List<Trash>, Pair<Double, Long>> {
                    override fun onPostExecute(result: List<Trash>) {
                        // An empty result adds no trash records and also skips the cleanup below,
                        // though the selection is still cleared.
                        if (result.isNotEmpty()) {
                            fragment.documentViewModel.addTrashFolder(result)
                        }
                        fragment.destroySelection()
                        if (result.isEmpty()) return
                        fragment.activity?.runOnUiThread {
                            fragment.documentViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
                            fragment.documentViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
                            fragment.documentViewModel.delete(FileType.DOCUMENT, selectedFiles.map { it.path ?: "" })
                            fragment.documentViewModel.loadData()
                        }
                    }

                    // On failure only a toast appears. The selection is kept and no records are
                    // removed.
                    override fun onError(e: Throwable) {
                        fragment.activity?.runOnUiThread {
                            fragment.activity?.toast(fragment.getString(AppResources.string.failed_to_perform_action))
                        }
                    }
                }).execute(selectedFiles.map { it.path!! })
            }
        }
    }
}
