/*
 * Adapts a path string into an extraction request. The storage item's path and the given string
 * both become files handed to ApplicationUtils.decompress, together with the activity. Its
 * callback refreshes the storage list on success and shows a failure toast on error.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Storage
import com.simplemobiletools.commons.extensions.toast
import java.io.File

internal class DecompressItemHandler(
    private val storage: Storage,
    private val activity: StorageActivity
) : (String) -> Unit {

    override fun invoke(it: String) {
        ApplicationUtils.decompress(
            File(storage.path),
            File(it),
            activity,
            object : AsyncCallback<String, List<String>> {
                // Both outcomes switch to the UI thread, so the view model refresh and the toast
                // run there whatever thread delivers the callback.
                override fun onPostExecute(result: String) {
                    activity.runOnUiThread {
                        activity.storageViewModel.loadData()
                    }
                }

                override fun onError(e: Throwable) {
                    activity.runOnUiThread {
                        activity.toast(activity.getString(AppResources.string.failed_to_perform_action))
                    }
                }

            }
        )
    }

}
