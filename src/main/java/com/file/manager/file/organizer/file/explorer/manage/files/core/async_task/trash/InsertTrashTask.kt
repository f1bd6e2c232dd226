/*
 * Moves a list of paths to the trash in the background while a TrashDialog shows progress. onPre
 * shows the dialog, and onBackground trashes each path through TrashManager and collects the
 * returned Trash records in deletedList. onPost and onException close the dialog and report to the
 * optional callback. deletedList is locked on itself because the dialog's cancel action may read
 * it while onBackground is still adding to it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.trash

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentActivity

import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.trash.TrashDialog

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

@SuppressLint("StaticFieldLeak")
class InsertTrashTask(
    private val context: FragmentActivity,
    private val asyncCallback: AsyncCallback<List<Trash>, Pair<Double, Long>>? = null
) :
    AsyncTask<List<String>, Pair<Double, Long>, List<Trash>>() {
    private var progressDialog: TrashDialog? = null

    private val trashManager = TrashManager(context)
    private var scanPath = ArrayList<String>()
    private val deletedList = ArrayList<Trash>()

    override fun onPre() {
        // Cancelling from the dialog closes it and stops the job. It still delivers a copy of
        // whatever was trashed so far, but only when at least one item has finished.
        progressDialog = TrashDialog.create(true) {
            dismissDialog()
            val snapshot = synchronized(deletedList) { deletedList.toList() }
            if (snapshot.isNotEmpty()) onPost(snapshot)
        }
        progressDialog?.show(context.supportFragmentManager, "")
        asyncCallback?.onPreExecute()
    }

    override suspend fun onBackground(params: List<String>): List<Trash> {
        // Reset results
        synchronized(deletedList) { deletedList.clear() }

        // Returns the list that was just cleared, so empty input gives an empty result.
        if (params.isEmpty())return deletedList

        params.forEachIndexed { index, path ->
            if (isActive) {
                val file = File(path)
                withContext(Dispatchers.Main) {
                    // Shows progress as an item count: the third of five paths gives (3, 5). Byte
                    // progress goes through onProgressChange instead.
                    progressDialog?.updateProgress(Pair(index + 1,params.size))
                }
                trashManager.trashData(
                    path,
                    onProgress = { progress, size ->
                        onProgressChange(Pair(progress, size))
                    }
                ) {
                    // Null results are skipped, and results that arrive once the scope is no
                    // longer active are dropped.
                    if (isActive && it!= null) {
                        synchronized(deletedList) {
                            scanPath.add(it.oldPath)
                            deletedList.add(it)
                        }
                    }
                }
            }
        }

        return deletedList
    }

    override fun onPost(result: List<Trash>) {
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


    /**
     * onPost, onException and the cancel action all go through here, so each of them also cancels
     * the job. The dismissal runs on the UI thread, inside isActivityAlive.
     */
    private fun dismissDialog() {
        context.runOnUiThread {
            context.isActivityAlive {
                progressDialog?.dismiss()
            }
        }
        cancelJob()
    }


}
