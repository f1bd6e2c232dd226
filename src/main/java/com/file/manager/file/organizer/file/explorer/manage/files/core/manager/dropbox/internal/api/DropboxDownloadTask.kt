/*
 * Downloads one revision of a Dropbox file into the public Downloads directory and returns the
 * outcome as a DownloadFileTaskResult. download prepares the directory, streams the remote file
 * into a local file with the same name, then asks the media scanner to index it. Dropbox and I/O
 * failures become Error results, while other exceptions still propagate.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import com.dropbox.core.DbxException
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.DropBoxFile
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class DropboxDownloadTask(
    private val metadata: DropBoxFile,
    private val applicationContext: Context,
    private val apiWrapper: DropboxApiWrapper
) {
    suspend fun download(): DownloadFileTaskResult{
        try {
            val outPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            )
            val outFile = File(outPath, metadata.name)
            // A missing folder is created, but an existing path that is a plain file stops the
            // download.
            if (!outPath.exists()) {
                if (!outPath.mkdirs())
                    return DownloadFileTaskResult.Error(
                        RuntimeException("Unable to create directory: $outPath")
                    )
            } else if (!outPath.isDirectory) {
                return DownloadFileTaskResult.Error(
                    IllegalStateException("Download path is not a directory: $outPath")
                )
            }
            // A null client throws an IOException, so the catch below returns it as an Error.
            val client = apiWrapper.dropboxClient ?: throw IOException("Dropbox client is not available")
            // An existing file with the same name is overwritten, and use closes the stream even
            // if the download fails.
            FileOutputStream(outFile).use { outputStream ->
                client.files().download(metadata.path, metadata.rev)
                    .download(outputStream)
            }

            // Because the callback is empty, Success is returned without waiting for the scan to
            // finish.
            MediaScannerConnection.scanFile(
                applicationContext,
                arrayOf(outFile.absolutePath),
                null
            ) { _, _ -> }

            return DownloadFileTaskResult.Success(outFile)
        } catch (e: DbxException) {
            return DownloadFileTaskResult.Error(e)
        } catch (e: IOException) {
            return DownloadFileTaskResult.Error(e)
        }
    }
}
