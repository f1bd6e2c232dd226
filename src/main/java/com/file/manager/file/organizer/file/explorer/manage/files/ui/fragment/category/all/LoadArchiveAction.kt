/*
 * Reloads the archive category data in the fragment's category view model when invoked.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

internal class LoadArchiveAction(
    private val fragment: AllFileFragment,
) : (() -> Unit) {
    override fun invoke() {
        fragment.categoryViewModel.loadData(FileType.ARCHIVE)
    }
}
