/*
 * Holds a folder listing result or a Dropbox exception; Failure accepts only DbxException, so
 * other exceptions cannot be wrapped.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import com.dropbox.core.DbxException
import com.dropbox.core.v2.files.ListFolderResult

sealed class GetFilesApiResponse {
    data class Success(val result: ListFolderResult) : GetFilesApiResponse()
    data class Failure(val exception: DbxException) : GetFilesApiResponse()
}
