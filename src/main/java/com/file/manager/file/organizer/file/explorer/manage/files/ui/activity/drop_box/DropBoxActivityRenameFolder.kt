/*
 * Renames the first selected Dropbox folder through the view model's API wrapper and reports the
 * result. Success toasts on the main thread, reloads the listing and clears the selection; an
 * error toasts the exception message.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import com.melvalio.musicplayer.extensions.showToast
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.MoveFilesApiResponse
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DropBoxActivity.renameSelectedFolder(selectedFiles: List<BaseModel>, newName: String) {

    // newName is sent as is, with no extension added. An empty selection throws
    // NoSuchElementException, and a first item that is not a DropBoxFolder throws on the cast.
    when (
        val response = dropBoxViewModel.dropboxApiWrapper.renameFile(
            (selectedFiles.first() as DropBoxFolder).path,
            newName
        )
    ) {
        is MoveFilesApiResponse.Success -> {
            withContext(Dispatchers.Main) {
                this@renameSelectedFolder.showToast(this@renameSelectedFolder.getString(AppResources.string.item_renamed_successfully))
            }
            loadDropboxData()
            destroySelection()
        }

        is MoveFilesApiResponse.Error -> {
            withContext(Dispatchers.Main) {
                this@renameSelectedFolder.showToast(this@renameSelectedFolder.getString(AppResources.string.error_renaming_file, response.exception.message))
            }
        }
    }

}
