/*
 * Renames a Dropbox item through the view model's API wrapper and reports the outcome in a toast.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import com.melvalio.musicplayer.extensions.showToast
import com.dropbox.core.v2.files.Metadata
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.MoveFilesApiResponse

suspend fun renameDropboxItem(activity: DropBoxActivity, item: Metadata, newName: String) {
    val dropboxObj = activity.dropBoxViewModel.dropboxApiWrapper

    // The item is addressed by its lower-cased path, and newName is passed through unchanged.
    val renameResponse = dropboxObj.renameFile(item.pathLower, newName)

    when (renameResponse) {
        is MoveFilesApiResponse.Success -> {
            activity.showToast(activity.getString(R.string.item_renamed_successfully))
            // Reloading the listing makes the entry appear under its new name.
            activity.loadDropboxData()
        }

        is MoveFilesApiResponse.Error -> activity.showToast(
            activity.getString(
                R.string.error_renaming_file,
                renameResponse.exception.message
            )
        )
    }
}
