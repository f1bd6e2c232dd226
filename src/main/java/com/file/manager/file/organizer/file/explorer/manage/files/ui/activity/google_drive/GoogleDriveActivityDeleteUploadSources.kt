/*
 * Deletes the local sources left after an upload, taking one of two routes per path. Existing
 * paths under a restricted SAF-only root go straight to deleteFiles, while other paths are deleted
 * only when empty and source is an existing directory. Each path leads to one reloadData call,
 * made either in the delete callback or directly.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem
import com.simplemobiletools.commons.extensions.getDoesFilePathExist
import com.simplemobiletools.commons.extensions.getFileCount
import com.simplemobiletools.commons.extensions.getIsPathDirectory
import com.simplemobiletools.commons.extensions.getProperSize
import com.simplemobiletools.commons.extensions.isRestrictedSAFOnlyRoot
import com.simplemobiletools.commons.extensions.toFileDirItem
import java.io.File

internal fun GoogleDriveActivity.deleteUploadSourceItems(
    filesPath: List<String>,
    source: String
) {
    filesPath.forEach { filePath ->
        when {
            isRestrictedSAFOnlyRoot(filePath) && getDoesFilePathExist(filePath) -> {
                deleteFiles(listOf(filePath.toFileDirItem())) {
                    reloadData()
                }
            }
            else -> {
                val file = File(filePath)
                val result = getDoesFilePathExist(source) && getIsPathDirectory(source)
                // list() gives null for a non-directory, so count is null and a plain file falls
                // through to the reload-only branch.
                val count = file.list()?.size
                if (result && count == 0 && file.getProperSize(true) == 0L && file.getFileCount(true) == 0) {
                    val dirDelete = listOf(file.toFileDirItem(this))
                    deleteFiles(dirDelete) {
                        reloadData()
                    }
                } else {
                    reloadData()
                }
            }
        }
    }
}
