/*
 * Moves files and folders into a hidden folder inside the app and restores them later, reporting
 * byte progress through callbacks. hideData checks whether the path is a folder or a file, picks a
 * destination under photosHiddenFolderPath and passes the work to worker objects that run on
 * Dispatchers.IO. recoverData reverses this. Before Android R, items whose original path is on SD
 * card storage take a DocumentFile-based copy; everything else goes to the folder or file recovery
 * workers. The internal copyFolder and copyFile stream bytes into place, and copyFolder also
 * deletes the sources it has moved.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder

import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.copy
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getAlternativeFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.photosHiddenFolderPath
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.SafeFolderEntity
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.simplemobiletools.commons.extensions.getDoesFilePathExist
import com.simplemobiletools.commons.extensions.getFilenameFromPath
import com.simplemobiletools.commons.extensions.inSdCardStorage
import com.simplemobiletools.commons.extensions.isAudioSlow
import com.simplemobiletools.commons.extensions.isApkFast
import com.simplemobiletools.commons.extensions.isArchiveFast
import com.simplemobiletools.commons.extensions.isDocumentFast
import com.simplemobiletools.commons.extensions.isImageSlow
import com.simplemobiletools.commons.extensions.isVideoSlow
import com.simplemobiletools.commons.extensions.rescanPaths
import com.simplemobiletools.commons.helpers.isRPlus
import com.simplemobiletools.commons.models.FileDirItem

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.LinkedHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the activity because it supplies the hidden-folder path, the alternative-name lookup, the
 * media rescan and the lifecycle scope for late completion callbacks.
 */
class SafeFolderManager(internal val context: FragmentActivity) {

    /**
     * A path that is neither a directory nor a file, for example one that no longer exists,
     * matches no branch, so nothing is moved and onDone is never called.
     */
    suspend fun hideData(
        path: String,
        onProgress: (Double, Long) -> Unit,
        onDone: suspend (SafeFolder) -> Unit
    ) {

        val oldFile = File(path)
        when {
            oldFile.isDirectory -> {
                val hiddenFolder = context.photosHiddenFolderPath
                val dirFile = File(hiddenFolder)
                if (!dirFile.exists()) {
                    dirFile.mkdir()
                }
                // On a name clash the current time in milliseconds is put in front of the name, so
                // a second "a.jpg" becomes "<millis>_a.jpg". The result is not checked again for
                // existence.
                var newPath = hiddenFolder + "/" + oldFile.name
                var newFile = File(newPath)
                if (newFile.exists()) {
                    newPath =
                        hiddenFolder + "/" + System.currentTimeMillis() + "_" + oldFile.name
                    newFile = File(newPath)
                }
                // The folder branch calls onDone itself once hideFolder returns, with id 0 and
                // type FOLDER. hideFolder's own completion slot gets a new SafeFolderHideData.
                hideFolder(oldFile, newFile, onProgress, SafeFolderHideData())
                onDone.invoke(SafeFolder(0, oldFile.absolutePath, newFile.absolutePath, FileType.FOLDER))
            }

            oldFile.isFile -> {
                val hiddenFolder = context.photosHiddenFolderPath
                val dirFile = File(hiddenFolder)
                if (!dirFile.exists()) {
                    dirFile.mkdir()
                }
                var newPath = hiddenFolder + "/" + oldFile.name
                var newFile = File(newPath)
                if (newFile.exists()) {
                    newPath =
                        hiddenFolder + "/" + System.currentTimeMillis() + "_" + oldFile.name
                    newFile = File(newPath)
                }

                // The first matching check wins, so a path that passes both the image and the
                // document tests is recorded as IMAGE.
                val type = when {
                    path.isImageSlow() -> FileType.IMAGE
                    path.isVideoSlow() -> FileType.VIDEO
                    path.isAudioSlow() -> FileType.AUDIO
                    path.isDocumentFast() -> FileType.DOCUMENT
                    path.isArchiveFast() -> FileType.ARCHIVE
                    path.isApkFast() -> FileType.APK
                    else -> FileType.OTHER
                }
                // Unlike the folder branch, the file branch leaves the call to onDone to hideFile.
                hideFile(oldFile, newFile, type, onProgress, onDone)
            }
        }
    }

    internal suspend fun hideFolder(
        srcFile: File,
        desFile: File,
        onProgress: (Double, Long) -> Unit,
        onDone: suspend (SafeFolderEntity) -> Unit
    ): Unit = withContext(Dispatchers.IO) {
        // The worker is invoked with the IO coroutine scope as its argument.
        HideFolderWorker(srcFile, desFile, this@SafeFolderManager, onProgress, onDone)(this)
    }

    internal suspend fun hideFile(
        srcFile: File,
        desFile: File,
        type: FileType,
        onProgress: (Double, Long) -> Unit,
        onDone: suspend (SafeFolder) -> Unit
    ): Unit = withContext(Dispatchers.IO) {
        // SafeFolderHideFile takes the destination before the source, the reverse of this method's
        // parameter order.
        with(SafeFolderHideFile(desFile, srcFile, this@SafeFolderManager, onProgress, onDone, type)) { invoke() }
    }

    /**
     * On the SD-card path onProgress is never used, and onDone runs in a separately launched
     * lifecycleScope coroutine, so this method can return before onDone fires.
     */
    suspend fun recoverData(
        trash: SafeFolder,
        onProgress: (Double, Long) -> Unit,
        onDone: suspend (SafeFolder) -> Unit
    ) {
        val oldFile = File(trash.oldPath)
        when (trash.type) {
            FileType.FOLDER -> {
                if (!isRPlus()) {
                    if (oldFile.inSdCardStorage(context)) {
                        recoverSDCard(trash, oldFile, true) {
                            context.lifecycleScope.launch(Dispatchers.IO) {
                                RecoverSDCardFolderDone(onDone, trash)(this)
                            }
                        }
                        // Returning here stops the SD-card case from also falling through to
                        // recoverFolder below.
                        return
                    }
                    // Items not on SD card storage before Android R take the same route as on
                    // Android R and later.
                    recoverFolder(trash, onProgress, onDone)
                } else {
                    recoverFolder(trash, onProgress, onDone)
                }
            }

            else -> {
                if (!isRPlus()) {
                    if (oldFile.inSdCardStorage(context)) {
                        recoverSDCard(trash, oldFile, false) {
                            context.lifecycleScope.launch(Dispatchers.IO) {
                                RecoverSDCardFileDone(onDone, trash)(this)
                            }
                        }
                        return
                    }
                    recoverFile(trash, onProgress, onDone)
                } else {
                    recoverFile(trash, onProgress, onDone)
                }
            }
        }
    }

    private suspend fun recoverFolder(
        trash: SafeFolder,
        onProgress: (Double, Long) -> Unit,
        onDone: suspend (SafeFolder) -> Unit
    ): Unit = withContext(Dispatchers.IO) {
        recoverSafeFolder(trash, this@SafeFolderManager, onProgress, onDone)
    }

    private suspend fun recoverFile(
        trash: SafeFolder,
        onProgress: (Double, Long) -> Unit,
        onDone: suspend (SafeFolder) -> Unit
    ): Unit = withContext(Dispatchers.IO) {
        RecoverFileWorker(trash, this@SafeFolderManager, onProgress, onDone)(this)
    }

    internal suspend fun copyFolder(srcFile: File, desFile: File, onProgress: (Double, Long) -> Unit): Unit =
        withContext(Dispatchers.IO) {
            // Cancellation is checked on entry and again before each entry, so a cancelled move
            // leaves the remaining entries in the source.
            if (!isActive) return@withContext
            val filesInFolder = srcFile.listFiles()
            // A null listing (unreadable) or an empty one deletes the source and returns without
            // creating desFile.
            if (filesInFolder.isNullOrEmpty()) {
                srcFile.delete()
                return@withContext
            }
            // desFile is the folder itself: the source's entries are rebuilt in it.
            val folder = desFile
            if (folder.exists().not()) folder.mkdir()
            filesInFolder.forEach { subFile ->
                when {
                    subFile.isDirectory -> {
                        // Subfolders merge into an existing folder of the same name, while
                        // clashing files are renamed below.
                        if (isActive) copyFolder(subFile, File(folder, subFile.name), onProgress)
                    }

                    subFile.isFile -> {
                        if (isActive) {
                            var target = File(folder, subFile.name)
                            if (target.exists()) target = context.getAlternativeFile(target)
                            // Progress restarts for every file because copyFile counts from zero
                            // and reports only that file's size.
                            copyFile(subFile, target, onProgress)
                            // Each file is deleted right after its copy, so a failure partway
                            // through leaves some files moved and others still in the source.
                            subFile.delete()
                            // The destination folder is rescanned after every file, not once at
                            // the end.
                            context.rescanPaths(arrayListOf(folder.absolutePath))
                        }
                    }
                }
            }
            // File.delete only removes an empty directory, so if cancellation left entries behind,
            // the source folder stays.
            srcFile.delete()
        }

    /**
     * Reports the cumulative bytes written and this file's total length. A 2500-byte file with
     * full reads reports 1024, 2048 and then 2500. An empty file creates an empty destination with
     * no progress call. The source is not deleted here.
     */
    internal suspend fun copyFile(srcFile: File, desFile: File, onProgress: (Double, Long) -> Unit) {
        BufferedInputStream(FileInputStream(srcFile)).use { bins ->
            BufferedOutputStream(FileOutputStream(desFile)).use { bous ->
                val buffer = ByteArray(1024)
                var length: Int
                var totalProgress = 0L
                val fileSize = srcFile.length()
                // read returns -1 at end of stream, which ends the loop. Short reads just give
                // smaller steps.
                while (bins.read(buffer).also { length = it } > 0) {
                    bous.write(buffer, 0, length)
                    totalProgress += length
                    onProgress.invoke(totalProgress.toDouble(), fileSize)
                }
            }
        }
    }

    // Copies the hidden file back to its original location, using an alternative name if that path is taken
    private fun recoverSDCard(
        trash: SafeFolder,
        file: File,
        isDir: Boolean,
        function: (() -> Unit)? = null
    ) {
        // The copy source is the hidden copy at newPath, labelled with the original name without
        // its extension.
        val path = trash.newPath
        val hiddenFile = File(path)
        val solution = LinkedHashMap<String, DocumentFile>()
        // Despite its name, fileFrom is the copy destination: the original path, or a free
        // alternative next to it.
        var fileFrom = FileDirItem(
            file.absolutePath,
            file.absolutePath.getFilenameFromPath(),
            isDir
        )
        // If the original path is taken, getAlternativeFile supplies the destination path and name
        // instead.
        if (context.getDoesFilePathExist(file.absolutePath)) {
            val files = context.getAlternativeFile(File(fileFrom.path))
            fileFrom = FileDirItem(
                files.path,
                files.name,
                files.isDirectory
            )
        }
        // The completion callback is forwarded to copy, and the empty map is passed in as copy's
        // working map.
        context.copy(
            FileDirItem(
                hiddenFile.absolutePath,
                file.nameWithoutExtension,
                isDir
            ),
            fileFrom,
            solution,
            function
        )
    }
}
