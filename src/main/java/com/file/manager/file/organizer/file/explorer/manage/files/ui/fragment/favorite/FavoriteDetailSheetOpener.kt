/*
 * Shows the detail bottom sheet for the selected paths, with null paths as empty strings, through
 * the fragment's child fragment manager under an empty tag.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet

class FavoriteDetailSheetOpener(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: FavoriteFragment
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        DetailSheet.getInstance(selectedFiles.map { it.path ?: "" }).show(fragment.childFragmentManager, "")
    }
}
