/*
 * Acts on the user's delete choice for the selected files. Permanent deletion goes through the
 * activity's SAF dialog and then SafDeleteLambda. Otherwise a FileDeleteTask moves the files to
 * trash, and FileDeleteCallback updates the favorites screen.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.FileDeleteTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

/**
 * Lambda to handle the action
 */
class HandleActionLambda(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: FavoriteFragment,
) : (Boolean) -> Unit {
    override fun invoke(deleteMedia: Boolean) {
        // With an empty selection neither path runs, so no dialog or task is started.
        if (selectedFiles.isEmpty()) {
            return
        }
        if (deleteMedia) {
            // Delete through the activity after the SAF dialog
            val downloadActivity = fragment.downloadActivity
            // Only the first selected path is given to the dialog, and when downloadActivity is
            // null nothing is deleted.
            downloadActivity?.handleSAFDialog(selectedFiles.first().path ?: "") {
                if (it) {
                    SafDeleteLambda(fragment, selectedFiles).invoke(it)
                }
            }
        } else {
            // Move files to trash
            val callback = FileDeleteCallback(
                fragment = fragment,
                selectedFiles = selectedFiles,
            )
            FileDeleteTask(fragment.requireActivity(), false, callback)
                .execute(selectedFiles.map { it.path!! })
        }
    }
}
