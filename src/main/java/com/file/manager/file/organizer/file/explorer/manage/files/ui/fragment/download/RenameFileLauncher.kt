/*
 * Opens the rename sheet for the first selected file only, with RenameFileCallback to refresh the
 * screen afterwards.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameFileSheet

class RenameFileLauncher(private val selectedFiles: List<BaseDocumentFile>, private val fragment: DownloadFragment) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        // first() throws NoSuchElementException on an empty selection; a null path is sent as an
        // empty string.
        RenameFileSheet.getInstance(selectedFiles.first().path ?: "", RenameFileCallback(fragment, selectedFiles)).show(fragment.childFragmentManager, "")
    }
}
