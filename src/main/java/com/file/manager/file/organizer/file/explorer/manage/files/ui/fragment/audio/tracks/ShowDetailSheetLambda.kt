/*
 * Shows the detail sheet for the selected tracks. The Activity argument is ignored, and a null
 * path becomes an empty string. The sheet is shown on the fragment's child fragment manager with
 * an empty tag.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.DetailSheet

class ShowDetailSheetLambda(
    private val selectedFiles: List<BaseDocumentFile>,
    private val fragment: TracksFragment
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        DetailSheet.getInstance(selectedFiles.map { it.path ?: "" }).show(
            fragment.childFragmentManager, ""
        )
    }

}
