/*
 * Deletes a list of paths in the background, either moving each into trash through TrashManager
 * or, in trash mode, removing it for good, while a TrashDialog shows a per-file count. onPre
 * builds and shows the dialog, onBackground walks the paths and collects Trash records and scan
 * paths under a lock on deletedList, and onPost or onException closes the dialog and informs the
 * callback. Closing the dialog also delivers whatever was trashed so far.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task

import androidx.fragment.app.FragmentActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.trash.TrashManager
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.trash.TrashDialog
import com.simplemobiletools.commons.extensions.inSdCardStorage
import com.simplemobiletools.commons.extensions.toFileDirItem
import com.simplemobiletools.commons.extensions.trySAFFileDelete
import com.simplemobiletools.commons.helpers.isRPlus
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class FileDeleteTask(
    val context: FragmentActivity,
    private val isTrash: Boolean = false,
    private val asyncCallback: AsyncCallback<List<Trash>, Pair<Double, Long>>? = null
) : AsyncTask<List<String>, Pair<Double, Long>, List<Trash>>() {
    private val trashManager = TrashManager(context)
    var progressDialog: TrashDialog? = null
    var scanPath = ArrayList<String>()
    val deletedList = mutableListOf<Trash>()
    override fun onPre() {
        progressDialog = TrashDialog.create(true) {
            dismissDialog()
            // The background loop may still be adding entries, so a copy is taken under the same
            // lock used by the writers.
            val snapshot = synchronized(deletedList) { deletedList.toList() }
            if (snapshot.isNotEmpty()) {
                // Passes partial results on when the user stops early; nothing is passed if no
                // file has been trashed yet.
                onPost(snapshot)
            }
        }
        context.isActivityAlive { progressDialog?.show(context.supportFragmentManager, "") }
        asyncCallback?.onPreExecute()
    }

    override fun onException(exception: Throwable) {
        dismissDialog()
        asyncCallback?.onError(exception)
    }

    override fun onProgress(progress: Pair<Double, Long>) {
        asyncCallback?.onProgress(progress)
    }

    override suspend fun onBackground(result: List<String>): List<Trash> {
        // Clearing first keeps entries from an earlier run out of this result.
        synchronized(deletedList) { deletedList.clear() }
        if (result.isEmpty()) return deletedList
        result.forEachIndexed { index, s ->
            if (!isActive) return@forEachIndexed
            val file = File(s)
            withContext(Dispatchers.Main) {
                // One-based count, so three paths show 1 of 3, 2 of 3, then 3 of 3.
                progressDialog?.updateProgress(Pair(index + 1, result.size))
            }
            // Not trash mode: move the file to trash; otherwise remove it for good
            if (!isTrash) {
                if (isActive) trashManager.trashData(s, onProgress = { a, b ->
                    onProgressChange(Pair(a, b))
                }, onDone = {
                    if (isActive && it != null) {
                        // Both lists change together under the lock, so a snapshot never sees one
                        // without the other.
                        synchronized(deletedList) {
                            scanPath.add(it.oldPath)
                            deletedList.add(it)
                        }
                    }
                })
            } else {
                // Before Android R, files on SD card storage are deleted through SAF, and the path
                // is recorded only in its callback.
                if (!isRPlus()) {
                    if (file.inSdCardStorage(context)) {
                        context.trySAFFileDelete(file.toFileDirItem(context), true) {
                            scanPath.add(file.absolutePath)
                        }
                    } else {
                        file.deleteRecursively()
                        scanPath.add(file.absolutePath)
                    }
                } else {
                    file.deleteRecursively()
                    scanPath.add(file.absolutePath)
                }
            }
        }
        // Returns the shared list itself, not a copy.
        return deletedList
    }

    override fun onPost(result: List<Trash>) {
        dismissDialog()
        asyncCallback?.onPostExecute(result)
    }

    fun dismissDialog() {
        context.runOnUiThread {
            context.isActivityAlive { progressDialog?.dismiss() }
        }
        // Closing the dialog therefore also calls cancelJob for the background work.
        cancelJob()
    }
}
