/*
 * Moves a folder's entries into desFile for the safe folder and then removes the source. It runs
 * as a suspend function of a CoroutineScope: each subfolder goes to manager.hideFolder and each
 * file goes to manager.hideFile, both sharing the caller's onProgress. onDone is only handed on
 * and is never called here. Deletion of srcFile runs after the loop over the entries.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.SafeFolderEntity
import com.simplemobiletools.commons.extensions.inSdCardStorage
import com.simplemobiletools.commons.extensions.trySAFFileDelete
import com.simplemobiletools.commons.helpers.isRPlus
import com.simplemobiletools.commons.models.FileDirItem

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Moves srcFile's entries into desFile, recursing into subfolders, then deletes srcFile.
 */
class HideFolderWorker(
    private val srcFile: File,
    private val desFile: File,
    private val manager: SafeFolderManager,
    private val onProgress: (size: Double, progress: Long) -> Unit,
    private val onDone: suspend (safeFolder: SafeFolderEntity) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val files = srcFile.listFiles()
        // listFiles() is null for an unreadable folder and empty for an empty one; an unreadable
        // folder is kept, while an empty one is deleted below.
        if (!files.isNullOrEmpty()) {
            val folderDes = desFile
            // mkdir makes only this last level, so desFile's parent must already exist; the nested
            // destinations below are built as File(folderDes, f.name).
            if (!folderDes.exists()) {
                folderDes.mkdir()
            }
            // Entries that are neither a directory nor a regular file are skipped and are not
            // moved.
            files.forEach { f ->
                if (f.isDirectory) {
                    // Checked per entry, so a cancel skips the remaining entries and srcFile is
                    // kept.
                    if (scope.isActive) {
                        manager.hideFolder(f, File(folderDes, f.name), onProgress, onDone)
                    }
                } else if (f.isFile) {
                    if (scope.isActive) {
                        // Files found inside a folder are passed with FileType.FOLDER, and each
                        // gets its own new SafeFolderHideFolder callback.
                        manager.hideFile(
                            f,
                            File(folderDes, f.name),
                            FileType.FOLDER,
                            onProgress,
                            SafeFolderHideFolder()
                        )
                    }
                }
            }
        }
        if (files == null || !scope.isActive) {
            return
        }
        // Below Android R, a source on SD card storage is deleted through SAF, with the outcome
        // dropped by HideFolderDeleteCallback; every other case passes a one-path list to
        // ApplicationUtils.deleteFile.
        if (!isRPlus()) {
            if (srcFile.inSdCardStorage(manager.context)) {
                manager.context.trySAFFileDelete(
                    FileDirItem(
                        srcFile.absolutePath,
                        srcFile.name
                    ), true, HideFolderDeleteCallback

                )
            } else {
                val arrayListOf = arrayListOf(srcFile.absolutePath)
                ApplicationUtils.deleteFile(arrayListOf, manager.context)
            }
        } else {
            val arrayListOf = arrayListOf(srcFile.absolutePath)
            ApplicationUtils.deleteFile(arrayListOf, manager.context)
        }


    }
}
