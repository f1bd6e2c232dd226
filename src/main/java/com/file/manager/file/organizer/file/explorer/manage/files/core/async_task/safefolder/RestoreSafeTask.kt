/*
 * Restores a list of safe folders one at a time and shows a progress dialog while the background
 * coroutine calls SafeFolderManager.recoverData for each item. onPre creates and shows the dialog
 * before onBackground runs. Item counts go to the dialog on the main thread, while size progress
 * from recoverData is forwarded through onProgressChange to the callback. Items reported done
 * while the job is active collect in recoveredList, which both the loop and the dialog's close
 * action read. Finishing, failing or closing the dialog all dismiss it and call cancelJob.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder

import androidx.fragment.app.FragmentActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.trash.TrashDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class RestoreSafeTask(
    private val context: FragmentActivity,
    private val asyncCallback: AsyncCallback<List<SafeFolder>, Pair<Double, Long>>? = null
) : AsyncTask<List<SafeFolder>, Pair<Double, Long>, List<SafeFolder>>() {

    private val safeFolderManager = SafeFolderManager(context)
    private val recoveredList: ArrayList<SafeFolder> = ArrayList()
    private var progressDialog: TrashDialog? = null

    override fun onPre() {
        // Closing the dialog dismisses it and, if some folders were already restored, delivers
        // that partial list through onPost, so the callback still receives what was recovered.
        progressDialog = TrashDialog.create(
            isTrash = false,
            function = {
                dismissDialog()
                if (recoveredList.isNotEmpty()) onPost(recoveredList)
            }
        )

        context.isActivityAlive {
            progressDialog?.show(context.supportFragmentManager, "")
        }
        asyncCallback?.onPreExecute()
    }

    override suspend fun onBackground(list: List<SafeFolder>): List<SafeFolder> {
        recoveredList.clear()
        if (list.isNotEmpty()) {
            list.forEachIndexed { index, item ->
                if (isActive) {
                    withContext(Dispatchers.Main) {
                        // The index is shifted to one-based, so the first of three items shows as
                        // (1, 3).
                        progressDialog?.updateProgress(Pair(index + 1, list.size))
                    }

                    safeFolderManager.recoverData(
                        item,
                        onProgress = { progress, totalSize ->
                            onProgressChange(Pair(progress, totalSize))
                        },
                        onDone = {
                            if (isActive) recoveredList.add(it)
                        }
                    )
                } else {
                    // Once the job is no longer active, the remaining items are skipped and only
                    // the folders finished so far are returned.
                    return@onBackground recoveredList
                }
            }
        }
        return recoveredList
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
        cancelJob()
    }

}
