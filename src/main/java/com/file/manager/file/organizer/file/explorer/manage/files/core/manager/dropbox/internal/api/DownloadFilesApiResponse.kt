/*
 * Result of starting a Dropbox download; the DbxDownloader in Success holds the open response, so
 * whoever takes it must close it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import com.dropbox.core.DbxDownloader
import com.dropbox.core.v2.files.FileMetadata

sealed class DownloadFilesApiResponse {
    data class Success(val dbxDownloader: DbxDownloader<FileMetadata>) : DownloadFilesApiResponse()
    data class Error(val exception: Exception) : DownloadFilesApiResponse()
}
