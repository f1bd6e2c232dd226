/*
 * Refreshes the APK screen after a deletion. On the UI thread it clears the selection, removes the
 * paths from the APK data and reloads the APK list. It also drops the same paths from favourites
 * and recents.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

internal class DeleteUiAction(private val fragment: APKFragment, private val selectedFiles: List<BaseDocumentFile>) : Function0<Unit> {
    override fun invoke() {
        // Wrapped in runOnUiThread so the action can be invoked from a background thread. If the
        // fragment has no activity at that moment, none of the updates happen.
        fragment.activity?.runOnUiThread {
            fragment.destroySelection()
            fragment.applicationViewModel.delete(FileType.APK, selectedFiles.map { it.path ?: "" })
            fragment.applicationViewModel.loadData(FileType.APK)
            fragment.applicationViewModel.deleteFav(selectedFiles.map { it.path ?: "" })
            fragment.applicationViewModel.deleteRecent(selectedFiles.map { it.path ?: "" })
        }
    }
}
