/*
 * Callback that receives the new name once a rename finishes; it refreshes the favorites screen
 * and updates the stored favorite and recent records.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

internal class RenameCompletionHandler(
    private val fragment: FavoriteFragment,
    private val selectedFiles: List<BaseDocumentFile>
) : (String) -> Unit
{
    override fun invoke(newFileName: String)
    {
        fragment.favoriteViewModel.loadData(null)
        fragment.destroySelection()
        // Uses only the first selected file's path, so selectedFiles must be non-empty; a null
        // path is passed as an empty string.
        fragment.favoriteViewModel.updateFav(selectedFiles.first().path ?: "", newFileName)

        fragment.favoriteViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
    }
}
