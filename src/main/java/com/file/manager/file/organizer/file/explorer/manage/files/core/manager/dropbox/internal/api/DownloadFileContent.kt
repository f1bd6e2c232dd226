/*
 * Streams one Dropbox file into a local file and returns the downloaded metadata, or null when
 * there is no client; use closes the stream even if the download throws.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import com.dropbox.core.util.IOUtil
import com.dropbox.core.v2.files.FileMetadata
import java.io.File

internal suspend fun DropboxApiWrapper.downloadFileContent(
    file: File,
    metadata: FileMetadata,
    onProgress: IOUtil.ProgressListener?
): FileMetadata? {
    return file.outputStream().use {
        dropboxClient?.files()?.download(metadata.pathLower)
            ?.download(it, onProgress)
    }
}
