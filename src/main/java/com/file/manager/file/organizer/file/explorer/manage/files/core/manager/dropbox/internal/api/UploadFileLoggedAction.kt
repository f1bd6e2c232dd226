/*
 * Uploads a local file into a remote folder under its own name in overwrite mode, logging the
 * returned metadata or the failure, and wraps the outcome in a success or error response instead
 * of throwing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import android.util.Log
import com.dropbox.core.DbxException
import com.dropbox.core.v2.files.WriteMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.IOException

internal class UploadFileLoggedAction(
    private val localFile: File,
    private val wrapper: DropboxApiWrapper,
    private val remoteFolderPath: String
) {
    suspend operator fun invoke(): DropboxUploadApiResponse = withContext(Dispatchers.IO) {
        val name = localFile.getName()
        try {
            FileInputStream(localFile).use { inputStream ->
                val metadata = wrapper.dropboxClient?.files()
                    ?.uploadBuilder("$remoteFolderPath/$name")
                    ?.withMode(WriteMode.OVERWRITE)
                    ?.uploadAndFinish(inputStream)
                Log.i("uploadFileFunction:", "$metadata")
                // A null metadata means the client was missing; the IOException thrown here is
                // caught below, so that case also ends as an error response.
                return@withContext DropboxUploadApiResponse.Success(metadata ?: throw IOException("Dropbox client is not available"))
            }
        } catch (ex: DbxException) {
            // Only Dropbox and I/O exceptions are turned into responses; any other exception
            // propagates.
            Log.e("uploadFileFunction:", "DbxException $ex")
            return@withContext DropboxUploadApiResponse.Error(ex)
        } catch (ex: IOException) {
            Log.e("uploadFileFunction:", "IOException $ex")
            return@withContext DropboxUploadApiResponse.Error(ex)
        }
    }
}
