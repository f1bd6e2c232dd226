/*
 * Opens a rename sheet for the first selected file; the sheet's callback reloads data, clears the
 * selection, passes the old path and the callback's value to updateFav, and removes the selected
 * paths from recents.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameFileSheet

internal class ShowRenameSheet(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: TracksFragment
) :
    (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        // first() throws on an empty selection, so callers must pass at least one file.
        RenameFileSheet.getInstance(selectedFiles.first().path ?: "") {
            fragment.audioViewModel.loadData()
            fragment.destroySelection()
            fragment.audioViewModel.updateFav(selectedFiles.first().path ?: "", it)
            fragment.audioViewModel.deleteRecent(selectedFiles.map { file ->
                file.path ?: ""
            }
            )
        }.show(fragment.childFragmentManager, "");
    }
}
