/*
 * Recreates a local folder on the remote side, then hands each of its entries on: subfolders go to
 * the fragment's uploadDirectory and files to uploadFileDirItem. The remote folder is created
 * first through the view model, and if that fails nothing inside it is sent. How the local folder
 * is listed depends on where its path lives: OTG storage, a restricted SAF root, a path reachable
 * through SAF on SDK 30, or the ordinary file system via java.io.File.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.melvalio.example.ftp_client.core.providers.File
import com.simplemobiletools.commons.extensions.getAndroidSAFFileItems
import com.simplemobiletools.commons.extensions.getDocumentFile
import com.simplemobiletools.commons.extensions.isPathOnOTG
import com.simplemobiletools.commons.extensions.isRestrictedSAFOnlyRoot
import com.simplemobiletools.commons.extensions.getDocumentSdk30
import com.simplemobiletools.commons.extensions.isAccessibleWithSAFSdk30
import com.simplemobiletools.commons.extensions.toFileDirItem
import com.simplemobiletools.commons.models.FileDirItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.uploadDirectoryContents(
    fragment: ConnectionExploreFragment,
    directory: String,
    fileDirItem: FileDirItem,
) {
    // Returns early once the scope is cancelled, so a cancelled transfer creates no further remote
    // folders.
    if (!isActive) return
    // The remote target is the destination directory joined with the local folder's name, and
    // every child is uploaded under it.
    val remotePath = File.joinPaths(directory, fileDirItem.name)
    // A false result from createFolder ends the upload of this folder and everything beneath it.
    if (!fragment.fileExploreViewModel.createFolder(
            remotePath,
            fragment.requireContext()
        )
    ) return

    // The local folder is listed in the way that fits the storage it lives on
    when {
        fragment.activity?.isPathOnOTG(fileDirItem.path) == true -> {
            val uploadFiles = fragment.activity?.getDocumentFile(fileDirItem.path)?.listFiles()
            // An unreadable or empty OTG folder leaves only the newly created empty remote folder.
            if (uploadFiles.isNullOrEmpty()) return
            for (file in uploadFiles) {
                // Document files report no child count, so children is set to 0, and the name is
                // asserted non-null.
                val newFileDirItem = FileDirItem(
                    path = fileDirItem.path + "/" + file.name,
                    name = file.name!!,
                    isDirectory = file.isDirectory,
                    children = 0,
                    size = file.length()
                )
                if (newFileDirItem.isDirectory) {
                    fragment.uploadDirectory(newFileDirItem, remotePath)
                } else {
                    fragment.uploadFileDirItem(newFileDirItem, remotePath)
                }
            }
        }
        fragment.activity?.isRestrictedSAFOnlyRoot(fileDirItem.path) == true -> {
            // The listing arrives through a callback, and its entries are uploaded in a child
            // coroutine launched on this scope, so this function can return before those uploads
            // finish.
            fragment.activity?.getAndroidSAFFileItems(fileDirItem.path, true) { files ->
                launch {
                    for (newFileDirItem in files) {
                        if (newFileDirItem.isDirectory) {
                            fragment.uploadDirectory(newFileDirItem, remotePath)
                        } else {
                            fragment.uploadFileDirItem(newFileDirItem, remotePath)
                        }
                    }
                }
            }
        }
        fragment.activity?.isAccessibleWithSAFSdk30(fileDirItem.path) == true -> {
            val uploadFiles = fragment.activity?.getDocumentSdk30(fileDirItem.path)?.listFiles()
            uploadFiles?.forEach { file ->
                val newFileDirItem = FileDirItem(
                    path = fileDirItem.path + "/" + file.name,
                    name = file.name!!,
                    isDirectory = file.isDirectory,
                    children = 0,
                    size = file.length()
                )
                if (newFileDirItem.isDirectory) {
                    fragment.uploadDirectory(newFileDirItem, remotePath)
                } else {
                    fragment.uploadFileDirItem(newFileDirItem, remotePath)
                }
            }
        }
        else -> {
            // Ordinary file-system paths: list() yields child names, or null when the folder can't
            // be read. Each name is resolved against the parent folder and converted with the
            // activity to get its metadata.
            java.io.File(fileDirItem.path).list()?.forEach { path ->
                val file = java.io.File(fileDirItem.path, path)
                val newFileDirItem = file.toFileDirItem(fragment.requireActivity())
                if (newFileDirItem.isDirectory) {
                    fragment.uploadDirectory(newFileDirItem, remotePath)
                } else {
                    fragment.uploadFileDirItem(newFileDirItem, remotePath)
                }
            }
        }
    }
}
