/*
 * Uploads a local file into a remote folder under its own name, overwriting any existing entry and
 * forwarding byte progress to the optional listener.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import com.dropbox.core.util.IOUtil
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.WriteMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream

internal class UploadFileAction(
    private val file: File,
    private val wrapper: DropboxApiWrapper,
    private val path: String,
    private val onProgress: IOUtil.ProgressListener?
) {
    suspend operator fun invoke(): FileMetadata? = withContext(Dispatchers.IO) {
        // Returns null when no client is available; Dropbox and I/O exceptions are not caught here
        // and propagate to the caller, while the input stream is closed either way.
        return@withContext FileInputStream(file).use { inputStream ->
            wrapper.dropboxClient?.files()
                ?.uploadBuilder("$path/${file.name}")
                ?.withMode(WriteMode.OVERWRITE)
                ?.uploadAndFinish(inputStream, onProgress)
        }
    }
}
