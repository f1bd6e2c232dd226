/*
 * Result of a Dropbox delete call, holding the DeleteResult on success or the DbxException thrown
 * by the SDK.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import com.dropbox.core.DbxException
import com.dropbox.core.v2.files.DeleteResult

sealed class DeleteFilesApiResponse {
    data class Success(val deletedResult: DeleteResult) : DeleteFilesApiResponse()
    data class Error(val exception: DbxException) : DeleteFilesApiResponse()
}
