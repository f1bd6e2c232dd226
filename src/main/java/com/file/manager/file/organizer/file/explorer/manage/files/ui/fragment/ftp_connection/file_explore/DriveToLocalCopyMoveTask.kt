/*
 * Copies Google Drive files into the explorer's current directory one at a time, then clears the
 * fragment's pending copy/move list on the main thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.google.api.services.drive.model.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DriveToLocalCopyMoveTask(
    private val items: List<File>,
    private val fragment: ConnectionExploreFragment,
) {
    suspend fun run() {
        for (item in items) {
            // Each file is exported by id and MIME type; a null stream skips that file, and use
            // closes the stream even if upload throws.
            val inputStream = fragment.googleDriveViewModel.exportFile(item.id, item.mimeType)

            inputStream?.use { stream ->
                fragment.fileExploreViewModel.upload(
                    stream,
                    fragment.fileExploreViewModel.directory,
                    fragment.requireContext()
                )
            }
        }

        withContext(Dispatchers.Main) {
            fragment.copyMoveCompleted()
        }
    }
}

internal fun ConnectionExploreFragment.copyMoveCompleted() = clearCopyMoveListOperation()
