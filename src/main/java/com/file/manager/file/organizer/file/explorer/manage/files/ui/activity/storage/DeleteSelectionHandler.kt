/*
 * Deletes the selected storage entries, either permanently or by sending them to the recycle bin,
 * depending on the Boolean passed when the handler is invoked. The permanent path first asks for
 * SAF access, converts the paths to file items on the IO dispatcher, then calls the activity's
 * deleteFiles on the main thread. The recycle path refuses any selection that holds a folder and
 * otherwise hands the paths to FileDeleteTask with a callback. Both paths finish the same way:
 * they clear the selection, reload the activity, reload the view model data and drop the paths
 * from favourites and recents. An empty selection does nothing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import androidx.lifecycle.lifecycleScope
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.FileDeleteTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.simplemobiletools.commons.extensions.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements (Boolean) -> Unit, so an instance can be passed wherever a callback taking the
 * permanence flag is expected; it works on the selection list it was built with.
 */
internal class DeleteSelectionHandler(
    private val selectedFiles: List<Storage>,
    private val activity: StorageActivity
) : (Boolean) -> Unit {

    override fun invoke(isPermanent: Boolean) {
        // With an empty selection neither branch runs and no message is shown.
        if (selectedFiles.isNotEmpty()) {
            if (isPermanent) {
                // Only the first selected path goes to the SAF check, so access is requested once
                // for the whole batch.
                activity.handleSAFDialog(selectedFiles[0].path) { granted ->
                    if (!granted) {
                        // When access is denied, only this lambda returns: nothing is deleted and
                        // no message is shown.
                        return@handleSAFDialog
                    } else {
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            // Mapping the paths to file items happens off the main thread; the
                            // switch back to Main follows because deleteFiles is called from
                            // there.
                            val fileDirItems = selectedFiles.map { it.path.toFileDirItem() }
                            withContext(Dispatchers.Main){
                                activity.deleteFiles(fileDirItems) {
                                    // runOnUiThread keeps the refresh on the UI thread, whichever
                                    // thread invokes the completion lambda.
                                    activity.runOnUiThread {
                                        activity.run {
                                            destroySelection()
                                            reload()
                                            storageViewModel.loadData(null)
                                            storageViewModel.apply {
                                                // The deleted paths are removed from favourites and
                                                // recents so those lists don't keep entries for
                                                // files that are gone.
                                                deleteFav(selectedFiles.map { it.path })
                                                deleteRecent(selectedFiles.map { it.path })
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Folders can't go to the recycle bin
                if (selectedFiles.any { it.isDirectory }) {
                    // A single folder in the selection blocks the whole batch, so no file is moved
                    // either.
                    activity.toast(activity.getString(AppResources.string.folder_can_t_be_moved_to_recycle_bin))
                    return
                }
                val callBack = object : AsyncCallback<List<Trash>, Pair<Double, Long>> {
                    // Only onPostExecute and onError are overridden here.
                    override fun onPostExecute(result: List<Trash>) {
                        // An empty result leaves the selection and all lists as they are.
                        if ((result).isNotEmpty()) {
                            activity.storageViewModel.addTrashFolder(result)
                            // Unlike the permanent path, destroySelection runs here outside
                            // runOnUiThread, before the UI refresh.
                            activity.destroySelection()
                            activity.runOnUiThread {
                                activity.reload()
                                activity.storageViewModel.loadData(null)
                                activity.storageViewModel.apply {
                                    deleteFav(selectedFiles.map { it.path })
                                    deleteRecent(selectedFiles.map { it.path })
                                }
                            }
                        }
                    }

                    // On failure the handler only shows a toast, and the selection is kept.
                    override fun onError(exc: Throwable) {
                        activity.runOnUiThread {
                            activity.toast(activity.getString(AppResources.string.failed_to_perform_action))
                        }
                    }
                }
                val asyncTask = FileDeleteTask(activity, false, callBack)
                // The task receives the plain paths, not the Storage objects.
                asyncTask.execute(selectedFiles.map { it.path })
            }
        }
    }
}
