/*
 * Handles a permission result for creating newFolder through a DocumentFile. On grant it resolves
 * the parent path's document, asks it for a child directory named after the last path segment, and
 * reloads on success. A missing parent or a failed creation shows an error toast with the full
 * path, and a denied request does nothing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.simplemobiletools.commons.extensions.getDocumentFile
import com.simplemobiletools.commons.extensions.getFilenameFromPath
import com.simplemobiletools.commons.extensions.getParentPath
import com.simplemobiletools.commons.extensions.showErrorToast

class CreateNewFolderDocumentCallback(private val activity: StorageActivity, private val newFolder: java.io.File) : (Boolean) -> Unit{
    override fun invoke(succes: Boolean) {
        if (!succes) return
        val document = activity.getDocumentFile(newFolder.absolutePath.getParentPath())
        if (document == null) {
            activity.showErrorToast(
                String.format(
                    activity.getString(AppResources.string.could_not_create_folder),
                    newFolder.absolutePath
                )
            )
            return
        }

        // createDirectory returns null when the provider cannot make the directory.
        if (document.createDirectory(newFolder.absolutePath.getFilenameFromPath()) == null) {
            activity.showErrorToast(
                String.format(
                    activity.getString(AppResources.string.could_not_create_folder),
                    newFolder.absolutePath
                )
            )
            return
        }
        activity.reload()

    }
}
