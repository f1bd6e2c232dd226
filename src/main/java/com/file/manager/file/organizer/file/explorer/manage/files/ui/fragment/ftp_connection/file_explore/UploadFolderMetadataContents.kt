/*
 * Mirrors a Dropbox folder into the connected remote directory. It creates a remote folder with
 * the same name, fetches the Dropbox folder's entries through the API wrapper, and sends
 * subfolders to uploadFolderMetadata and files to uploadFileMetadata. Nothing is done if the scope
 * is cancelled or the folder cannot be created.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import com.melvalio.example.ftp_client.core.providers.File
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.uploadFolderMetadataContents(
    fragment: ConnectionExploreFragment,
    directory: String,
    folderMetadata: FolderMetadata
) {
    if (!isActive) return
    val remotePath = File.joinPaths(directory, folderMetadata.name)
    if (!fragment.fileExploreViewModel.createFolder(
            remotePath,
            fragment.requireContext()
        )
    ) return
    val uploadFiles = fragment.dropBoxViewModel.dropboxApiWrapper.run {
        // Without a Dropbox client the result is null, and the emptiness check below ends the
        // upload.
        dropboxClient?.let { getFolderFiles(folderMetadata.pathLower) }
    }
    if (uploadFiles.isNullOrEmpty()) return
    for (metadata in uploadFiles) {
        // Entries that are neither folders nor files are skipped.
        when (metadata) {
            is FolderMetadata -> {
                fragment.uploadFolderMetadata(metadata, remotePath)
            }
            is FileMetadata -> {
                fragment.uploadFileMetadata(metadata, remotePath)
            }
        }
    }
}
