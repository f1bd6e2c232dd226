/*
 * Handles the name entered for a multi-file rename. updateFav gets the first file's path with the
 * new name, and every selected path is removed from recents. The fragment's type is then reloaded,
 * and only after that is the selection cleared.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

class RenameSelectedFilesCallback(
    private val fragment: AllFileFragment,
    private val selectedFiles: List<BaseDocumentFile>
) : (String) -> Unit {

    override operator fun invoke(name: String) {
        fragment.categoryViewModel.updateFav(selectedFiles.first().path ?: "", name)
        fragment.categoryViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
        fragment.categoryViewModel.loadData(fragment.type)
        fragment.destroySelection()
    }
}
