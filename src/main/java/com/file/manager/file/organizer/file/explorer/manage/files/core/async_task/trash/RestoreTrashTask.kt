/*
 * Restores trashed items in the background behind a progress dialog and reports the restored items
 * to an optional callback. onPre shows the dialog, then onBackground walks the list, updating the
 * dialog on the main thread and collecting recovered items. dismissDialog closes the dialog and
 * cancels the job, whether the task finishes, fails or the dialog is closed.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.trash

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isActivityAlive
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.trash.TrashDialog
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class RestoreTrashTask(
private val context: FragmentActivity,
private val asyncCallback: AsyncCallback<List<Trash>, Pair<Double, Long>>? = null
) : AsyncTask<List<Trash>, Pair<Double, Long>, List<Trash>>() {

private val trashManager = TrashManager(context)
private var progressDialog: TrashDialog? = null
/**
 * Shared by the background loop and the dialog's close handler, so closing early can still report
 * partial results.
 */
internal val recoveredList = ArrayList<Trash>()

override fun onPre() {
// Closing the dialog stops the task and reports what was restored so far
progressDialog = TrashDialog.create(false) {
dismissDialog()
if (recoveredList.isNotEmpty()) onPost(recoveredList)
}
progressDialog?.show(context.supportFragmentManager,"")
asyncCallback?.onPreExecute()
}

override suspend fun onBackground(params: List<Trash>): List<Trash> {
// Cleared so a rerun does not report items from an earlier run.
recoveredList.clear()
// Dialog progress is one-based: index 0 of 5 items shows 1 of 5.
params.forEachIndexed { index, trash ->
if (!isActive) return recoveredList
withContext(Dispatchers.Main) {
progressDialog?.updateProgress(Pair(index + 1, params.size))
}
trashManager.recoverData(trash,
{ totalFiles, totalSize ->
onProgressChange(Pair(totalFiles, totalSize))
},
{ recovered ->
if (isActive) this.recoveredList.add(recovered)
}
)
}
Log.d("RestoreTrashTask", "onBackground: list ${recoveredList.size}")
return recoveredList
}


override fun onPost(result: List<Trash>) {
dismissDialog()
Log.d("TAG", "onPost: ${result.size}")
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
// Dismisses on the UI thread and only while the activity is alive.
context.runOnUiThread {
context.isActivityAlive {
        progressDialog?.dismiss()
}
}
// Cancelling here is what stops the background loop when the dialog is closed.
cancelJob()
}
}
