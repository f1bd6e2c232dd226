/*
 * Opens the rename sheet for one file, passing its path (empty when null) and a
 * RenameSingleFileCallback bound to the same file and fragment. The sheet is shown through the
 * fragment's childFragmentManager with an empty tag.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameFileSheet

class RenameSingleFileAction(
    private val baseDocumentFile: BaseDocumentFile,
    private val fragment: AllFileFragment,
) : (Activity) -> Unit {
    override operator fun invoke(activity: Activity) {
        RenameFileSheet.getInstance(
            baseDocumentFile.path ?: "",
            RenameSingleFileCallback(baseDocumentFile, fragment)
        ).show(fragment.childFragmentManager, "")
    }
}
