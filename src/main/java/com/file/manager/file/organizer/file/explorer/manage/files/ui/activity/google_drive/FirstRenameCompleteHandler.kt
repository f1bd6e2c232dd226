/*
 * Callback for a finished Drive rename. It ignores the returned Drive File, shows the
 * rename-success toast and reloads the activity's current folder.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.simplemobiletools.commons.extensions.toast

class FirstRenameCompleteHandler(
    private val activity: GoogleDriveActivity,
) : (com.google.api.services.drive.model.File) -> Unit {
    override fun invoke(file: com.google.api.services.drive.model.File) {
        activity.toast(AppResources.string.rename_successfully)
        activity.openFolder()
    }

}
