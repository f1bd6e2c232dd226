/*
 * Handles the compress action for the current selection by forwarding the received pair unchanged
 * to fragment.compress, together with each selected file's path (empty string when null) and an
 * archive-reload callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import java.io.File

class RecentFragmentHandleActionCompress(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: RecentFragment
) : (Pair<File, String>) -> Unit {
    override fun invoke(it: Pair<File, String>) {
        fragment.compress(
            it,
            selectedFiles.map { documentFile -> documentFile.path ?: "" },
            RecentFragmentHandleActionArchiveReload(fragment)
        )
    }
}
