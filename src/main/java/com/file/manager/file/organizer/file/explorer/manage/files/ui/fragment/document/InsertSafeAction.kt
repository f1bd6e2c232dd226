/*
 * Moves the selected files into the safe folder by running an insert task on their paths, with the
 * callback handling the outcome.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.InsertSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

class InsertSafeAction(
    private val fragment: DocumentFragment,
    private val selectedFiles: List<BaseDocumentFile>,
) : () -> Unit {

    override fun invoke() {
        val callback = InsertSafeCallback(fragment, selectedFiles)
        // requireActivity throws if the fragment is detached, so this must only be invoked while
        // it is attached.
        InsertSafeTask(fragment.requireActivity(), callback).execute(
            selectedFiles.map { it.path ?: "" }
        )
    }
}
