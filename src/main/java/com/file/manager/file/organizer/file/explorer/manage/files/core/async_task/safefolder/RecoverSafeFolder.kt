/*
 * Restores a safe folder: it copies the stored copy at newPath back to the original oldPath,
 * creating that folder if it is missing, then deletes the stored copy, rescans the restored path
 * and hands the same SafeFolder to onDone.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder

import android.app.Activity

import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.simplemobiletools.commons.extensions.rescanPaths

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.recoverSafeFolder(
    trash: SafeFolder,
    manager: SafeFolderManager,
    onProgress: (progress: Double, totalSize: Long) -> Unit,
    onDone: suspend (safeFolder: SafeFolder) -> Unit
) {
    if (!isActive)return
    val oldPath = File(trash.newPath)
    val newPath = File(trash.oldPath)
    if (!newPath.exists()) {
        newPath.mkdirs()
    }

    manager.copyFolder(oldPath,newPath, onProgress)

    // The source is deleted only after copyFolder has returned, so the stored copy is removed once
    // the copy step has finished.
    oldPath.deleteRecursively()

    (manager.context as Activity).rescanPaths(arrayListOf(newPath.absolutePath))

    onDone.invoke(trash)
}
