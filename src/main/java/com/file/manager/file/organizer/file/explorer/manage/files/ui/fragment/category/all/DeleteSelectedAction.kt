/*
 * Deletes the files selected in the all-files list, taking one of two paths by the flag. For
 * encrypted files it hands the work to the activity's SAF dialog with a DeleteConfirmAction. For
 * other files it runs a FileDeleteTask, and that task's success callback updates the category view
 * model and clears the selection.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.FileDeleteTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.simplemobiletools.commons.extensions.toast

internal class DeleteSelectedAction(
    private val fragment: AllFileFragment,
    private val selectedFiles: List<BaseDocumentFile>
) : (Boolean) -> Unit {
    override fun invoke(isEncryptedFile: Boolean) {
        // The adapter's selection is read when the action runs. The constructor's selectedFiles is
        // used only for the favourite and recent clean-up below, and is also passed on to
        // DeleteConfirmAction.
        val items = fragment.allFileAdapter.getSelectedItems() as List<BaseDocumentFile>
        if (items.isNotEmpty()) {
            if (isEncryptedFile) {
                // The first selected item's path goes to handleSAFDialog, together with a confirm
                // action that holds both lists.
                fragment.documentActivity.handleSAFDialog(
                    items.first().path ?: "",
                    DeleteConfirmAction(fragment, items, selectedFiles)
                )
            } else {
                FileDeleteTask(fragment.requireActivity(), asyncCallback = object :
                    AsyncCallback<List<Trash>, Pair<Double, Long>> {
                    // A failure only shows a toast on the UI thread, and the selection and data
                    // stay as they were.
                    override fun onError(e: Throwable) {
                        fragment.activity?.runOnUiThread {
                            fragment.activity?.toast(fragment.getString(AppResources.string.failed_to_perform_action))
                        }
                    }

                    override fun onPostExecute(result: List<Trash>) {
                        // An empty result skips every update. Otherwise the trash entries are
                        // stored and the selection is cleared. The UI-thread block then removes
                        // the paths from favourites, recents and the category, and reloads
                        // fragment.type.
                        if (result.isNotEmpty()) {
                            fragment.categoryViewModel.addTrashFolder(result)
                            fragment.destroySelection()
                            fragment.activity?.runOnUiThread {
                                fragment.categoryViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
                                fragment.categoryViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
                                fragment.categoryViewModel.delete(fragment.type, items.map { it.path ?: "" })
                                fragment.categoryViewModel.loadData(fragment.type)
                            }
                        }
                    }
                }, isTrash = false).execute(items.map { it.path!! })
            }
        }
    }

}
