/*
 * Refreshes the recent screen after a deletion by clearing the selection, reloading data with no
 * FileType filter and removing the deleted paths from favourites and recents.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

class RecentFragmentHandleActionDeleteReload(
    private val fragment: RecentFragment,
    private val selectedFiles: List<BaseDocumentFile>
) : () -> Unit {
    override fun invoke() {
        // The whole block runs on the UI thread and is skipped when the fragment has no activity;
        // null paths are passed on as empty strings.
        fragment.activity?.runOnUiThread {
            fragment.destroySelection()
            fragment.recentViewModel.loadData(null)
            fragment.recentViewModel.deleteFav(selectedFiles.map { file -> file.path ?: "" })
            fragment.recentViewModel.deleteRecent(selectedFiles.map { file -> file.path ?: "" })
        }
    }
}
