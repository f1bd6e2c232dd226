/*
 * Hides one file by copying its bytes from srcFile to desFile, reporting progress after each
 * chunk, then deleting the source and passing onDone a SafeFolder that pairs the old and new
 * absolute paths. How the source is deleted depends on the platform. Below Android R, a source on
 * the SD card goes through SAF deletion on manager.context. Every other case goes through
 * ApplicationUtils.deleteFile, with onDone run from its onAction. invoke is an extension on
 * CoroutineScope, so it must be called inside a scope, whose isActive flag gates the work.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.simplemobiletools.commons.extensions.inSdCardStorage
import com.simplemobiletools.commons.extensions.trySAFFileDelete
import com.simplemobiletools.commons.helpers.isRPlus
import com.simplemobiletools.commons.models.FileDirItem

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * manager is used only for its context; onProgress receives the bytes copied so far and the total
 * source length.
 */
internal class SafeFolderHideFile(
    private val desFile: File,
    private val srcFile: File,
    private val manager: SafeFolderManager,
    private val onProgress: (Double, Long) -> Unit,
    private val onDone: suspend (SafeFolder) -> Unit,
    private val type: FileType,
) {
    // Copies the source file to the destination, then deletes the source and reports the hidden entry.
    suspend operator fun CoroutineScope.invoke() {
        // Does nothing when the scope is already cancelled or the destination exists, so an
        // existing hidden file is never overwritten and its source is kept.
        if (isActive && desFile.exists().not()) {
            // use closes both streams even if a read or write throws; such an exception leaves
            // invoke before any deletion is attempted.
            BufferedInputStream(FileInputStream(srcFile)).use { inputStream ->
                BufferedOutputStream(FileOutputStream(desFile)).use { outStream ->
                    var bytesRead: Int
                    // With a 1024-byte buffer, a 2500-byte file is copied in three reads of 1024,
                    // 1024 and 452 bytes.
                    val buf = ByteArray(1024)
                    var progress = 0L
                    val fileLength = srcFile.length()
                    // read returns -1 at end of stream, which ends the loop; cancellation is not
                    // checked here, so a started copy runs to completion.
                    while (inputStream.read(buf).also { bytesRead = it } > 0) {
                        outStream.write(buf, 0, bytesRead)
                        progress += bytesRead
                        // For the 2500-byte file above, this reports 1024.0, 2048.0 and 2500.0
                        // against a total of 2500.
                        onProgress.invoke(progress.toDouble(), fileLength)
                    }
                }
            }
            if (isRPlus().not()) {
                // The SD card check uses manager.context and decides whether SAF deletion is
                // needed.
                if (srcFile.inSdCardStorage(context = manager.context)) {
                    // The context is cast to LifecycleOwner so onDone can be launched on IO;
                    // onDone runs only when the deletion succeeded, otherwise the copy is removed.
                    manager.context.trySAFFileDelete(
                        fileDirItem = FileDirItem(
                            path = srcFile.absolutePath,
                            name = srcFile.name,
                        ),
                        allowDeleteFolder = true,
                        callback = callback@{ isSuccess ->
                            if (!isSuccess) {
                                desFile.delete()
                                return@callback
                            }
                            (manager.context as LifecycleOwner).lifecycleScope.launch(context = Dispatchers.IO) {
                                // oldPath is the source's absolute path and newPath is the
                                // destination's.
                                onDone(
                                    SafeFolder(
                                        0,
                                        oldPath = srcFile.absolutePath,
                                        newPath = desFile.absolutePath,
                                        type = type,
                                    ),
                                )
                            }
                        },
                    )
                } else {
                    // isActive is checked again after the copy; if the scope was cancelled
                    // meanwhile, the source stays and onDone is not called, while the copy
                    // remains.
                    if (isActive) {
                        ApplicationUtils.deleteFile(
                            paths = arrayListOf(srcFile.absolutePath),
                            context = manager.context,
                            onAction = {
                                onDone(
                                    SafeFolder(
                                        0,
                                        oldPath = srcFile.absolutePath,
                                        newPath = desFile.absolutePath,
                                        type = type,
                                    ),
                                )
                            },
                        )
                    }
                }
            } else {
                // On Android R and above, every source goes through the same deletion regardless
                // of its storage location.
                if (isActive) {
                    ApplicationUtils.deleteFile(
                        paths = arrayListOf(srcFile.absolutePath),
                        context = manager.context,
                        onAction = {
                            onDone(
                                SafeFolder(
                                    0,
                                    oldPath = srcFile.absolutePath,
                                    newPath = desFile.absolutePath,
                                    type = type,
                                ),
                            )
                        },
                    )
                }
            }
        }
    }
}
