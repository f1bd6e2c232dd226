/*
 * Uploads one local file, or a local folder and its contents, to a Dropbox path through the
 * DropboxApiWrapper and returns the responses for each item. The caller's uploaded and failure
 * counts are copied into locals, increased as items succeed or fail, and reported through
 * updateDialog along with the fixed total. Each child of a folder is passed to uploadFolder with
 * the counts so far, and the child's responses are merged back in.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import android.util.Log
import com.dropbox.core.DbxException
import java.io.File
import java.io.IOException

internal suspend fun DropboxApiWrapper.uploadFolderEntry(
    uploaded: Int,
    failure: Int,
    path: String,
    file: File,
    updateDialog: (uploaded: Int, failure: Int, total: Int) -> Unit,
    totalCount: Int
): List<DropboxUploadApiResponse> {
    // The counts start from the caller's values so updateDialog reports progress for the whole
    // batch.
    var uploadedFilesCount = uploaded
    var FailureFilesCount = failure
    val allResults = mutableListOf<DropboxUploadApiResponse>()
    try {
        if (!file.isDirectory) {
            val response = uploadFile(file, path)
            when (response) {
                is DropboxUploadApiResponse.Success -> uploadedFilesCount++
                is DropboxUploadApiResponse.Error -> FailureFilesCount++
            }
            allResults.add(response)
        } else {

            val folderPath = "$path/${file.name}" // e.g. "${currentPath}/screenshots"

            // check if folder already exists on dropbox
            val folderExists = checkFolderExists(folderPath)

            if (!folderExists) {
                // folder doesn't exist on dropbox creating it
                if (file.exists()) {
                    // A created folder increases the uploaded count but adds no response to
                    // allResults.
                    if (createFolder(folderPath,file.name)) {
                        uploadedFilesCount += 1
                    } else {
                        FailureFilesCount += 1
                    }

                }
            }

            file.listFiles()?.forEach { childFile ->
                val childResults = uploadFolder(
                    file = childFile, currentPath = folderPath,
                    updateDialog = updateDialog, totalFilesCount = totalCount,
                    uploadedFilesCount, FailureFilesCount
                )
                allResults.addAll(childResults)
                // With uploaded at 2 and a child returning two Success responses, the count
                // becomes 4.
                uploadedFilesCount += childResults.count { it is DropboxUploadApiResponse.Success }
                FailureFilesCount += childResults.count { it is DropboxUploadApiResponse.Error }
            }
        }
        updateDialog(uploadedFilesCount, FailureFilesCount, totalCount)
    } catch (e: DbxException) {
        Log.e("UploadDebug", "Dropbox exception", e)
        // Any exception ends this entry: results gathered so far are kept, one Error is added, and
        // updateDialog is not called.
        FailureFilesCount++
        allResults.add(
            DropboxUploadApiResponse.Error(e)
        )
    } catch (e: IOException) {
        Log.e("UploadDebug", "IO exception", e)
        FailureFilesCount++
        allResults.add(
            DropboxUploadApiResponse.Error(e)
        )
    } catch (e: Exception) {
        Log.e("UploadDebug", "General exception", e)
        FailureFilesCount++
        allResults.add(
            DropboxUploadApiResponse.Error(e)
        )
    }


    return allResults
}
