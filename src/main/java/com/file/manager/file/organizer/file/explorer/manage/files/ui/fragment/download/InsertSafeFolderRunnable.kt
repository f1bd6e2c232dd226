/*
 * Starts the task that moves the selected files into the safe folder, giving
 * InsertSafeFolderCallback the same selection for cleanup; null paths are passed as empty strings.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.InsertSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

class InsertSafeFolderRunnable(private val fragment: DownloadFragment, private val selectedFiles: List<BaseDocumentFile>) : () -> Unit {
    override fun invoke() {
        InsertSafeTask(fragment.requireActivity(), InsertSafeFolderCallback(fragment, selectedFiles)).execute(selectedFiles.map { it.path ?: "" })
    }
}
