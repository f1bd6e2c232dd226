/*
 * Handles the outcome of an InsertSafeTask. On error it shows a failure toast on the UI thread. On
 * a non-empty result it stores the returned SafeFolder entries and clears the selection. Then, on
 * the UI thread, it removes the paths from favourites, recents and the APK data before reloading
 * the APK list.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.simplemobiletools.commons.extensions.toast

internal class InsertSafeCallback(private val fragment: APKFragment, private val selectedFiles: List<BaseDocumentFile>) : AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {
    override fun onError(e: Throwable) {
        // The activity is looked up again inside the block, so the toast is skipped if the
        // fragment has detached in the meantime.
        fragment.activity?.runOnUiThread {
            fragment.activity?.toast(fragment.getString(R.string.failed_to_perform_action))
        }
    }

    override fun onPostExecute(result: List<SafeFolder>) {
        // An empty result is treated as nothing inserted: no state changes and no message is
        // shown.
        if (result.isNotEmpty()) {
            fragment.applicationViewModel.insertSafeFolder(result)
            fragment.destroySelection()
            // Only the view model updates are run on the UI thread. They are skipped entirely if
            // the fragment no longer has an activity.
            fragment.activity?.runOnUiThread {
                fragment.applicationViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
                fragment.applicationViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
                fragment.applicationViewModel.delete(FileType.APK, selectedFiles.map { it.path ?: "" })
                fragment.applicationViewModel.loadData(FileType.APK)
            }
        }
    }

}
