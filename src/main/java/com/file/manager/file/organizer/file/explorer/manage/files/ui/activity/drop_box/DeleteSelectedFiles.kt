/*
 * Deletes the selected Dropbox entries through the view model, passing their paths and a handler
 * that refreshes this activity afterward.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFolder

internal suspend fun DropBoxActivity.deleteSelectedFiles(selectedFiles: List<BaseModel>) {
    dropBoxViewModel.delete(
        selectedFiles.map {
            // Only DropBoxFile and DropBoxFolder items are expected, because any other BaseModel
            // fails the cast.
            when (it) {
                is DropBoxFile -> it.path
                else -> (it as DropBoxFolder).path
            }
        },
        RefreshAfterActionHandler(this)
    )
}
