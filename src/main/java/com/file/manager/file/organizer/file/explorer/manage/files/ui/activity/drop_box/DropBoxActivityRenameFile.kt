/*
 * Renames the first selected Dropbox file through the view model's API wrapper while keeping an
 * extension, then reports the outcome. On success it toasts on the main thread, reloads the
 * listing and clears the selection; on error it toasts the exception message.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import com.melvalio.musicplayer.extensions.showToast
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.MoveFilesApiResponse
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFile
import com.simplemobiletools.commons.extensions.getFilenameExtension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DropBoxActivity.renameSelectedFile(
    selectedFiles: List<BaseModel>, newName: String, model: DropBoxFile,
) {
    // The extension comes from model's path, not the selected item's: newName "report" with a
    // model path ending ".pdf" sends "report.pdf". An empty selection throws, as does a first item
    // that is not a DropBoxFile.
    when (
        val response = dropBoxViewModel.dropboxApiWrapper.renameFile(
            (selectedFiles.first() as DropBoxFile).path,
            "$newName.${model.path.getFilenameExtension()}"
        )
    ) {
        is MoveFilesApiResponse.Success -> {
            withContext(Dispatchers.Main) {
                this@renameSelectedFile.showToast(this@renameSelectedFile.getString(AppResources.string.item_renamed_successfully))
            }
            loadDropboxData()
            destroySelection()
        }

        is MoveFilesApiResponse.Error -> {
            withContext(Dispatchers.Main) {
                this@renameSelectedFile.showToast(this@renameSelectedFile.getString(AppResources.string.error_renaming_file, response.exception.message))
            }
        }
    }
}
