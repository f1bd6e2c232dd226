/*
 * Handles the delete confirmation for the selected tracks; an empty selection does nothing. A true
 * argument routes through the activity's SAF dialog, which calls back into SafDeleteLambda. A
 * false argument runs FileDeleteTask directly, which reports back through DeleteTaskCallback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.FileDeleteTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

class DeleteConfirmLambda(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: TracksFragment
) : (Boolean) -> Unit {

    override fun invoke(skipConfirmation: Boolean) {
        if (selectedFiles.isNotEmpty()) {
            if (skipConfirmation) {
                // Only the first file's path is passed to the dialog; a null path becomes an empty
                // string.
                fragment.downloadActivity?.handleSAFDialog(
                    selectedFiles.first().path ?: "",
                    SafDeleteLambda(fragment, selectedFiles)
                )
            } else {
                // requireActivity throws if the fragment is detached. Any null path throws while
                // the list for execute is built.
                FileDeleteTask(
                    fragment.requireActivity(),
                    false,
                    DeleteTaskCallback(fragment, selectedFiles)
                ).execute(
                    selectedFiles.map { it.path!! }
                )

            }
        }
    }

}
