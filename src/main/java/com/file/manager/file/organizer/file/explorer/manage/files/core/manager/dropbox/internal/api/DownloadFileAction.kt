/*
 * Downloads one Dropbox file revision into a local file on the IO dispatcher, streaming it in 16
 * KB chunks while reporting whole-percent progress, then asks the media scanner to index the
 * result. Dropbox and I/O failures, including a missing client, are returned as an error result
 * rather than thrown.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import android.content.Context
import android.media.MediaScannerConnection
import com.dropbox.core.DbxException
import com.dropbox.core.v2.files.FileMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class DownloadFileAction(
    private val localFile: File,
    private val applicationContext: Context,
    private val wrapper: DropboxApiWrapper,
    private val metadata: FileMetadata,
    private val progressCallback: (Int) -> Unit
) {
    suspend operator fun invoke(): DownloadFileTaskResult = withContext(Dispatchers.IO) {
        try {
            val client = wrapper.dropboxClient ?: throw IOException("Dropbox client is not available")
            // The output stream is closed when this block ends, so the media scan below only
            // starts once every byte is flushed to disk.
            FileOutputStream(localFile).use { fileOutputStream ->
                val downloadMetadata = client.files()
                    .download(metadata.pathLower, metadata.rev)
                downloadMetadata?.inputStream?.use { inputStream ->
                    val buffer = ByteArray(16384)
                    var bytesWritten = 0L
                    var oldProgress = 0
                    var bytesReadThisTime: Int

                    while (true) {
                        bytesReadThisTime = inputStream.read(buffer)
                        if (bytesReadThisTime == -1) {
                            break
                        }
                        bytesWritten += bytesReadThisTime.toLong()
                        fileOutputStream.write(buffer, 0, bytesReadThisTime)
                        // Report progress only when the whole percentage changes
                        val newProgress = ((bytesWritten.toDouble() / metadata.size) * 100).toInt()
                        if (newProgress != oldProgress) {
                            progressCallback.invoke(newProgress)
                            oldProgress = newProgress
                        }
                    }
                }
            }
            MediaScannerConnection.scanFile(
                applicationContext,
                arrayOf(localFile.getAbsolutePath()),
                null, null
            )
            return@withContext DownloadFileTaskResult.Success(localFile)
        } catch (ex: DbxException) {
            return@withContext DownloadFileTaskResult.Error(ex)
        } catch (ex: IOException) {
            return@withContext DownloadFileTaskResult.Error(ex)
        }
    }
}
