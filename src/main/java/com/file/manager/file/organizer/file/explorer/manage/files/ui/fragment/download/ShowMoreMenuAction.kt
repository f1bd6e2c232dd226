/*
 * Shows the more-menu bottom sheet for the current selection and forwards the value the user picks
 * to the fragment's handleAction.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet

class ShowMoreMenuAction(
    private val selectedFiles: List<BaseDocumentFile>, private val fragment: DownloadFragment
) : Function1<Activity, Unit> {
    override fun invoke(p1: Activity) {
        // The sheet receives the number of selected files and is shown on the fragment's child
        // fragment manager.
        MoreMenuSheet.getInstance(size = selectedFiles.size) { value ->
            fragment.handleAction(value)
        }.show(fragment.childFragmentManager, "")
    }

}
