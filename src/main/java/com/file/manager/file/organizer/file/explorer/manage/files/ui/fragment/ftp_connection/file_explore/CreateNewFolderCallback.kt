/*
 * Takes a folder name and passes it, with the stored activity, to the view model's
 * createFolderLoad.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import android.app.Activity

class CreateNewFolderCallback(
    private val fragment: ConnectionExploreFragment,
    private val activity: Activity
) : Function1<String, Unit> {

    override fun invoke(folderName: String) {

        fragment.fileExploreViewModel.createFolderLoad(folderName, activity)
    }
}
