/*
 * Deletes the selected APK files once the user confirms, and takes one of two paths chosen by the
 * flag. The storage-access path goes through the activity's SAF dialog with a DeleteConfirmAction.
 * The other path runs FileDeleteTask directly and, once the files reach trash, updates the
 * fragment's ApplicationViewModel.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.FileDeleteTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.simplemobiletools.commons.extensions.toast

class ApkDeleteConfirm(
    private val fragment: APKFragment,
    private val selectedFiles: List<BaseDocumentFile>
) : (Boolean) -> Unit {
    override fun invoke(deleteWithSaf: Boolean) {
        // An empty selection does nothing on either path.
        if (selectedFiles.isNotEmpty()) {
            // Only the first file's path goes to the SAF dialog, with null mapped to an empty
            // string; nothing runs if downloadActivity is null.
            if (deleteWithSaf) {
                fragment.downloadActivity
                    ?.handleSAFDialog(selectedFiles.first().path ?: "", DeleteConfirmAction(fragment, selectedFiles))
            } else {
                // Every selected path must be non-null here, because each is forced with !! when
                // the task is executed.
                FileDeleteTask(fragment.requireActivity(), false, object :
                    AsyncCallback<List<Trash>, Pair<Double, Long>> {
                    override fun onPostExecute(result: List<Trash>) {
                        // An empty trash list means nothing was recorded, so the lists and the
                        // selection are left unchanged.
                        if (result.isNotEmpty()) {
                            fragment.applicationViewModel.addTrashFolder(result)
                            fragment.destroySelection()
                            // The trash record and the cleared selection happen before this block;
                            // the list updates below run on the UI thread.
                            fragment.activity?.runOnUiThread {
                                // The same path list, with nulls turned into empty strings,
                                // removes the files from the APK list before the reload and from
                                // favorites and recents after it.
                                fragment.applicationViewModel.delete(FileType.APK, selectedFiles.map { it.path ?: "" })
                                fragment.applicationViewModel.loadData(FileType.APK)
                                fragment.applicationViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
                                fragment.applicationViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
                            }
                        }
                    }
                    // A failure only shows a toast and changes no view-model state.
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
