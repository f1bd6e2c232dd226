/*
 * Uploads Dropbox entries one by one into the currently selected Drive folder, updating progress
 * on the main thread before each item. Folders and files take separate upload routes, and other
 * metadata kinds are skipped. The input list is returned unchanged.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import com.dropbox.core.v2.files.Metadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GoogleDriveActivity.uploadDropBoxFiles(selectedFiles: List<Metadata>): List<Metadata> {
    selectedFiles.forEachIndexed { index, m ->
        withContext(Dispatchers.Main) {
            uploadProgress(index, selectedFiles)
        }
        when (m) {
            is FolderMetadata -> {
                uploadDropFolder(m.id, m.name, currentSelectedFolder)
            }
            is FileMetadata -> {
                uploadDropFile(m.id, m.name, currentSelectedFolder)
            }
        }
    }
    return selectedFiles
}
