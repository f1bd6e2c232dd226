/*
 * Wraps one compression request as a callback that receives a File/String pair and forwards it to
 * the fragment with the selected files' paths, with a null path sent as "", plus an action that
 * reloads the archive category.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import java.io.File

/**
 * The selection is captured when the action is built, so a later change to the fragment's
 * selection does not alter which paths are compressed.
 */
internal class CompressAction(
    private val fragment: AllFileFragment,
    private val selectedFiles: List<BaseDocumentFile>,
) : ((Pair<File, String>) -> Unit) {
    override fun invoke(it: Pair<File, String>) {
        fragment.compress(
            it,
            selectedFiles.map { it.path ?: "" },
            LoadArchiveAction(fragment)
        )
    }
}
