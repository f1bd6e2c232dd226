/*
 * Wraps an upload call's outcome as either the returned file metadata or the exception it raised.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import com.dropbox.core.v2.files.FileMetadata

sealed class DropboxUploadApiResponse {
    data class Success(val fileMetadata: FileMetadata) : DropboxUploadApiResponse()
    data class Error(val exception: Exception) : DropboxUploadApiResponse()
}
