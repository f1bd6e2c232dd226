/*
 * Callable that cancels the activity's job; a null job is skipped.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

class CancelUploadJobAction(private val activity: DropBoxActivity) : () -> Unit {
    override fun invoke() {
        activity.job?.cancel()
    }
}
