/*
 * Reloads the archive category and clears the selection, whatever category the activity currently
 * shows.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.detail

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

internal class LoadArchiveAction(private val activity: CategoryDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.categoryViewModel.loadData(FileType.ARCHIVE)
        activity.destroySelection()
    }

}
