/*
 * Downloads a Dropbox path into a local folder and returns one result per file attempted,
 * reporting progress through updateDialog as (downloaded, total). A file path is saved directly. A
 * folder is listed across all pages: its files are downloaded, and its subfolders are created
 * locally and passed to downloadContentWithDialog with the running counters. The counters start
 * from the caller's values, so progress keeps adding up across nested calls.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import android.content.Context
import com.dropbox.core.DbxException
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import java.io.File
import java.io.IOException

internal suspend fun DropboxApiWrapper.downloadContentWithDialogResults(
    applicationContext: Context,
    dropboxPath: String,
    localParentPath: File,
    updateDialog : (Int, Int) -> Unit,
    totalFiles: Int,
    downloadedFiles: Int
): List<DownloadFileTaskResult> {
    // Local copies of the incoming counters, which each downloaded file raises together; for
    // example, 5 of 10 coming in becomes 6 of 11 after one file.
    var totalFilesUpdated = totalFiles
    var downloadedFilesUpdated = downloadedFiles
    val downloadFileTaskResults: MutableList<DownloadFileTaskResult> = mutableListOf()

    try {
        // With no client this is null, which falls through to the else branch and yields a single
        // Error.
        val metadata = dropboxClient?.files()?.getMetadata(dropboxPath)

        when (metadata) {
            is FileMetadata -> {
                totalFilesUpdated += 1
                val localFile = File(localParentPath, metadata.name)
                // An empty progress callback is passed, so progress is shown once per file through
                // updateDialog rather than per byte.
                val downloadedFileResult = downloadFile(
                    applicationContext,
                    metadata,
                    localFile,
                    { }
                )
                downloadedFilesUpdated += 1
                updateDialog(downloadedFilesUpdated, totalFilesUpdated)
                downloadFileTaskResults.add(downloadedFileResult)
            }

            is FolderMetadata -> {
                // A null client here returns whatever has been collected so far, which at this
                // point is nothing.
                var listResult = dropboxClient?.files()?.listFolder(dropboxPath) ?: return downloadFileTaskResults
                val entries = listResult.entries.toMutableList()
                // Folder listings come in pages, so the cursor is followed until hasMore is false,
                // and entries holds every direct child before any download starts.
                while (listResult.hasMore) {
                    listResult = dropboxClient?.files()?.listFolderContinue(listResult.cursor) ?: break
                    entries.addAll(listResult.entries)
                }
                for (childMetadata in entries) {
                    if (childMetadata is FileMetadata) {
                        totalFilesUpdated += 1
                        downloadFileTaskResults.add(downloadFile(
                            applicationContext,
                            childMetadata,
                            File(localParentPath, childMetadata.name),
                            { }
                        )
                        )
                        downloadedFilesUpdated += 1
                        updateDialog(downloadedFilesUpdated, totalFilesUpdated)
                    } else if (childMetadata is FolderMetadata) {
                        // The local subfolder is created before its contents are fetched into it.
                        val folder = File(localParentPath, childMetadata.name)
                        if (!folder.exists()) {
                            folder.mkdirs()
                        }
                        val childResults = downloadContentWithDialog(
                            applicationContext,
                            childMetadata.pathLower,
                            folder,
                            updateDialog,
                            totalFilesUpdated,
                            downloadedFilesUpdated
                        )
                        downloadFileTaskResults.addAll(childResults)
                        totalFilesUpdated += childResults.filterIsInstance<DownloadFileTaskResult.Success>().size
                        downloadedFilesUpdated += childResults.filterIsInstance<DownloadFileTaskResult.Success>().size
                        updateDialog(downloadedFilesUpdated, totalFilesUpdated)
                    }
                }
            }

            else -> {
                downloadFileTaskResults.add(
                    DownloadFileTaskResult.Error(RuntimeException("Unknown metadata type"))
                )
            }
        }
    } catch (e: DbxException) {
        downloadFileTaskResults.add(
            DownloadFileTaskResult.Error(e)
        )
    } catch (e: IOException) {
        downloadFileTaskResults.add(
            DownloadFileTaskResult.Error(e)
        )
    }
    return downloadFileTaskResults
}
