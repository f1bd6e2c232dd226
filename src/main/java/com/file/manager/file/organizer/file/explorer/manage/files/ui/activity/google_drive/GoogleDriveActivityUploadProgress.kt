/*
 * Pushes (index, total selected files) to the progress dialog; does nothing when myDialog is null.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import com.dropbox.core.v2.files.Metadata

internal fun GoogleDriveActivity.uploadProgress(index: Int, selectedFiles: List<Metadata>) {
    myDialog?.updateProgress(Pair(index, selectedFiles.size))
}
