/*
 * Shows the detail sheet for a single file. Its path, or an empty string when the path is null, is
 * wrapped in a one-element list for DetailSheet, and the sheet is shown through the fragment's
 * childFragmentManager.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet

class ShowDetailAction(
    private val baseDocumentFile: BaseDocumentFile,
    private val fragment: AllFileFragment,
) : (Activity) -> Unit {
    override operator fun invoke(activity: Activity) {
        DetailSheet.Companion.getInstance(listOf(baseDocumentFile.path ?: ""))
            .show(fragment.childFragmentManager, "")
    }
}
