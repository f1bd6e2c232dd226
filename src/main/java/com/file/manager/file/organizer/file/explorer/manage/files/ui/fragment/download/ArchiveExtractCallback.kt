/*
 * Reports the end of an archive extraction back to DownloadFragment: on success it reloads the
 * download list, and on error it shows a failure toast.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import com.file.manager.file.organizer.file.explorer.manage.files.R_2
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.simplemobiletools.commons.extensions.toast

class ArchiveExtractCallback(
    private val fragment: DownloadFragment
) : AsyncCallback<String, List<String>> {

    override fun onPostExecute(result: String) {
        // The work is posted to the UI thread, and if the fragment is detached its activity is
        // null and nothing runs.
        fragment.activity?.runOnUiThread {
            fragment.downloadViewModel.loadData()
        }
    }

    override fun onError(e: Throwable) {
        fragment.activity?.runOnUiThread {
            fragment.activity?.toast(fragment.getString(R_2.string.failed_to_perform_action))
        }
    }
}
