/*
 * Hands each selected local item to the fragment's folder or file upload method, targeting the
 * view model's current directory. For a move, it then deletes the local sources, drops their
 * favorite and recent entries, and clears the copy/move list. For a copy, it only clears the list,
 * on the main thread. Deletion takes one of two routes: a direct call for restricted SAF roots, or
 * a background check that decides which item, if any, to delete.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import androidx.lifecycle.lifecycleScope
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.deleteFileBg
import com.simplemobiletools.commons.extensions.getDoesFilePathExist
import com.simplemobiletools.commons.extensions.getFileCount
import com.simplemobiletools.commons.extensions.getIsPathDirectory
import com.simplemobiletools.commons.extensions.getProperSize
import com.simplemobiletools.commons.extensions.isRestrictedSAFOnlyRoot
import com.simplemobiletools.commons.extensions.toFileDirItem
import com.simplemobiletools.commons.models.FileDirItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CopyMoveToServerOperation(
    private val files: List<FileDirItem>,
    private val isCopy: Boolean,
    private val fragment: ConnectionExploreFragment,
    private val source: String

) {
    suspend fun run() {
        files.forEach { file ->
            val directory = fragment.fileExploreViewModel.directory

            if (file.isDirectory) {
                fragment.uploadDirectory(file, directory)
            } else {

                fragment.uploadFileDirItem(file, directory)
            }
        }
        if (!isCopy) {
            // Loops over a copy of the list, so changes to the original during deletion can't
            // upset the iteration.
            for (fileDirItem in ArrayList(files)) {
                val path = fileDirItem.path

                // Check if file/folder is in a restricted SAF directory

                if (fragment.activity?.isRestrictedSAFOnlyRoot(path) == true && fragment.activity?.getDoesFilePathExist(
                        path
                    ) == true) {

                    // Restricted SAF paths are deleted straight away from the current coroutine,
                    // skipping the IO file checks below.
                    fragment.ftpConnectionActivity?.deleteFileBg(
                        fileDirItem,
                        allowDeleteFolder = true,
                        highlightText = true,
                        SourceFolderDeleteCallback(fragment)
                    )
                } else {
                    // This launch is not awaited, so the favorite, recent and list cleanup below
                    // can run before it finishes.
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        val deleteOnlyFile = path

                        val pathFile = File(deleteOnlyFile)

                        // True for an existing file, where list() gives null, or for a non-empty
                        // folder; an existing empty folder falls through to the source check.
                        if (fragment.activity?.getDoesFilePathExist(path) == true && pathFile.list()?.isEmpty() != true) {
                            withContext(Dispatchers.Main) {
                                fragment.ftpConnectionActivity?.deleteFileBg(
                                    fileDirItem,
                                    allowDeleteFolder = true,
                                    highlightText = true,
                                    SourceFolderDeleteCallback(fragment)
                                )
                            }
                        } else if (fragment.activity?.getDoesFilePathExist(source) == true) {
                            if (fragment.activity?.getIsPathDirectory(source) == true) {
                                val children = pathFile.list()
                                if (children != null && children.isEmpty() && pathFile.getProperSize(
                                        true
                                    ) == 0L && pathFile.getFileCount(true) == 0
                                ) {

                                    // requireContext throws if the fragment is no longer attached.
                                    val emptyFolderItem =
                                        pathFile.toFileDirItem(fragment.requireContext())

                                    withContext(Dispatchers.Main) {
                                        fragment.ftpConnectionActivity?.deleteFileBg(
                                            emptyFolderItem,
                                            allowDeleteFolder = true,
                                            highlightText = true,
                                            SourceFolderDeleteCallback(fragment)
                                        )
                                    }

                                }
                            }
                        }
                    }
                }
            }
            // Runs for all moved paths, whatever the deletion outcome.
            fragment.fileExploreViewModel.deleteFav(files.map { it.path })
            fragment.fileExploreViewModel.deleteRecent(files.map { it.path })

            fragment.clearCopyMoveListOperation()

        } else {
            withContext(Dispatchers.Main) {
                fragment.clearCopyMoveListOperation()
            }
        }
    }
}

internal typealias SourceFolderDeleteCallback = CopyMoveResultListener
