/*
 * Receives the outcome of a decompression. On success it reloads the archive list through the
 * activity's view model, and on error it shows a failed-action toast. Both branches run through
 * runOnUiThread, so this callback can be called from a background thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.simplemobiletools.commons.extensions.toast

internal class DecompressCallback(private val activity: ArchiveActivity) :
    AsyncCallback<String, List<String>> {
    /**
     * The result string is not read; any success just triggers a reload.
     */
    override fun onPostExecute(result: String) {
        activity.runOnUiThread {
            activity.archiveViewModel.loadData()
        }
    }

    override fun onError(e: Throwable) {
        activity.runOnUiThread {
            activity.toast(
                activity.getString(AppResources.string.failed_to_perform_action),
            )
        }
    }
}
