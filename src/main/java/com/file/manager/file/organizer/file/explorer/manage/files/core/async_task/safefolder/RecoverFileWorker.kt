/*
 * Restores one safe-folder entry by copying trash.newPath back to trash.oldPath and deleting the
 * stored copy. It then scans the restored path, with RecoverFileDone as the callback that reports
 * trash to onDone.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder

import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.simplemobiletools.commons.extensions.removeExtension

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class RecoverFileWorker(
    private val trash: SafeFolder,
    private val manager: SafeFolderManager,
    private val onProgress: (size: Double, progress: Long) -> Unit,
    private val onDone: suspend (safeFolder: SafeFolder) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (!scope.isActive)
            return
        val inFile = File(trash.newPath)
        var outFile = File(trash.oldPath)
        // A taken oldPath gets a millisecond timestamp before its last extension: /a/photo.jpg
        // becomes /a/photo_1700000000000.jpg, and /a/notes becomes /a/notes_1700000000000.
        if (outFile.exists()) {
            var extension = outFile.extension
            outFile = if (extension.isEmpty())
                File("${trash.oldPath}_${System.currentTimeMillis()}")
            else
                File("${trash.oldPath.removeExtension()}_${System.currentTimeMillis()}.$extension")
        }
        if (outFile.parentFile?.exists()?.not() == true) {
            outFile.parentFile?.mkdirs()
        }
        manager.copyFile(inFile, outFile, onProgress)

        // This is reached only after copyFile returns; if copyFile throws, the stored copy is left
        // in place.
        inFile.delete()
        ApplicationUtils.scanPath(
            outFile.absolutePath,
            manager.context,
            RecoverFileDone(onDone, trash)
        )
    }

}
