/*
 * Opens the rename sheet for the first of the selected files and attaches a
 * RenameSelectedFilesCallback that receives the entered name.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameFileSheet

class RenameSelectedFilesAction(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: AllFileFragment,
) : (Activity) -> Unit {
    override operator fun invoke(activity: Activity) {
        // selectedFiles must not be empty, since first() throws on an empty list. Only the first
        // path is handed to the sheet.
        RenameFileSheet.getInstance(
            selectedFiles.first().path ?: "",
            RenameSelectedFilesCallback(fragment, selectedFiles)
        ).show(fragment.childFragmentManager, "")
    }
}
