/*
 * Defines the callback shape for upload results, with an implementation that updates the
 * activity's progress dialog and then clears the pending copy/move list on the UI thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

typealias UploadResultCallback = (done: Int, failed: Int, isCompleted: Boolean, error: Throwable?) -> Unit

class UploadCompletionCallback(private val activity: DropBoxActivity) : UploadResultCallback {
    override fun invoke(
        done: Int,
        failed: Int,
        isCompleted: Boolean,
        error: Throwable?
    ) {
        activity.myDialog?.let { dialog ->
            val list = activity.managerStateViewModel.copyMoveDropBoxFiles()?.size ?: 0
            // For example, 3 done and 1 failed out of 5 queued files shows 4 to 5; a null list
            // gives a total of 0.
            dialog.updateProgress(done + failed to list)
        }
        activity.runOnUiThread {
            activity.clearCopyMoveListOperation()
        }
    }
}
