/*
 * When invoked, opens the more-menu bottom sheet in favorites mode for the current selection,
 * sized by the selection count. Actions chosen in the sheet are routed back to the fragment's
 * handleAction.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet

/**
 * Callback for initializing selection (for example, showing a bottom sheet).
 */
class InitSelectionLambda(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: FavoriteFragment,
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        val fileItems: MoreMenuSheet = MoreMenuSheet.getInstance(
            isFav = true,
            size = selectedFiles.size,
            callback = HandleActionReference(fragment),
        )
        // The sheet is shown in the fragment's child fragment manager, and the activity argument
        // is not used.
        fileItems.show(fragment.childFragmentManager, "")
    }
}
