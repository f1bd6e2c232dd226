/*
 * Handles the end of a decompression task for the search screen. On success it restarts periodic
 * preloading and reloads the list. On error it shows a failure toast.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.simplemobiletools.commons.extensions.toast

class SearchDecompressCallback(
    private val activity: SearchActivity
) :
    AsyncCallback<String, List<String>> {
    override fun onPreExecute() {
        super.onPreExecute()
    }

    override fun onProgress(data: List<String>) {
        super.onProgress(data)
    }

    override fun onPostExecute(result: String) {
        // The result string is ignored, and the work is posted to the UI thread because this
        // callback is not assumed to run there.
        activity.runOnUiThread {
            activity.searchViewModel.preloadFilesPeriodically()
            activity.searchViewModel.loadData()
        }
    }

    override fun onError(e: Throwable) {
        activity.runOnUiThread {
            activity.toast(activity.getString(AppResources.string.failed_to_perform_action))
        }
    }

}
