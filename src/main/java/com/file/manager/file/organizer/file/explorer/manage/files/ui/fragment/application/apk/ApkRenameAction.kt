/*
 * Opens the rename sheet for the selected APK. When the sheet's callback runs, it reloads the APK
 * list, clears the selection and removes the selected paths from favourites and recents.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import android.app.Activity
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.rename.RenameFileSheet

internal class ApkRenameAction(
    private val selectedFiles: List<BaseDocumentFile>,
    private val apkFragment: APKFragment
) : (Activity) -> Unit {

    override fun invoke(p1: Activity) {
        // Only the first selected file is renamed. first() throws if selectedFiles is empty, and a
        // null path is passed as an empty string.
        RenameFileSheet.getInstance(selectedFiles.first().path ?: "") {
            apkFragment.applicationViewModel.loadData(FileType.APK)
            apkFragment.destroySelection()
            // Here too, null paths become empty strings, which matches the fallback used when the
            // sheet is opened.
            apkFragment.applicationViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
            apkFragment.applicationViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
        }.show(apkFragment.childFragmentManager, "")
    }
}
