/*
 * Passes a (File, String) pair and this document's path to the fragment's compress call, with a
 * LoadArchiveAction built on the fragment.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import java.io.File

class HandleActionCompressListener(
    private val fragment: DocumentFragment,
    private val baseDocumentFile: BaseDocumentFile
) : (Pair<File, String>) -> Unit {
    override fun invoke(it: Pair<File, String>) {
        // A null path becomes an empty entry.
        val listPath = listOf(baseDocumentFile.path ?: "")
        fragment.compress(it, listPath, LoadArchiveAction(fragment))
    }
}
