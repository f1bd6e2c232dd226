/*
 * Deletes the activity's selected archives by one of two routes, chosen by the Boolean argument.
 * When it is true, it asks the activity for SAF access using the first selected file's path, and
 * SafHandler carries on from there. When it is false, it runs a FileDeleteTask with isTrash false,
 * and its results go to TrashCallback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.FileDeleteTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

internal class DeleteSelectedAction(
    private val selectedFiles: MutableList<BaseDocumentFile>,
    private val activity: ArchiveActivity,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Nothing happens on an empty selection, which also keeps first() below from throwing.
        if (selectedFiles.isEmpty()) return


        if (p1) {
            // Only the first file's path is checked for access; the callback then acts on the
            // whole selection.
            activity.handleSAFDialog(
                file = selectedFiles.first().path ?: "",
                callback = SafHandler(
                    selectedFiles = selectedFiles,
                    activity = activity,
                )
            )
        } else {
            val action = FileDeleteTask(
                context = activity,
                isTrash = false,
                asyncCallback = TrashCallback(
                    activity = activity,
                    selectedFiles = selectedFiles
                )
            )
            // Every selected file's path must be non-null here, because the !! throws otherwise.
            action.execute(
                data = selectedFiles.map { it.path!! }.toMutableList()
            )
        }
    }
}
