/*
 * Opens the detail bottom sheet for the selected files, passing each file's path, or an empty
 * string when it is null. The Activity argument is unused; the sheet is shown through the
 * fragment's childFragmentManager under an empty tag.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.recent

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet

class RecentFragmentHandleActionDetail(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: RecentFragment
) : (Activity) -> Unit {
    override fun invoke(it: Activity) {
        DetailSheet.getInstance(selectedFiles.map { documentFile -> documentFile.path ?: "" })
            .show(fragment.childFragmentManager, "")
    }
}
