/*
 * Function object that, given an activity, opens the rename bottom sheet for the first selected
 * file and passes a RenameCompletionHandler built from the same fragment and files as its
 * callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import android.app.Activity

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameFileSheet

internal class RenameSheetOpener(
    private val fragment: FavoriteFragment,
    private val selectedFiles: List<BaseDocumentFile>
) : (Activity) -> Unit
{
    override fun invoke(activity: Activity)
    {
        // The sheet is shown through the fragment's child manager, so its lifecycle is tied to the
        // favorites fragment.
        RenameFileSheet.getInstance(
            selectedFiles.first().path ?: "", RenameCompletionHandler(
                fragment, selectedFiles
            )
        ).show(
            fragment.childFragmentManager, ""
        )
    }
}
