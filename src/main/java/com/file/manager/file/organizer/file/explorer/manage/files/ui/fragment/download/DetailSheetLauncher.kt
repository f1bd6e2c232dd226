/*
 * Shows the detail bottom sheet for every selected file on the fragment's child fragment manager
 * under an empty tag, passing their paths with null ones as empty strings.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet

class DetailSheetLauncher(private val selectedFiles: List<BaseDocumentFile>, private val fragment: DownloadFragment) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        DetailSheet.getInstance(selectedFiles.map { it.path ?: "" }).show(fragment.childFragmentManager, "")
    }
}
