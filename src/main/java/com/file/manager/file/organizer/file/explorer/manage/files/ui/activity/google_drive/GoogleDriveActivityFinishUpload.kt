/*
 * Ends an upload run by clearing the pending copy/move list.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

internal fun GoogleDriveActivity.finishUploadFilesAndFolders() {
    clearCopyMoveListOperation()
}
