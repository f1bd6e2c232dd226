/*
 * Opens the more-menu bottom sheet for the current selection, sized by the number of selected
 * files, and sends every chosen option to the fragment's handleAction.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet

class ApkSelectionMenuAction(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: APKFragment
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        // The first three options keep their defaults
        MoreMenuSheet.getInstance(
            size = selectedFiles.size,
            callback = fragment::handleAction
        ).show(fragment.childFragmentManager, "")
    }
}
