/*
 * Opens a DetailSheet for the selected files' paths on the fragment's child fragment manager,
 * using an empty tag.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet

internal class DetailSheetHandler(private val selectedFiles: List<BaseDocumentFile>, private val fragment: APKFragment) : Function1<Activity, Unit> {
    override fun invoke(activity: Activity) {
        // A file missing a path becomes an empty string, so the sheet gets one entry per selected
        // file.
        DetailSheet.getInstance(selectedFiles.map { it.path ?: "" }).show(fragment.childFragmentManager, "")
    }

}
