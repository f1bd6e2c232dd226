/*
 * Handles a listing of a directory's children. For each child it builds a new item whose path is
 * this item's path plus the child's name, for example "/a" and "b.txt" giving "/a/b.txt". The new
 * item keeps the child's name, directory flag and size. Each child is then uploaded into the same
 * target folder.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.simplemobiletools.commons.models.FileDirItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UploadDirectoryFilesHandler(
    private val fileDirItem: FileDirItem,
    private val scope: CoroutineScope,
    private val fragment: ConnectionExploreFragment,
    private val newFolder: String,
) : (ArrayList<FileDirItem>) -> Unit {
    override fun invoke(files: ArrayList<FileDirItem>) {
        // Upload each child into the new folder, recursing into subdirectories
        files.forEach { item ->
            val childItem = FileDirItem(
                "${fileDirItem.path}/${item.name}",
                item.name,
                item.isDirectory,
                0,
                item.size
            )
            // Each child gets its own coroutine, and invoke does not wait for them. An empty list
            // launches nothing.
            scope.launch {
                if (childItem.isDirectory) fragment.uploadDirectory(childItem, newFolder)
                else fragment.uploadFileDirItem(childItem, newFolder)
            }
        }
    }
}
