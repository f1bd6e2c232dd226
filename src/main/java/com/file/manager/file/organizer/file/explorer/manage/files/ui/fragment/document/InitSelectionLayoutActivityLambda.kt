/*
 * On each call, opens the more-menu bottom sheet sized by the current file list and sends the
 * picked action back to the fragment's handleAction.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.more_menu.MoreMenuSheet

internal class InitSelectionLayoutActivityLambda (
    private val files_provider:() -> List<BaseDocumentFile>,
    private val view_model_provider:() -> DocumentFragment
        ):(Activity) -> Unit

{
    override fun invoke(activity: Activity) {
        // The sheet is shown through the fragment's child fragment manager, which ties it to that
        // fragment.
        MoreMenuSheet.getInstance(
            size = files_provider().size,
            callback = { action ->
                view_model_provider().handleAction(action)
            }
        ).show(view_model_provider().childFragmentManager, "")
    }
}
