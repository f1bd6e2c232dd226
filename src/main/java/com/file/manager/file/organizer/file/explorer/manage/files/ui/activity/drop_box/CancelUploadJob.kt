package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

/**
 * Cancels the activity's upload job, if there is one
 */
class CancelUploadJob(private val activity: DropBoxActivity) : () -> Unit {
    override fun invoke() {
        // Only cancels the job; the job reference on the activity is left as it is.
        activity.job?.cancel()
    }
}
