/*
 * Completion callback for compressing: given the new archive's file and name, it hands the
 * selected files' paths to the fragment's compress call and reloads archives when that finishes.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import java.io.File

class CompressAction(
    private val fragment: DocumentFragment,
    private val selectedFiles: List<BaseDocumentFile>,
) : (Pair<File, String>) -> Unit {

    override fun invoke(newZip: Pair<File, String>) {
        // A file with no path is sent as an empty string, so the path list always matches the
        // selection in size and order.
        fragment.compress(
            newZip, selectedFiles.map { it.path ?: "" }, ReloadArchiveAction(fragment)
        )
    }
}
