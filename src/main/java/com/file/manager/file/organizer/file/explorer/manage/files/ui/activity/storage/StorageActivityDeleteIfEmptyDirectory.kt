/*
 * Deletes a source directory only when it exists, is a directory, lists no children, and reports
 * zero size and zero file count.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import com.simplemobiletools.commons.extensions.getDoesFilePathExist
import com.simplemobiletools.commons.extensions.getFileCount
import com.simplemobiletools.commons.extensions.getIsPathDirectory
import com.simplemobiletools.commons.extensions.getProperSize
import com.simplemobiletools.commons.extensions.toFileDirItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StorageActivity.deleteIfEmptyDirectory(sourcePath: String, source: String) {
    val file = File(sourcePath)
    // The existence and directory checks use source, while the listing, size and count checks use
    // the File built from sourcePath.
    if (getDoesFilePathExist(source)) {

        if (getIsPathDirectory(source)) {
            // File.list() returns null for a non-directory or on an I/O failure, and a null result
            // skips deletion.
            val children = file.list()
            if (children != null && children.isEmpty() && file.getProperSize(true) == 0L &&
                file.getFileCount(true) == 0
            ) {
                val fileDirItem = file.toFileDirItem(this)
                // Starts the delete on the main dispatcher, whatever context the caller runs in.
                withContext(Dispatchers.Main) {
                    deleteEmptySourceFolder(fileDirItem)
                }
            }
        }
    }
}
