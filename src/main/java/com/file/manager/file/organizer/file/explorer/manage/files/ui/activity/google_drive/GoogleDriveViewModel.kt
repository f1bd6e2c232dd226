/*
 * Wraps a DriveServiceHelper so screens can list, create, rename, copy, move, delete, upload and
 * download Google Drive items. initDriveHelper must run first: until then every helper call is
 * skipped through a safe call and returns null, or the launched Job does nothing. openFolder is
 * the one path that publishes state, writing sorted listings to a StateFlow that the UI collects.
 * The other methods hand back the helper's results, or a Job when the work is launched on
 * Dispatchers.IO.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseModel
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.sort
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toBaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.google_drive.DriveServiceHelper
import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.PrefUtils
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.GoogleDriveFolder
import com.google.android.gms.tasks.Task
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File

import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GoogleDriveViewModel(private val fileRepository: FileRepository) : ViewModel() {

    /**
     * Null until initDriveHelper; read by every operation below, so a later init changes which
     * Drive instance they use.
     */
    private var mDriveServiceHelper: DriveServiceHelper? = null
    /**
     * Counts openFolder calls so a listing that finishes late can tell that a newer one was
     * requested.
     */
    private val openFolderRequest = AtomicInteger()

    /**
     * Starts empty, so collectors see an empty list before the first folder loads.
     */
    private val _googleDriveData = MutableStateFlow<List<BaseModel>>(emptyList())
    val googleDriveData: StateFlow<List<BaseModel>> = _googleDriveData.asStateFlow()

    /**
     * Replaces any earlier helper.
     */
    fun initDriveHelper(drive: Drive) {
        mDriveServiceHelper = DriveServiceHelper(drive)
    }

    fun openFolder(path: String) {
        // Each call starts its own coroutine; only the listing requested last sets the data.
        val request = openFolderRequest.incrementAndGet()
        viewModelScope.launch(context = Dispatchers.IO) {
            try {
                // Folders are listed before files after the user's sort is applied.
                val list =
                    mDriveServiceHelper?.getFolderFileList(path)?.takeIf {
                        // A null or empty listing skips sorting and becomes an empty list via
                        // orEmpty.
                        it.isNotEmpty()
                    }?.sort(
                        sortType = PrefUtils.googleSortBy,
                        sortOrder = PrefUtils.googleSortOrder
                    )?.map {
                        it.toBaseDocumentFile()
                    }?.sortedByDescending {
                        it is GoogleDriveFolder
                    }.orEmpty()
                // If calls A (request 1) and B (request 2) overlap and A finishes last, 1 differs
                // from the counter's 2, so A's list is dropped.
                if (request == openFolderRequest.get()) _googleDriveData.value = list
            } catch (e: Exception) {
                // A failure clears the listing only when it belongs to the newest request, so it
                // cannot wipe a newer result.
                if (request == openFolderRequest.get()) _googleDriveData.value = emptyList()
            }
        }
    }

    /**
     * The returned Job ends once the folder task is created, not when Drive finishes; the listing
     * of the parent path is refreshed from the success listener.
     */
    fun createGoogleFolder(folderName: String, path: String) =
        viewModelScope.launch(context = Dispatchers.IO) {
            mDriveServiceHelper?.createNewFolderTask(
                folderName = folderName,
                parentId = path
            )?.addOnSuccessListener {
                openFolder(path = path)
            }
        }

    /**
     * Returns null when the helper has not been set up.
     */
    suspend fun createFolder(folderName: String, path: String): File? {
        return withContext(context = Dispatchers.IO) {
            mDriveServiceHelper?.createNewFolder(
                folderName = folderName,
                parentId = path
            )
        }
    }

    fun downloadFilesToLocalStorage(
        isCopyOperation: Boolean,
        path: String,
        fileList: List<File>,
        onError: (Throwable) -> Unit,
        progressCallback: (progress: Int) -> Unit
    ) = viewModelScope.launch(context = (Dispatchers.IO + CoroutineExceptionHandler { _, e -> onError(e) })) {
        // The copy flag is inverted, so false means the Drive files are moved.
        mDriveServiceHelper?.downloadFilesToLocalStorage(
            shouldMove = !isCopyOperation,
            currentSelectedFolder = path,
            googleDrivePathFile = fileList,
            listener = progressCallback
        )
    }

    fun uploadFromDropBox() =
        viewModelScope.launch(context = Dispatchers.IO) {
        }

    fun download(itemId: String) = mDriveServiceHelper?.downloadFile(fileId = itemId)

    /**
     * Runs on IO and discards the helper's result; deleteTask returns it instead and runs on the
     * caller's thread.
     */
    fun delete(itemId: String) = viewModelScope.launch(context = (Dispatchers.IO)) {
        mDriveServiceHelper?.delete(fileId = itemId)
    }

    fun deleteTask(itemId: String) = mDriveServiceHelper?.delete(fileId = itemId)

    fun getFolderFileList(itemId: String) = mDriveServiceHelper?.getFolderFileList(
        folderId = itemId
    )

    /**
     * Uploads the locally stored [currentItem] to the Google Drive folder [parentFolderId].
     */
    fun uploadFile(currentItem: java.io.File, parentFolderId: String?) =
        mDriveServiceHelper?.uploadFile(filePath = currentItem, folderId = parentFolderId)

    /**
     * A null fileType is passed through to the repository as is.
     */
    fun loadData() = viewModelScope.launch(context = (Dispatchers.IO)) {
        fileRepository.loadData(fileType = null)
    }

    fun copyFolderContentsIntoFolder(originFolderId: String, destinationFolderId: String) =
        mDriveServiceHelper?.copyFolderContentsIntoFolder(
            originFolderId = originFolderId,
            destinationFolderId = destinationFolderId
        )

    fun moveFolderContentsIntoFolder(originFolderId: String, destinationFolderId: String) =
        mDriveServiceHelper?.moveFolderContentsIntoFolder(
            originFolderId = originFolderId,
            destinationFolderId = destinationFolderId
        )

    fun copy(
        id: String,
        name: String,
        currentSelectedFolder: String,
        callback: (File?, error: Exception?) -> Unit
    ) = mDriveServiceHelper?.copy(
        localFileId = id,
        fileName = name,
        currentSelectedFolder = currentSelectedFolder,
        listener = callback
    )

    fun move(
        id: String,
        currentSelectedFolder: String
    ) = mDriveServiceHelper?.move(
        localFileId = id,
        currentSelectedFolder = currentSelectedFolder
    )

    /**
     * Declares IOException so Java callers must handle it.
     */
    @Throws(IOException::class)
    fun upload(
        inputStream: InputStream,
        name: String,
        folderId: String
    ) = mDriveServiceHelper?.upload(
        inputStream = inputStream,
        fileName = name,
        parentId = folderId
    )

    suspend fun exportFile(
        id: String,
        documentFileMimeType: String
    ) = mDriveServiceHelper?.exportFile(
        documentFileId = id,
        documentFileMimeType = documentFileMimeType
    )

    fun downloadFile(id: String) = mDriveServiceHelper?.downloadFileTask(id = id)

    fun rename(
        first: GoogleDriveFolder,
        newName: String
    ): Task<File>? {
        // The metadata passed to Drive carries only the new name.
        val file = File().apply { name = newName }
        return mDriveServiceHelper?.renameFile(first.id, file)
    }

    fun rename(
        first: GoogleDriveFile,
        newName: String
    ) =
        File().apply {
            name = newName
        }.run {
            mDriveServiceHelper?.renameFile(first.id, this)
        }
}
