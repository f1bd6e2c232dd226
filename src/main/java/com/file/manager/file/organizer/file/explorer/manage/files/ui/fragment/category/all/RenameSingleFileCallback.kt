/*
 * Applies a chosen name to one file. The selection is cleared first, then updateFav receives the
 * old path and the new name. Finally the path is removed from recents and the fragment's category
 * type is reloaded.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import android.util.Log
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile

class RenameSingleFileCallback(
    private val baseDocumentFile: BaseDocumentFile,
    private val fragment: AllFileFragment,
) : (String) -> Unit {

    override operator fun invoke(name: String) {
        Log.d("TAG", "handleAction: $name  ${baseDocumentFile.path}")
        fragment.destroySelection()
        fragment.categoryViewModel.updateFav(baseDocumentFile.path ?: "", name)
        fragment.categoryViewModel.deleteRecent(listOf(baseDocumentFile.path ?: ""))
        fragment.categoryViewModel.loadData(fragment.type)
    }
}
