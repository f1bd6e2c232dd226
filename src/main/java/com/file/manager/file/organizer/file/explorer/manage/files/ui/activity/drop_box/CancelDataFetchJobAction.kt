/*
 * Callable that cancels the view model's data fetch job, doing nothing when none exists.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

class CancelDataFetchJobAction(private val activity: DropBoxActivity) : () -> Unit {
    override fun invoke() {
        activity.dropBoxViewModel.dataFetchJob?.cancel()
    }
}
