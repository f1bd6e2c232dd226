/*
 * Shows the more-menu bottom sheet for the current selection, sized by the number of selected
 * files. The picked action is sent back to the fragment's handleAction.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet

internal class MoreMenuAction(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: AllFileFragment
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        // The first three sheet options keep their default values
        MoreMenuSheet.getInstance(
            size = selectedFiles.size,
            callback = fragment::handleAction
        ).show(fragment.childFragmentManager, "")
    }

}
