/*
 * Starts InsertSafeTask on the selected files' paths, with null paths sent as empty strings, and
 * hands results to the safe-folder callback. requireActivity throws if the fragment is detached
 * when this runs.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.InsertSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

class RecentFragmentHandleActionInsertSafe(
    private val fragment: RecentFragment,
    private val selectedFiles: List<BaseDocumentFile>
) : () -> Unit {
    override fun invoke() {
        InsertSafeTask(
            fragment.requireActivity(),
            RecentFragmentHandleActionSafeFolderCallback(fragment, selectedFiles)
        )
            .execute(selectedFiles.map { it.path ?: "" })
    }
}
