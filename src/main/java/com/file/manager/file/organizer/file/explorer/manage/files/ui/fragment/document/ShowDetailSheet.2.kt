package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.document

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet

class ShowDetailSheet(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: DocumentFragment
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        // A null path becomes an empty string, so the detail sheet gets one entry per selected
        // file.
        val paths: List<String> = selectedFiles.map { it.path ?: "" }
        DetailSheet.getInstance(paths).show(fragment.childFragmentManager, "")
    }
}
