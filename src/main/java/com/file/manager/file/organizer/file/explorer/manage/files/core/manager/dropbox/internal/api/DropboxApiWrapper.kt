/*
 * Runs the app's Dropbox SDK calls as suspend functions on Dispatchers.IO and turns most failures
 * into sealed result values, null or false. The client is built once, when the wrapper is
 * constructed, from the credential given; the files getter throws DbxException when there is no
 * client, and the try blocks turn that into an ordinary failure. Rename, single-file upload and
 * download hand this wrapper to RenameFileAction, UploadFileLoggedAction, DropboxDownloadTask and
 * DownloadFileAction. Folder uploads and downloads go through uploadFolderEntry,
 * uploadFolderListContents and downloadContentWithDialogResults, which carry running success,
 * failure and total counts.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import android.content.Context
import com.dropbox.core.DbxException
import com.dropbox.core.RateLimitException
import com.dropbox.core.oauth.DbxCredential
import com.dropbox.core.v2.DbxClientV2
import com.dropbox.core.v2.files.DbxUserFilesRequests
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import com.dropbox.core.v2.files.GetMetadataErrorException
import com.dropbox.core.v2.files.Metadata
import com.dropbox.core.v2.files.WriteMode
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFile
import com.simplemobiletools.commons.models.FileDirItem
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * The Dropbox calls of the app over the SDK's client, which exists while a credential is stored.
 * Copy, move and delete let a RateLimitException through for the view model to retry.
 */
class DropboxApiWrapper(credential: DbxCredential?, clientIdentifier: String) {
    /**
     * A null credential leaves the client null for the wrapper's whole life, so a sign-in needs a
     * new wrapper.
     */
    val dropboxClient: DbxClientV2? = credential?.let {
        val config = DropboxHostSetting.requestConfig(clientIdentifier)
        val host = DropboxHostSetting.host
        // With a host set, the client gets only the access token and that DbxHost; otherwise it
        // gets the whole credential.
        if (host == null) DbxClientV2(config, it) else DbxClientV2(config, it.accessToken, host)
    }

    /**
     * The client is checked on every access, so a call without an account fails inside the
     * caller's try block rather than at construction.
     */
    private val files: DbxUserFilesRequests
        get() = dropboxClient?.files() ?: throw DbxException("No Dropbox account is linked")

    suspend fun getCurrentAccount(): GetCurrentAccountResult = withContext(Dispatchers.IO) {
        try {
            // With no client, the !! throws NullPointerException, and the catch below reports it
            // as Error.
            GetCurrentAccountResult.Success(dropboxClient!!.users().currentAccount)
        } catch (e: Exception) {
            GetCurrentAccountResult.Error(e)
        }
    }

    /** Every entry of the folder, following the listing's cursor. */
    suspend fun getFolderFiles(path: String?): List<Metadata> = withContext(Dispatchers.IO) {
        // Nothing is caught here, so SDK errors reach the caller; getFilesForFolderFlow catches
        // only the DbxException ones.
        var result = files.listFolder(path)
        val entries = result.entries.toMutableList()
        // Each continue call fetches the next page by cursor; pages of 3, 3 and 1 entries give one
        // list of 7.
        while (result.hasMore) {
            result = files.listFolderContinue(result.cursor)
            entries += result.entries
        }
        entries
    }

    /**
     * A cold flow that emits exactly one value per collection; an exception other than
     * DbxException reaches the collector.
     */
    fun getFilesForFolderFlow(path: String): Flow<GetFilesResponse> = flow {
        emit(
            try {
                GetFilesResponse.Success(getFolderFiles(path))
            } catch (e: DbxException) {
                GetFilesResponse.Failure(e)
            }
        )
    }

    suspend fun listFolders(path: String?): ListFolderApiResult = withContext(Dispatchers.IO) {
        try {
            // Only the first page is returned; hasMore and the cursor are left to the caller.
            ListFolderApiResult.Success(files.listFolder(path))
        } catch (e: Exception) {
            ListFolderApiResult.Error(e)
        }
    }

    /**
     * True only when createFolderMetadata got metadata back.
     */
    suspend fun createFolder(path: String, folderName: String): Boolean =
        createFolderMetadata(path, folderName) != null

    suspend fun createFolderMetadata(rootPath: String?, folderName: String): FolderMetadata? =
        withContext(Dispatchers.IO) {
            try {
                // The path is rootPath and folderName joined by a slash, so "/Photos" and "Trips"
                // make "/Photos/Trips"; any DbxException, such as a conflict with an existing
                // name, gives null.
                files.createFolderV2("$rootPath/$folderName").metadata
            } catch (e: DbxException) {
                null
            }
        }

    suspend fun checkFolderExists(path: String): Boolean = withContext(Dispatchers.IO) {
        try {
            // A path that names a file gives false, and a missing path gives false through the
            // catch; other DbxExceptions, such as no linked account, are not caught.
            files.getMetadata(path) is FolderMetadata
        } catch (e: GetMetadataErrorException) {
            false
        }
    }

    /**
     * Walks each entry recursively and counts only regular files: a plain file plus a folder
     * holding two files and a subfolder with one file counts 4.
     */
    fun calculateTotalFileCount(uploadList: List<File>): Int = uploadList.sumOf { file -> file.walk().count { it.isFile } }

    /**
     * A null path throws NullPointerException here, before RenameFileAction runs and outside any
     * catch.
     */
    suspend fun renameFile(path: String?, newName: String): MoveFilesApiResponse =
        RenameFileAction(path!!, newName, this)()

    suspend fun copyFile(path: String?, destinationPath: String): CopyFilesApiResponse =
        withContext(Dispatchers.IO) {
            try {
                CopyFilesApiResponse.Success(files.copyV2(path, destinationPath))
            } catch (e: Exception) {
                // A rate-limit error escapes so the caller can wait and retry; every other failure
                // becomes Error.
                if (e is RateLimitException) throw e
                CopyFilesApiResponse.Error(e)
            }
        }

    suspend fun moveFile(path: String?, destinationPath: String): MoveFilesApiResponse =
        withContext(Dispatchers.IO) {
            try {
                MoveFilesApiResponse.Success(files.moveV2(path, destinationPath))
            } catch (e: Exception) {
                if (e is RateLimitException) throw e
                MoveFilesApiResponse.Error(e)
            }
        }

    /**
     * Only DbxException is caught, so other exceptions escape and skip onResult.
     */
    suspend fun deleteFile(path: String?, onResult: (DeleteFilesApiResponse) -> Unit = {}): DeleteFilesApiResponse =
        withContext(Dispatchers.IO) {
            try {
                DeleteFilesApiResponse.Success(files.deleteV2(path))
            } catch (e: DbxException) {
                if (e is RateLimitException) throw e
                // onResult runs on the IO thread with the same value that is returned, but not
                // when a rate-limit error is rethrown.
                DeleteFilesApiResponse.Error(e)
            }.also(onResult)
        }

    suspend fun shareFile(path: String): ShareFileApiResponse = withContext(Dispatchers.IO) {
        try {
            // Creates a new shared link each time; when the SDK refuses, for example because a
            // link already exists, the result is Error.
            ShareFileApiResponse.Success(dropboxClient!!.sharing().createSharedLinkWithSettings(path).url)
        } catch (e: Exception) {
            ShareFileApiResponse.Error(e)
        }
    }

    /** Uploads localFile into the folder dropboxTargetPath under its own name. */
    suspend fun uploadFile(localFile: File, dropboxTargetPath: String): DropboxUploadApiResponse =
        UploadFileLoggedAction(localFile, this, dropboxTargetPath)()

    /** Writes the stream's bytes to the file at path, replacing one that is there. */
    suspend fun uploadFile(path: String, inputStream: InputStream): DropboxUploadApiResponse =
        withContext(Dispatchers.IO) {
            try {
                // OVERWRITE replaces any file at the path, so a repeated upload does not fail on a
                // name conflict.
                DropboxUploadApiResponse.Success(
                    files.uploadBuilder(path).withMode(WriteMode.OVERWRITE).uploadAndFinish(inputStream)
                )
            } catch (e: Exception) {
                DropboxUploadApiResponse.Error(e)
            }
        }

    /**
     * The incoming counts let one upload continue the running totals of an earlier one, so the
     * dialog shows overall progress.
     */
    suspend fun uploadFolder(
        file: File,
        currentPath: String,
        updateDialog: (uploaded: Int, failure: Int, total: Int) -> Unit,
        totalFilesCount: Int,
        uploadedFilesCount: Int,
        failureFilesCount: Int
    ): List<DropboxUploadApiResponse> =
        uploadFolderEntry(uploadedFilesCount, failureFilesCount, currentPath, file, updateDialog, totalFilesCount)

    suspend fun uploadFolderList(
        isCopyOperation: Boolean,
        listItems: List<FileDirItem>,
        dropboxPath: String,
        updateDialog: (successCount: Int, errorCount: Int, totalCount: Int) -> Unit
    ) = withContext(Dispatchers.IO) {
        // Runs on IO because uploadFolderListContents walks local folders and uploads each file.
        uploadFolderListContents(listItems, dropboxPath, isCopyOperation, updateDialog)
    }

    /** Downloads the file into the phone's Downloads folder. */
    internal suspend fun download(context: Context, file: DropBoxFile): DownloadFileTaskResult =
        withContext(Dispatchers.IO) { DropboxDownloadTask(file, context, this@DropboxApiWrapper).download() }

    /**
     * Does not switch dispatcher itself; download calls it from inside
     * withContext(Dispatchers.IO).
     */
    internal suspend fun downloadFile(
        context: Context,
        metadata: FileMetadata,
        localFile: File,
        progressCallback: (Int) -> Unit
    ): DownloadFileTaskResult = DownloadFileAction(localFile, context, this, metadata, progressCallback)()

    internal suspend fun downloadContentWithDialog(
        context: Context,
        dropboxPath: String?,
        localParentPath: File,
        updateDialog: (Int, Int) -> Unit,
        totalFiles: Int,
        downloadedFiles: Int
    ): List<DownloadFileTaskResult> = withContext(Dispatchers.IO) {
        // A null dropboxPath throws NullPointerException here, and nothing catches it.
        downloadContentWithDialogResults(context, dropboxPath!!, localParentPath, updateDialog, totalFiles, downloadedFiles)
    }

    /**
     * Downloads a file, or a folder's content, into localParentPath, then reports (downloaded,
     * failed, total).
     */
    internal suspend fun downloadContent(
        context: Context,
        dropboxPath: String?,
        localParentPath: File,
        updateDialog: (Int, Int, Int) -> Unit
    ): List<DownloadFileTaskResult> {
        // Passes a no-op progress callback and zero counts, so progress is reported only once,
        // after everything has finished.
        val results = downloadContentWithDialog(context, dropboxPath, localParentPath, { _, _ -> }, 0, 0)
        // With five results, four Success and one Error, the dialog gets (4, 1, 5).
        updateDialog(results.count { it is DownloadFileTaskResult.Success }, results.count { it is DownloadFileTaskResult.Error }, results.size)
        return results
    }

    /**
     * Null without a client; SDK errors from download are not caught, and the returned stream is
     * left to the caller to read and close.
     */
    fun getInputStream(file: FileMetadata): InputStream? = dropboxClient?.files()?.download(file.pathLower)?.inputStream
}

/** [DropboxApiWrapper.uploadFolder] under the argument names uploadFolderListContents uses. */
internal suspend fun DropboxApiWrapper.uploadFolder(
    localFolder: File,
    dropboxTargetPath: String,
    updateDialog: (successCount: Int, errorCount: Int, totalCount: Int) -> Unit,
    totalFileCount: Int,
    currentSuccessCount: Int,
    currentErrorCount: Int
): List<DropboxUploadApiResponse> =
    uploadFolder(localFolder, dropboxTargetPath, updateDialog, totalFileCount, currentSuccessCount, currentErrorCount)
