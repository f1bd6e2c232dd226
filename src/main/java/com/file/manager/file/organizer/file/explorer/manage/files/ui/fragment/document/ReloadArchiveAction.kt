/*
 * Completion step after compressing: reloads the archive list, then clears the fragment's
 * selection.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

class ReloadArchiveAction(
    private val fragment: DocumentFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.documentViewModel.loadData(FileType.ARCHIVE)
        fragment.destroySelection()
    }
}
