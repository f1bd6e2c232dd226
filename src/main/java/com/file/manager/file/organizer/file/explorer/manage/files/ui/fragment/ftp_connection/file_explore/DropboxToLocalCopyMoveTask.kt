/*
 * Transfers Dropbox entries into the explorer's current directory, deletes the originals when the
 * operation is a move, then shows a toast and resets the copy/move list on the main thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import com.dropbox.core.v2.files.Metadata
import com.simplemobiletools.commons.extensions.toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DropboxToLocalCopyMoveTask(
    private val items: List<Metadata>,
    private val isCopyOperation: Boolean,
    private val fragment: ConnectionExploreFragment,
) {
    suspend fun run() {
        for (item in items) {
            // Only files and folders are transferred; any other Metadata subtype matches no branch
            // and is skipped.
            when (item) {
                is FileMetadata -> {
                    fragment.uploadFileMetadata(item, fragment.fileExploreViewModel.directory)
                }

                is FolderMetadata -> {
                    fragment.uploadFolderMetadata(item, fragment.fileExploreViewModel.directory)
                }
            }
        }

        if (!isCopyOperation) {
            // Originals are deleted only after every upload call has returned; entries with a null
            // pathLower are dropped from the list, and the delete result is ignored.
            fragment.dropBoxViewModel.delete(items.mapNotNull { it.pathLower }, DropboxDeleteCallback)
        }

        withContext(Dispatchers.Main) {
            fragment.activity?.toast(fragment.getString(com.file.manager.file.organizer.file.explorer.manage.files.R.string.all_files_copied_successfully))
            fragment.clearCopyMoveListOperation()
        }
    }
}
