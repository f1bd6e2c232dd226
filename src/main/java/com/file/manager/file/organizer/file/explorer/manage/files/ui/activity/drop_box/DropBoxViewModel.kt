/*
 * Runs Dropbox folder creation, sorting, batch copy/move/delete and uploads on viewModelScope
 * through the DropboxApiWrapper taken from a per-instance AppGraphImpl. Folder creation reports
 * through a LiveData, while sorting and the batch operations report through callbacks.
 * crudOperations and delete share dataFetchJob: each cancels the job stored there before starting
 * its own. A cancelled job's completion handler reports the counts reached so far with status
 * true. crudOperations alone retries an item after a RateLimitException, waiting with a doubling
 * delay.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.core.RateLimitException
import com.dropbox.core.v2.files.FolderMetadata
import com.dropbox.core.v2.files.Metadata
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.CopyFilesApiResponse
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.DeleteFilesApiResponse
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.DropboxApiWrapper
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.DropboxCredentialUtil
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.DropboxOAuthUtil
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.MoveFilesApiResponse
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.di.AppGraphImpl
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.google_drive.DROP_BOX_COPY
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.google_drive.DROP_BOX_DELETE
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.google_drive.DROP_BOX_MOVE
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DropBoxViewModel : ViewModel() {
    /**
     * Only logs the exception, so a launch that uses this handler and fails produces no result for
     * its caller.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Log.e(TAG, "exception: ${exception.message}: ")
    }
    /**
     * The three properties below are getters that read from this graph on every access.
     */
    private val appGraph = AppGraphImpl()
    val dropboxOAuthUtil: DropboxOAuthUtil
        get() = appGraph.dropboxOAuthUtil
    private val dropboxCredentialUtil: DropboxCredentialUtil
        get() = appGraph.dropboxCredentialUtil
    val dropboxApiWrapper: DropboxApiWrapper
        get() = appGraph.dropboxApiWrapper

    companion object {
        private const val TAG = "DropBoxViewModel"
        /**
         * Backoff ceiling: with the 1000 ms start, waits go 1000, 2000, 4000 and so on up to
         * 32000; the next doubling gives 64000, which is capped to 60000.
         */
        private const val MAX_RETRY_DELAY = 60 * 1000L
        private const val INITIAL_RETRY_DELAY = 1000L
    }

    // Keep track of ongoing data fetching job
    var dataFetchJob: Job? = null
    fun isAuthenticated(): Boolean {
        return dropboxCredentialUtil.isAuthenticated()
    }

    /**
     * Returns a new LiveData for each call, and it receives at most one value. postValue is used
     * because the result arrives on an IO thread; if the wrapper throws, the handler logs it and
     * nothing is posted.
     */
    fun createFolder(breadCrumbPath: String, folderName: String): LiveData<Result<Unit>> {
        val errorLiveData = MutableLiveData<Result<Unit>>()
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            dropboxApiWrapper.createFolder(breadCrumbPath, folderName).let { isSuccess ->
                if (isSuccess) {
                    errorLiveData.postValue(Result.success(Unit))
                } else {
                    errorLiveData.postValue(Result.failure(Exception("Error creating folder")))
                }
            }
        }
        return errorLiveData
    }

    /**
     * Puts folders first and other entries after them, each group ordered by lowercased name. For
     * example, "b.txt", "Docs" and "a.txt" come out as Docs, a.txt, b.txt. The callback runs on
     * the main thread.
     */
    fun sortDropboxItems(files: List<Metadata>, sortBy: Int, callback: (List<Metadata>) -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val folders = files.filterIsInstance<FolderMetadata>().sortedBy { it.name.lowercase() }
            val files = files.filterNot { it is FolderMetadata }.sortedBy { it.name.lowercase() }
            val sortedItems = folders + files
            withContext(Dispatchers.Main) {
                callback(sortedItems)
            }
        }
    }

    /**
     * Performs CRUD operations on the given list of items.
     *
     * @param isCopyOperation CRUD operation to be performed.
     * @param items List of items to be processed.
     * @param breadCrumbPath Contain path to be processed.
     * @param callback Unit callback function to be invoked when the operation is complete or cancelled.
     */
    fun crudOperations(
        isCopyOperation: String,
        items: List<Metadata>,
        breadCrumbPath: String,
        callback: (totalSuccessfulOperation: Int, totalFailedOperation: Int, status: Boolean, ex: Throwable?) -> Unit
    ) {
        // Cancelling the previous job fires that job's completion handler, so its callback reports
        // with status true before this batch begins.
        dataFetchJob?.cancel()
        var retryDelay = INITIAL_RETRY_DELAY
        // These counters live outside the coroutine so the completion handler can report partial
        // progress when the job is cancelled.
        var totalFailedOperation = 0
        var totalSuccessfulOperation = 0
        // No dispatcher is given, so the work runs on viewModelScope's default dispatcher, the
        // main thread.
        dataFetchJob = viewModelScope.launch {
            items.forEach { item ->
                var success = false
                // Only a RateLimitException repeats this loop; a Success or an Error response both
                // set success and move on to the next item. Any other exception ends the whole
                // job.
                while (!success) {
                    try {
                        val pathLower = if (isCopyOperation == DROP_BOX_COPY) item.pathLower else item.pathLower
                        when (isCopyOperation) {
                            DROP_BOX_COPY -> {
                                // The destination is the breadcrumb folder plus the item name,
                                // e.g. "/docs" and "a.txt" give "/docs/a.txt".
                                val copyFile = dropboxApiWrapper.copyFile(
                                    path = pathLower, destinationPath = "$breadCrumbPath/${item.name}"
                                )
                                when (copyFile) {
                                    is CopyFilesApiResponse.Success -> {
                                        totalSuccessfulOperation++
                                        success = true
                                        // Resetting after a success means the next rate-limit hit
                                        // waits 1000 ms again, not the last doubled value.
                                        retryDelay = INITIAL_RETRY_DELAY
                                    }

                                    is CopyFilesApiResponse.Error -> {
                                        Log.e(TAG, "Error copying file: ${copyFile.exception.message}")
                                        // An Error response is final for this item; it is counted
                                        // once and not retried.
                                        totalFailedOperation++
                                        success = true
                                    }
                                }
                            }

                            DROP_BOX_MOVE -> {
                                val moveFiles = dropboxApiWrapper.moveFile(
                                    path = pathLower, destinationPath = "$breadCrumbPath/${item.name}"
                                )
                                when (moveFiles) {
                                    is MoveFilesApiResponse.Success -> {
                                        totalSuccessfulOperation++
                                        success = true
                                        retryDelay = INITIAL_RETRY_DELAY
                                    }

                                    is MoveFilesApiResponse.Error -> {
                                        Log.e(TAG, "Error moving file: ${moveFiles.exception.toString()}")
                                        totalFailedOperation++
                                        success = true
                                    }
                                }
                            }

                            // Delete needs only the source path; breadCrumbPath is not used in
                            // this branch.
                            DROP_BOX_DELETE -> {
                                val deleteFile = dropboxApiWrapper.deleteFile(pathLower)
                                when (deleteFile) {
                                    is DeleteFilesApiResponse.Success -> {
                                        totalSuccessfulOperation++
                                        success = true
                                        retryDelay = INITIAL_RETRY_DELAY
                                    }

                                    is DeleteFilesApiResponse.Error -> {
                                        Log.e(TAG, "Error deleting file: ${deleteFile.exception.message}")
                                        totalFailedOperation++
                                        success = true
                                    }
                                }
                            }
                        }
                    } catch (rateLimitException: RateLimitException) {
                        // Handle rate limit exception
                        Log.e(TAG, "Rate limit hit, retrying after $retryDelay ms")
                        // delay is cancellable, so cancelling during a backoff wait ends the job
                        // and the completion handler reports it.
                        delay(retryDelay)
                        retryDelay *= 2
                        if (retryDelay > MAX_RETRY_DELAY) retryDelay = MAX_RETRY_DELAY
                        // Each rate-limit hit is counted as a failure even though the item is
                        // retried. An item limited twice and then copied adds 2 failed and 1
                        // successful.
                        totalFailedOperation++
                    }
                }
            }
            // When the loop completes successfully
            callback(totalSuccessfulOperation, totalFailedOperation, false, null)
        }

        // Notify when the operation has been cancelled
        dataFetchJob?.invokeOnCompletion { exception ->
            if (exception is CancellationException) {
                // Runs only for cancellation; normal completion already reported through the
                // callback at the end of the loop with status false.
                callback(totalSuccessfulOperation, totalFailedOperation, true, exception)
            }
        }
    }

    /**
     * The upload runs on the IO dispatcher and its result is discarded; the returned Job lets the
     * caller wait for it or cancel it.
     */
    suspend fun uploadFromGoogleDrive(inputStream: InputStream, path: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            dropboxApiWrapper.uploadFile(path, inputStream).let {
            }
        }
    }

    /**
     * Deletes files at the specified paths from Dropbox.
     *
     * @param paths The paths of the files to be deleted.
     * @param callback Unit callback function to be invoked when the operation is complete or cancelled.
     */
    suspend fun delete(
        paths: List<String>,
        callback: (totalSuccessfulOperation: Int, totalFailedOperation: Int, status: Boolean, ex: Throwable?) -> Unit
    ) {
        // Also cancels a running crudOperations batch, because both functions store their job in
        // the same field.
        dataFetchJob?.cancel()
        var retryDelay = INITIAL_RETRY_DELAY
        var totalFailedOperation = 0
        var totalSuccessfulOperation = 0
        var success = false
        // Unlike crudOperations, each path gets exactly one deleteFile call with no rate-limit
        // retry; an Error response counts as a failure.
        viewModelScope.launch(Dispatchers.IO) {
            paths.forEach { path ->
                val deleteFile = dropboxApiWrapper.deleteFile(path)
                when (deleteFile) {
                    is DeleteFilesApiResponse.Success -> {
                        totalSuccessfulOperation++
                        success = true
                        retryDelay = INITIAL_RETRY_DELAY
                        Log.d(TAG, "delete: Success")
                    }

                    is DeleteFilesApiResponse.Error -> {
                        Log.e(TAG, "Error deleting file: ${deleteFile.exception.message}")
                        totalFailedOperation++
                        success = true
                    }
                }
            }
            // Invoked on an IO thread, not the main thread, so the caller must switch threads
            // before touching UI.
            callback(totalSuccessfulOperation, totalFailedOperation, false, null)
        }.let { job ->
            dataFetchJob = job

            // Notify when the operation has been cancelled
            job.invokeOnCompletion { exception ->
                if (exception is CancellationException) {
                    // Reports the counts reached before cancellation with status true, matching
                    // crudOperations' contract.
                    callback(totalSuccessfulOperation, totalFailedOperation, true, exception)
                }
            }

        }

    }
}
