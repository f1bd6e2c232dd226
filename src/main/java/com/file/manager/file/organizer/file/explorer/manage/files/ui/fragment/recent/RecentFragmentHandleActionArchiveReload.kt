/*
 * Clears the recent-files selection and reloads the view model's data limited to archives; the
 * compress handler passes this to fragment.compress.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

class RecentFragmentHandleActionArchiveReload(private val fragment: RecentFragment) : () -> Unit {
    override fun invoke() {
        fragment.destroySelection()
        fragment.recentViewModel.loadData(FileType.ARCHIVE)
    }
}
