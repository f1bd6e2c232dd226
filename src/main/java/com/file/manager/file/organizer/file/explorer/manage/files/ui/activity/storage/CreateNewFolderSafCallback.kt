/*
 * Permission-result callback that, once access is granted, creates newFolder through
 * createAndroidSAFDirectory and reloads the listing. If creation fails it shows an error toast
 * with the folder's absolute path, and a denied request returns without acting.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.simplemobiletools.commons.extensions.createAndroidSAFDirectory
import com.simplemobiletools.commons.extensions.showErrorToast

class CreateNewFolderSafCallback(private val activity: StorageActivity, private val newFolder: java.io.File): (Boolean) -> Unit{
    override fun invoke(p1: Boolean) {
        if (!p1) return
        if (activity.createAndroidSAFDirectory(newFolder.absolutePath)) {
            activity.reload()
        } else {
            activity.showErrorToast(
                String.format(
                    activity.getString(AppResources.string.could_not_create_folder),
                    newFolder.absolutePath
                )
            )
        }

    }
}
