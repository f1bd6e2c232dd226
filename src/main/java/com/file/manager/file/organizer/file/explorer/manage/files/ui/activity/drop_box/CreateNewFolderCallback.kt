/*
 * Handles the result of a folder-creation request: success shows a confirmation toast and reloads
 * the Dropbox listing, failure shows an error toast.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import com.melvalio.musicplayer.extensions.showToast
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources

internal class CreateNewFolderCallback(private val activity: DropBoxActivity) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        if (result.isSuccess) {
            activity.showToast(activity.getString(AppResources.string.folder_created_successfully))
            activity.loadDropboxData()

        }
        result.onFailure {
            // The exception message is appended to the localized text with no separator.
            activity.showToast(activity.getString(AppResources.string.error_creating_folder) + it.message)
        }
    }

}
