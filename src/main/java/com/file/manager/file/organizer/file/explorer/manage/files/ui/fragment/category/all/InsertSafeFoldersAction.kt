/*
 * Starts an InsertSafeTask on the selected files' paths, with a null path sent as "", and passes a
 * SafeFolderInsertCallback that updates the fragment when the task finishes or fails.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.InsertSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

internal class InsertSafeFoldersAction(
    private val fragment: AllFileFragment,
    private val selectedFiles: List<BaseDocumentFile>
) : (() -> Unit) {
    override fun invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must be invoked while the fragment has an activity.
        InsertSafeTask(
            fragment.requireActivity(), SafeFolderInsertCallback(fragment, selectedFiles)
        ).execute(
            selectedFiles.map { it.path ?: "" }
        )
    }

}
