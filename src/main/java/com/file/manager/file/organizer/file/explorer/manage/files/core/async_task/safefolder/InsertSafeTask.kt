/*
 * Hands each given path to SafeFolderManager.hideData in the background and collects the
 * SafeFolder records it returns. onPre shows a TrashDialog and notifies the callback. onBackground
 * walks the paths, sets the dialog to a one-based count and forwards the manager's progress.
 * onPost and onException dismiss the dialog and cancel the job before reporting. deletedList is
 * shared by the background loop and the dialog's callback, so each access locks on it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder

import androidx.fragment.app.FragmentActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.trash.TrashDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.Pair

class InsertSafeTask(
    private val context: FragmentActivity,
    private val asyncCallback: AsyncCallback<List<SafeFolder>, Pair<Double, Long>>? = null
) :
    AsyncTask<List<String>, Pair<Double, Long>, List<SafeFolder>>() {

    private val safeFolderManager: SafeFolderManager = SafeFolderManager(context)
    var progressDialog: TrashDialog? = null
    var scanPath = arrayListOf<String>()
    /**
     * Holds the records finished so far, so the dialog callback can report partial results.
     */
    val deletedList = mutableListOf<SafeFolder>()

    override suspend fun onBackground(list: List<String>): List<SafeFolder> {
        // Cleared so that a rerun does not report records from an earlier run.
        synchronized(deletedList) { deletedList.clear() }
        list.forEachIndexed { index, newPath ->
            if (isActive)
            {
                val file = File(newPath)
                // The third of five paths, for example, shows Pair(3, 5).
                withContext(Dispatchers.Main) { progressDialog?.updateProgress(Pair(index + 1, list.size)) }
                // Progress pairs the manager's value with the size it reports.
                safeFolderManager.hideData(path = newPath, onProgress = { p1, size ->
                    onProgressChange(Pair(p1, size))
                }, onDone = {
                    if (isActive) {
                        // Results that arrive after the job stops being active are dropped and are
                        // never recorded.
                        synchronized(deletedList) {
                            scanPath.add(it.oldPath)
                            deletedList.add(it)
                        }
                    }
                })
            }
        }

        // Returns the shared list itself, not a copy.
        return deletedList
    }

    override fun onPre() {
        progressDialog = TrashDialog.create(true) {
            dismissDialog()
            // The list is copied under the lock so onPost gets a stable list while the loop may
            // still be adding to it. Nothing is reported if no path has finished.
            val snapshot = synchronized(deletedList) { deletedList.toList() }
            if (snapshot.isNotEmpty()) {
                this@InsertSafeTask.onPost(snapshot)
            }
        } 

        context.isActivityAlive {
            progressDialog?.show(context.supportFragmentManager, "")
        }

        asyncCallback?.onPreExecute()

    }

    override fun onPost(result: List<SafeFolder>) {
        dismissDialog()
        asyncCallback?.onPostExecute(result)
    }

    override fun onException(exception: Throwable) {
        dismissDialog()
        asyncCallback?.onError(exception)
    }

    override fun onProgress(progress: Pair<Double, Long>) {
        asyncCallback?.onProgress(progress)
    }

    private fun dismissDialog() {
        context.runOnUiThread {
            context.isActivityAlive {
                progressDialog?.dismiss()
            }
        }
        // Cancels the job as well, so calling this from onPost or onException stops any work still
        // running.
        cancelJob()
    }

}
