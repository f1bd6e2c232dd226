package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import com.simplemobiletools.commons.models.FileDirItem
import java.io.File

/**
 * Uploads a list of files and folders to Dropbox at the given path.
 *
 * @param listItems The list of [FileDirItem]s (files or folders) to upload.
 * @param dropboxPath The destination path in Dropbox where the items will be placed.
 * @param isCopyOperation If false, the upload status of each item is read after the upload;
 * the original local files are left in place either way.
 * @param updateDialog A callback to update the UI with the progress of the entire operation.
 */
internal suspend fun DropboxApiWrapper.uploadFolderListContents(
    listItems: List<FileDirItem>,
    dropboxPath: String,
    isCopyOperation: Boolean,
    updateDialog: (successCount: Int, errorCount: Int, totalCount: Int) -> Unit,
) {
    var totalSuccessCount = 0
    var totalErrorCount = 0

    val uploadList = listItems.map { File(it.path) }
    // Computed once up front so every progress update shares the same denominator.
    val totalFileCount = calculateTotalFileCount(uploadList)

    // A map to track the success status of each local path
    val successfulUploadsMap = mutableMapOf<String, Boolean>()

    // First, iterate through the top-level items the user selected
    for (fileToUpload in uploadList) {
        // Missing items add to neither count and get no map entry.
        if (!fileToUpload.exists()) continue

        val uploadResults: List<DropboxUploadApiResponse>

        // Handle if the selected item is a folder
        if (fileToUpload.isDirectory) {
            // Create a corresponding folder in Dropbox
            createFolder(dropboxPath, fileToUpload.name)
            // Upload the folder's contents into it
            uploadResults = uploadFolder(
                localFolder = fileToUpload,
                dropboxTargetPath = dropboxPath,
                updateDialog = { successCount, errorCount, totalCount ->
                    updateDialog(successCount, errorCount, totalCount)
                },
                totalFileCount = totalFileCount,
                currentSuccessCount = totalSuccessCount,
                currentErrorCount = totalErrorCount
            )
        } else {
            // Handle if the selected item is a single file
            val singleFileResult = uploadFile(
                localFile = fileToUpload,
                dropboxTargetPath = dropboxPath
            )
            uploadResults = listOf(singleFileResult) // Wrap in a list for consistency
        }
        // Totals accumulate across top-level items and are handed to uploadFolder, so its progress
        // continues from them. After one successful file (1, 0), a folder with 3 successes and 1
        // error brings the totals to (4, 1).
        totalSuccessCount += uploadResults.count { it is DropboxUploadApiResponse.Success }
        totalErrorCount += uploadResults.count { it is DropboxUploadApiResponse.Error }

        // A folder counts as successful only if every file inside it uploaded; an empty result
        // list also counts as successful, since all() is true on an empty list.
        val isMoveSuccess = uploadResults.all { it is DropboxUploadApiResponse.Success }
        // If the same path is selected twice, the later result replaces the earlier one.
        successfulUploadsMap[fileToUpload.absolutePath] = isMoveSuccess

        updateDialog(totalSuccessCount, totalErrorCount, totalFileCount)
    }

    // For a move, the statuses are only read; no local item is deleted here
    if (!isCopyOperation) {
        successfulUploadsMap.forEach { pathAndStatus ->
            val localPath = pathAndStatus.key
            val isSuccess = pathAndStatus.value
        }
    }
}
