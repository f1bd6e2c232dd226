/*
 * Opens the more-menu bottom sheet for the current selection and sends whichever action the user
 * picks back to RecentFragment.handleAction.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet

internal class RecentFragmentMoreMenuAction(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: RecentFragment
) : (Activity) -> Unit {
    /**
     * size is the selection count when the sheet opens, not when an action is picked.
     */
    override fun invoke(activity: Activity) {
        // The three leading flags of getInstance keep their defaults.
        MoreMenuSheet.getInstance(size = selectedFiles.size, callback = fragment::handleAction)
            .show(fragment.childFragmentManager, "")
    }
}
