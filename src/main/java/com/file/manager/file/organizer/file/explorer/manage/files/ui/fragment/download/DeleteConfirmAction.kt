/*
 * Runs once the user confirms deleting the selected downloads, choosing between permanent deletion
 * through the activity and moving the files to trash with FileDeleteTask. Both branches then clear
 * the selection, remove the download records for those paths, reload the list and drop the paths
 * from favourites and recents. An empty selection does nothing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.FileDeleteTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.simplemobiletools.commons.extensions.toast

class DeleteConfirmAction(private val selectedFiles: List<BaseDocumentFile>, private val fragment: DownloadFragment
) : Function1<Boolean, Unit> {
    override fun invoke(isPermanent: Boolean) {
        if (selectedFiles.isNotEmpty()) {
            // Permanent delete goes through the SAF dialog; otherwise the files are moved to trash.
            if (isPermanent) {
                // Only the first selected path is handed to the SAF dialog; a false result in its
                // callback stops the whole deletion.
                fragment.downloadActivity?.handleSAFDialog(selectedFiles.first().path.orEmpty()) {
                    if (!it) return@handleSAFDialog
                    fragment.downloadActivity?.deleteFiles(selectedFiles.map { it.toFileDirItem() }) {
                        // The refresh is posted to the UI thread; if the fragment has no activity
                        // by then, it is skipped.
                        fragment.activity?.runOnUiThread {
                            fragment.destroySelection()
                            fragment.downloadViewModel.delete(
                                FileType.DOWNLOADS, selectedFiles.map { it.path.orEmpty() })
                            fragment.downloadViewModel.loadData()
                            fragment.downloadViewModel.deleteFav(selectedFiles.map { it.path.orEmpty() })
                            fragment.downloadViewModel.deleteRecent(selectedFiles.map { it.path.orEmpty() })
                        }
                    }
                }
            } else {
                FileDeleteTask(fragment.requireActivity(), false, object :
                    AsyncCallback<List<Trash>, Pair<Double, Long>> {
                    override fun onPostExecute(result: List<Trash>) {
                        // An empty result list leaves the selection and the list as they are, so
                        // nothing is refreshed.
                        if (result.isNotEmpty()) {
                            fragment.downloadViewModel.addTrashFolder(result)
                            // Unlike the permanent branch, the trash records are added and the
                            // selection is cleared before the UI-thread post.
                            fragment.destroySelection()
                            fragment.activity?.runOnUiThread {
                                fragment.downloadViewModel.delete(
                                    FileType.DOWNLOADS, selectedFiles.map { it.path.orEmpty() })
                                fragment.downloadViewModel.loadData()
                                fragment.downloadViewModel.deleteFav(selectedFiles.map { it.path.orEmpty() })
                                fragment.downloadViewModel.deleteRecent(selectedFiles.map { it.path.orEmpty() })
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // An error only shows a toast and keeps the current selection.
                        fragment.activity?.runOnUiThread {
                            fragment.activity
                                ?.toast(fragment.getString(R.string.failed_to_perform_action))
                        }
                    }
                }).execute(selectedFiles.map {
                    // Each selected file must have a non-null path here, unlike the other
                    // branches, or a NullPointerException is thrown before the task runs.
                    it.path!!
                })
            }
        }
    }
}
