/*
 * Opens a detail bottom sheet for the selected files' paths, with a null path sent as "", hosted
 * in the fragment's child fragment manager.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.category.all

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet

internal class DetailSheetAction(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: AllFileFragment
) : ((Activity) -> Unit) {
    /**
     * The Activity argument is not used; the sheet is shown through the fragment rather than the
     * given activity.
     */
    override fun invoke(it: Activity) {
        DetailSheet.getInstance(
            selectedFiles.map { it.path ?: "" },
        ).show(fragment.childFragmentManager, "")
    }

}
