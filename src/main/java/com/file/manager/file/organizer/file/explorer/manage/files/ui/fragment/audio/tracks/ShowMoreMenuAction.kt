/*
 * Shows the more-options sheet for the current selection. The sheet gets the selection size and
 * reports the chosen action back to the fragment through ActionTypeHandler.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet

internal class ShowMoreMenuAction(private val selectedFiles: List<BaseDocumentFile>, private val fragment: TracksFragment) :
    (Activity) -> Unit {
    /**
     * The Activity argument is not used; the sheet is shown through the fragment's child fragment
     * manager.
     */
    override fun invoke(p1: Activity) {
        fragment.let { frag ->
            // The first three options keep their default values
            MoreMenuSheet.getInstance(size = selectedFiles.size,
                callback = ActionTypeHandler(fragment)).show(frag.childFragmentManager, "")
        }
    }

}
