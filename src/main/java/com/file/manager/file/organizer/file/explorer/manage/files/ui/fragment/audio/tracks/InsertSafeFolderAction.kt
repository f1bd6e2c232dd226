/*
 * Moves the selected tracks into the safe folder by running InsertSafeTask on their paths; the
 * callback updates the lists when the task finishes.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.InsertSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

internal class InsertSafeFolderAction(private val fragment: TracksFragment, private val selectedFiles: List<BaseDocumentFile>) :
    () -> Unit {
    override fun invoke() {
        // A file with a null path is passed as an empty string.
        InsertSafeTask(
            fragment.requireActivity(),
            InsertSafeFolderCallback(fragment, selectedFiles)
        ).execute(selectedFiles.map { it.path.orEmpty() })
    }
}
