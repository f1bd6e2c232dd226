/*
 * Acts as a no-argument action that reloads the search results filtered to archives and then ends
 * the current selection mode.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

class SearchHandleActionArchiveLoader(
    private val activity: SearchActivity
) :
    () -> Unit {
    override fun invoke() {
        activity.searchViewModel.loadData(FileType.ARCHIVE)
        activity.destroySelection()
    }

}
