/*
 * Renames through the explore view model using only the first selected file's name; an empty
 * selection makes first() throw NoSuchElementException.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import android.app.Activity

import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.ServerFile

internal class RenameFileAction(
    private val fragment: ConnectionExploreFragment,
    private val selectedFiles: List<ServerFile>,
    private val newName: String,
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        fragment.fileExploreViewModel.renameLoad(selectedFiles.first().name, newName, activity)
    }
}
