/*
 * Handles the answer from a delete confirmation. On confirmation it converts the selected
 * documents to file-dir items and asks the activity to delete them. When deletion completes, it
 * reloads the screenshot list on the UI thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem

class ScreenShootDeleteConfirm(
    private val activity: ScreenShootActivity,
    private val selectedItem: List<BaseDocumentFile>,
): (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        // A false answer returns at once, so no files are touched and no reload runs.
        if (!confirmed) return

        val fileItems = selectedItem.map { trashItem ->
            trashItem.toFileDirItem()
        }

        // The reload sits in the completion lambda, so it runs only after deleteFiles calls back.
        activity.deleteFiles(fileItems) {
            activity.runOnUiThread {
                activity.screenShootViewModel.loadData(FileType.SCREEN_SHOOT)
            }
        }
    }
}
