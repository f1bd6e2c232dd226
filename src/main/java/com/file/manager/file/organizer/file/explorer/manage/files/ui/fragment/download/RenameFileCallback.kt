/*
 * Runs after a rename. It reloads the list and clears the selection, passes the first selected
 * path and the received key to updateFav, and drops all selected paths from recents.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

class RenameFileCallback(private val fragment: DownloadFragment, private val selectedFiles: List<BaseDocumentFile>) : (String) -> Unit {
    override fun invoke(favKey: String) {
        fragment.downloadViewModel.loadData()
        fragment.destroySelection()
        fragment.downloadViewModel.updateFav(selectedFiles.first().path ?: "", favKey)
        fragment.downloadViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
    }
}
