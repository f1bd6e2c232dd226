/*
 * Deletes the chosen server files: it first ends the fragment's selection mode, then asks the
 * explore view model to delete the captured list, using the given activity.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import android.app.Activity

import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.ServerFile

internal class DeleteSelectedAction(
    private val fragment: ConnectionExploreFragment,
    private val selectedFiles: List<ServerFile>,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        fragment.destroySelection()
        fragment.fileExploreViewModel.deleteLoad(selectedFiles, activity)
    }
}
