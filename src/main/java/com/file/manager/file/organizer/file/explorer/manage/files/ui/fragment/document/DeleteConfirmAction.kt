/*
 * Runs once the delete confirmation is answered: on a yes it deletes the chosen items through the
 * hosting activity and then runs the list cleanup.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem

class DeleteConfirmAction(
    private val fragment: DocumentFragment,
    private val selectedItem: List<BaseDocumentFile>,
    private val selectedFiles: List<BaseDocumentFile>,
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        // A declined dialog leaves the files and the selection untouched.
        if (!confirmed) return

        // Skipped entirely if the fragment has no document activity at that moment.
        fragment.documentActivity?.deleteFiles(
            selectedItem.map { it.toFileDirItem() }, DeleteDoneAction(
                fragment, selectedFiles, selectedItem
            )
        )
    }
}
