/*
 * Moves files and folders into a trash directory and moves them back, producing a Trash record
 * that pairs the original path with the trash path. trashData checks whether the path is a file or
 * a folder, prepares the trash directory and picks a free name there. It then hands off to
 * trashFile or trashFolder, which copy bytes on the IO dispatcher, delete the source and report
 * through onDone. recoverData chooses between SAF-based restoration for the SD card before Android
 * R and the plain copy-back path of recoverFolder, recoverFile, copyFolder and copyFile. Progress
 * callbacks receive the bytes copied so far and the total size of the file being copied, and
 * isActive checks between steps let cancellation stop the work.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.trash

import android.util.Log
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.copy
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getAlternativeFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.trashPath
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.simplemobiletools.commons.extensions.getDoesFilePathExist
import com.simplemobiletools.commons.extensions.getFilenameFromPath
import com.simplemobiletools.commons.extensions.inSdCardStorage
import com.simplemobiletools.commons.extensions.isApkFast
import com.simplemobiletools.commons.extensions.isArchiveFast
import com.simplemobiletools.commons.extensions.isAudioSlow
import com.simplemobiletools.commons.extensions.isDocumentFast
import com.simplemobiletools.commons.extensions.isImageSlow
import com.simplemobiletools.commons.extensions.isVideoSlow
import com.simplemobiletools.commons.extensions.removeExtension
import com.simplemobiletools.commons.extensions.rescanPaths
import com.simplemobiletools.commons.extensions.trySAFFileDelete
import com.simplemobiletools.commons.helpers.isRPlus
import com.simplemobiletools.commons.models.FileDirItem
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity supplies the trash path, SAF deletion, media rescans and the lifecycleScope that
 * onDone is relaunched on from non-suspend callbacks.
 */
class TrashManager(private val context: FragmentActivity) {
    suspend fun trashData(
        path: String, onProgress: (Double, Long) -> Unit, onDone: suspend (Trash) -> Unit
    ) {
        val file = File(path)
        when {
            !file.isDirectory -> {
                // A path that is neither a directory nor a regular file, such as one that no
                // longer exists, returns without calling onDone.
                if (!file.isFile) return
                val trashPath = context.trashPath
                val desDir = File(trashPath)
                // mkdir creates only the last path level, so the parent of trashPath must already
                // exist for this to succeed.
                if (!desDir.exists()) desDir.mkdir()
                var desFile = File("$trashPath/${file.name}")
                // On a name clash a millisecond prefix is added, so photo.jpg becomes
                // <millis>_photo.jpg in the trash; only one such retry is made.
                if (desFile.exists()) {
                    desFile = File("$trashPath/${System.currentTimeMillis()}_${file.name}")
                }
                // The first matching check wins, so a path that several checks accept gets the
                // earliest type in this list; recoverData later uses the stored type to tell
                // folders from files.
                val type = when {
                    path.isImageSlow() -> FileType.IMAGE
                    path.isVideoSlow() -> FileType.VIDEO
                    path.isAudioSlow() -> FileType.AUDIO
                    path.isDocumentFast() -> FileType.DOCUMENT
                    path.isArchiveFast() -> FileType.ARCHIVE
                    path.isApkFast() -> FileType.APK
                    else -> FileType.OTHER
                }
                trashFile(file, desFile, type, onProgress, onDone)
            }
            else -> {
                val trashPath = context.trashPath
                val desDir = File(trashPath)
                if (!desDir.exists()) desDir.mkdir()
                var desFile = File("$trashPath/${file.name}")
                if (desFile.exists()) {
                    desFile = File("$trashPath/${System.currentTimeMillis()}_${file.name}")
                }
                // trashFolder is given a no-op onDone, so the records from nested files are
                // dropped and a single FOLDER record is reported here after the whole tree has
                // been handled.
                trashFolder(file, desFile, onProgress) {}
                val trash = Trash(
                    0,
                    oldPath = file.absolutePath,
                    newPath = desFile.absolutePath,
                    type = FileType.FOLDER
                )
                onDone(trash)
            }
        }

    }

    suspend fun trashFolder(
        srcFile: File,
        desFile: File,
        onProgress: (Double, Long) -> Unit,
        onDone: suspend (Trash) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // listFiles returns null for an unreadable directory, and such a folder or an empty
            // one is not copied, yet it is still deleted below.
            val files = srcFile.listFiles()
            if (!files.isNullOrEmpty()) {
                // desFile is the folder's own place in the trash: trashing /a/Docs into T/Docs
                // puts its files in T/Docs, and each subfolder under T/Docs by its name.
                val targetFile = desFile
                if (!targetFile.exists()) targetFile.mkdir()
                for (file in files) {
                    if (file.isDirectory) {
                        // Cancellation is checked before each entry, so a cancelled walk stops
                        // between entries and leaves the entries it already copied under desFile.
                        if (isActive) trashFolder(file, File(targetFile, file.name), onProgress, onDone)
                    } else if (file.isFile) {
                        // Each nested file is copied and its own source deleted by trashFile,
                        // typed OTHER, and its record is thrown away by the empty onDone.
                        if (isActive) trashFile(file, File(targetFile, file.name), FileType.OTHER, onProgress) {}
                    }
                }
            }
            // After cancellation the source folder is kept, so nothing is deleted unless the walk
            // finished.
            if (!isActive) return@withContext
            // Before Android R, files on the SD card can only be deleted through SAF
            if (!isRPlus()) {
                if (srcFile.inSdCardStorage(context)) {
                    context.trySAFFileDelete(
                        FileDirItem(srcFile.absolutePath, srcFile.name, false),
                        true
                    ) {
                    }
                } else {
                    ApplicationUtils.deleteFile(arrayListOf(srcFile.absolutePath), context)
                }
            } else {
                ApplicationUtils.deleteFile(arrayListOf(srcFile.absolutePath), context)
            }
        }
    }

    /**
     * The order is copy first, then delete the source, then report; when desFile already exists,
     * nothing is copied or deleted and onDone is not called.
     */
    suspend fun trashFile(
        srcFile: File,
        desFile: File,
        type: FileType,
        onProgress: (Double, Long) -> Unit,
        onDone: suspend (Trash) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            if (!isActive) return@withContext
            if (!desFile.exists()) {
                BufferedInputStream(FileInputStream(srcFile)).use { input ->
                    BufferedOutputStream(FileOutputStream(desFile)).use { output ->
                        val buffer = ByteArray(1024)
                        var length = 0
                        var processProgress = 0L
                        val total = srcFile.length()
                        // read returns -1 at end of stream, which ends the loop. With the
                        // 1024-byte buffer, a 3000-byte file typically reports 1024, 2048 and then
                        // 3000, each against a total of 3000.
                        while (input.read(buffer).also { length = it } > 0) {
                            output.write(buffer, 0, length)
                            processProgress += length
                            onProgress(processProgress.toDouble(), total)
                        }
                    }
                }
                if (!isRPlus()) {
                    if (srcFile.inSdCardStorage(context)) {
                        // If the SAF delete fails, the trash copy is removed so the file is not
                        // left in both places. On success, onDone is launched in a coroutine
                        // because this callback cannot call a suspend function itself.
                        context.trySAFFileDelete(
                            FileDirItem(srcFile.absolutePath, srcFile.name, false),
                            true
                        ) callback@{ isSuccess ->
                            if (!isSuccess) {
                                desFile.delete()
                                return@callback
                            }
                            context.lifecycleScope.launch(Dispatchers.IO) {
                                val trash = Trash(
                                    0,
                                    oldPath = srcFile.absolutePath,
                                    newPath = desFile.absolutePath,
                                    type = type
                                )
                                onDone(trash)
                            }
                        }
                    } else {
                        // The cancellation check comes after the copy, so a cancelled call leaves
                        // the copy in the trash and the source in place.
                        if (isActive) {
                            ApplicationUtils.deleteFile(arrayListOf(srcFile.absolutePath), context) {
                                val trash = Trash(
                                    0,
                                    oldPath = srcFile.absolutePath,
                                    newPath = desFile.absolutePath,
                                    type = type
                                )
                                onDone(trash)
                            }
                        }
                    }
                } else {
                    if (isActive) {
                        ApplicationUtils.deleteFile(arrayListOf(srcFile.absolutePath), context) {
                            val trash = Trash(
                                0,
                                oldPath = srcFile.absolutePath,
                                newPath = desFile.absolutePath,
                                type = type
                            )
                            onDone(trash)
                        }
                    }
                }
            } else {
                Log.d("TAG", "trashFile: exist")
            }
        }
    }

    /**
     * The original path is used only to tell SD-card storage apart; the SD route does not use
     * onProgress.
     */
    suspend fun recoverData(
        trash: Trash,
        onProgress: (Double, Long) -> Unit,
        onDone: suspend (Trash) -> Unit
    ) {
        val srcFile = File(trash.oldPath)
        when (trash.type) {
            FileType.FOLDER -> {
                if (!isRPlus()) {
                    if (srcFile.inSdCardStorage(context)) {
                        // isDir is true here, so the SAF copy treats the entry as a directory.
                        recoverSDCard(
                            trash,
                            srcFile,
                            true
                        ) {
                            context.lifecycleScope.launch(Dispatchers.IO) {
                                onDone(trash)
                            }
                        }
                    } else
                        recoverFolder(
                            trash,
                            onProgress,
                            onDone
                        )
                } else recoverFolder(
                    trash,
                    onProgress,
                    onDone
                )
            }
            else -> {
                if (!isRPlus()) {
                    if (srcFile.inSdCardStorage(context)) {
                        recoverSDCard(
                            trash,
                            srcFile,
                            false
                        ) {
                            context.lifecycleScope.launch(Dispatchers.IO) {
                                onDone(trash)
                            }
                        }
                    } else recoverFile(
                        trash,
                        onProgress,
                        onDone
                    )
                } else recoverFile(
                    trash,
                    onProgress,
                    onDone
                )
            }
        }
    }

    /**
     * mkdirs recreates the whole original directory chain. copyFolder then moves the contents
     * back, deletes the emptied trash folders, and the restored tree is rescanned before onDone.
     */
    private suspend fun recoverFolder(
        trash: Trash,
        onProgress: (Double, Long) -> Unit,
        onDone: suspend (Trash) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // A cancelled call returns before anything is created, so onDone is not called.
            if (!isActive) return@withContext
            val srcFile = File(trash.newPath)
            val desFile = File(trash.oldPath)
            if (!desFile.exists()) desFile.mkdirs()
            copyFolder(srcFile, desFile, onProgress)
            srcFile.delete()
            context.rescanPaths(arrayListOf(desFile.absolutePath))
            onDone(trash)
        }
    }

    private suspend fun recoverFile(
        trash: Trash,
        onProgress: (Double, Long) -> Unit,
        onDone: suspend (Trash) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            val srcFile = File(trash.newPath)
            var desFile = File(trash.oldPath)
            // Avoid overwriting a file that now occupies the original path
            if (desFile.exists()) {
                // For example, /s/a.jpg becomes /s/a_<millis>.jpg, and /s/notes, which has no
                // extension, becomes /s/notes_<millis>.
                val extension = desFile.extension
                desFile = if (extension.isEmpty())
                    File("${trash.oldPath}_${System.currentTimeMillis()}")
                else
                    File("${trash.oldPath.removeExtension()}_${System.currentTimeMillis()}.$extension")
            }
            // parentFile is null for a bare file name. The comparison with false is true only when
            // a parent exists in the path but not on disk.
            if (desFile.parentFile?.exists() == false) {
                desFile.parentFile?.mkdirs()
            }
            copyFile(srcFile, desFile, onProgress)
            srcFile.delete()
            // onDone is called from the scan callback, so the restored file is scanned before the
            // caller is told.
            ApplicationUtils.scanPath(desFile.absolutePath, context) {
                onDone(trash)
            }
        }
    }

    /**
     * Works as a move rather than a copy: each file is deleted after it is copied, and each folder
     * is deleted after its contents. An empty or unreadable source is deleted, and nothing is
     * created at desFile for it.
     */
    suspend fun copyFolder(
        srcFile: File,
        desFile: File,
        onProgress: (Double, Long) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            if (!isActive) return@withContext
            val files = srcFile.listFiles()
            if (files.isNullOrEmpty()) {
                srcFile.delete()
                return@withContext
            }
            val targetFile = desFile
            if (!targetFile.exists()) targetFile.mkdir()
            for (file in files) {
                if (file.isDirectory) {
                    // Subfolders merge into an existing target folder of the same name; only
                    // clashing files are renamed.
                    if (isActive) copyFolder(file, File(targetFile, file.name), onProgress)
                } else if (file.isFile) {
                    if (isActive) {
                        var target = File(targetFile, file.name)
                        // Picks a different name so that copyFile, which truncates an existing
                        // file, does not overwrite what is already there.
                        if (target.exists()) target = context.getAlternativeFile(target)
                        copyFile(file, target, onProgress)
                        file.delete()
                        // The target folder is rescanned after each file, so a folder with n files
                        // is rescanned n times.
                        context.rescanPaths(arrayListOf(targetFile.absolutePath))
                    }
                }
            }
            // File.delete fails on a non-empty directory, so entries skipped because of
            // cancellation keep the source folder in place.
            srcFile.delete()
        }
    }

    /**
     * Does its blocking I/O on the caller's dispatcher and never checks cancellation inside the
     * loop. The callers shown here call it within withContext(Dispatchers.IO).
     */
    suspend fun copyFile(srcFile: File, desFile: File, onProgress: (Double, Long) -> Unit) {
        BufferedInputStream(FileInputStream(srcFile)).use { input ->
            BufferedOutputStream(FileOutputStream(desFile)).use { output ->
                val buffer = ByteArray(1024)
                var length = 0
                val total = srcFile.length()
                var processProgress = 0L
                while (input.read(buffer).also { length = it } > 0) {
                    output.write(buffer, 0, length)
                    processProgress += length
                    onProgress(processProgress.toDouble(), total)
                }
            }
        }
    }

    /**
     * Copies from the trash path back to the original path through the copy extension, which
     * receives the trash entry's name without extension. The map starts empty and is passed in for
     * that extension to use, and callback is handed on unchanged.
     */
    private fun recoverSDCard(
        trash: Trash,
        oldPath: File,
        isDir: Boolean,
        callback: (() -> Unit)? = null
    ) {

        val desFile = File(trash.newPath)
        val newPath = desFile.absolutePath
        val oldPathStr = oldPath.absolutePath
        val filenameFromPath = oldPathStr.getFilenameFromPath()
        val map = linkedMapOf<String, DocumentFile>()
        var tempDst = FileDirItem(oldPathStr, filenameFromPath, isDir)
        // Restore under an alternative name when the original path is taken
        if (context.getDoesFilePathExist(oldPathStr)) {
            context.getAlternativeFile(File(tempDst.path)).apply {
                tempDst = FileDirItem(path, name, isDirectory)
            }
        }
        context.copy(
            FileDirItem(newPath, oldPath.nameWithoutExtension, isDir),
            tempDst,
            map,
            callback
        )
    }
}
