/*
 * Drive rename callback that behaves the same way: it ignores the File it receives, shows the
 * success toast and calls openFolder to refresh the listing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.simplemobiletools.commons.extensions.toast

class SecondRenameCompleteHandler(
    private val activity: GoogleDriveActivity,
) : (com.google.api.services.drive.model.File) -> Unit {
    override fun invoke(file: com.google.api.services.drive.model.File) {
        activity.toast(AppResources.string.rename_successfully)
        activity.openFolder()
    }

}
