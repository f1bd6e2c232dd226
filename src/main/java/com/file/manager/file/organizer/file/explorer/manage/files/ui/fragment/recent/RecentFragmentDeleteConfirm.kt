/*
 * Handles the answer from a delete confirmation for files selected in RecentFragment. True routes
 * through the activity's SAF dialog with a RecentFragmentHandleActionDelete callback. False runs
 * FileDeleteTask directly and, on success, records the returned Trash entries, clears the
 * selection and refreshes listing, favourite and recent data.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.FileDeleteTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.simplemobiletools.commons.extensions.toast

internal class RecentFragmentDeleteConfirm(
    private val selectedFiles: List<BaseDocumentFile>, private val fragment: RecentFragment
) : (Boolean) -> Unit {
    override fun invoke(confirm: Boolean) {
        // An empty selection does nothing for either answer.
        if (selectedFiles.isNotEmpty()) {
            if (confirm) {
                fragment.downloadActivity?.apply {
                    // Only the first file's path is checked, with null treated as an empty string;
                    // nothing happens when downloadActivity is null.
                    handleSAFDialog(selectedFiles.first().path ?: "",
                        RecentFragmentHandleActionDelete(selectedFiles, fragment))
                }

            } else {
                val activity = fragment.requireActivity()
                FileDeleteTask(activity, false, object :
                    AsyncCallback<List<Trash>, Pair<Double, Long>> {
                    override fun onPostExecute(result: List<Trash>) {
                        // An empty result skips every update, so the selection is kept.
                        if (result.isNotEmpty()) {
                            fragment.recentViewModel.addTrashFolder(result)
                            fragment.destroySelection()
                            // addTrashFolder and destroySelection run on the callback's own
                            // thread. Only the reload and removals by path are posted to the UI
                            // thread, with null paths passed as empty strings.
                            fragment.activity?.runOnUiThread {
                                fragment.apply {
                                    recentViewModel.loadData(null)
                                    recentViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
                                    recentViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
                                }

                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        fragment.activity?.runOnUiThread {
                            fragment.activity?.toast(fragment.getString(R.string.failed_to_perform_action))
                        }

                    }
                }).execute(selectedFiles.map { it.path!! })
            }
        }
    }
}
