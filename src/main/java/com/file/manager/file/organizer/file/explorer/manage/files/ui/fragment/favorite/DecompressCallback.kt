/*
 * Reacts to the outcome of an archive decompression on the favorites screen. On success it reloads
 * the favorite view model's data, and on failure it shows a toast; both are posted to the UI
 * thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.simplemobiletools.commons.extensions.toast

/**
 * Callback for decompressing an archive
 */
class DecompressCallback(private val fragment: FavoriteFragment) :
    AsyncCallback<String, List<String>> {

    override fun onPostExecute(result: String) {
        // If the fragment is detached, activity is null and the reload is skipped.
        fragment.activity?.runOnUiThread {
            fragment.favoriteViewModel.loadData(null)
        }
    }

    override fun onError(e: Throwable) {
        fragment.activity?.runOnUiThread {
            fragment.activity?.toast(
                fragment.getString(R.string.failed_to_perform_action)
            )
        }
    }
}
