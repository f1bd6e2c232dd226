/*
 * Opens a rename sheet for the first selected recent file. When the sheet returns the new path,
 * the callback reloads recent data, clears the selection, passes the old and new paths to
 * updateFav and deletes every selected path from recents.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import android.app.Activity

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameFileSheet

internal class RecentFragmentRenameAction(
    private val selectedFiles: List<BaseDocumentFile>, private val fragment: RecentFragment
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        // first() throws if the selection is empty, and a null path is passed on as an empty
        // string.
        RenameFileSheet.getInstance(path = selectedFiles.first().path.orEmpty()) {
            fragment.recentViewModel.loadData(null)
            fragment.destroySelection()
            fragment.recentViewModel.updateFav(
                old = selectedFiles.first().path.orEmpty(), newPath = it
            )
            fragment.recentViewModel.deleteRecent(selectedFiles.map { it.path.orEmpty() })

        }.show(fragment.childFragmentManager, "")
    }
}
