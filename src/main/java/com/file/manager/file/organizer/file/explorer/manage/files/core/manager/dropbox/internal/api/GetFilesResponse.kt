/*
 * Holds listed entries as a plain Metadata list, or the DbxException raised while fetching them.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import com.dropbox.core.DbxException
import com.dropbox.core.v2.files.Metadata

sealed class GetFilesResponse {
    data class Success(val result: List<Metadata>) : GetFilesResponse()
    data class Failure(val exception: DbxException) : GetFilesResponse()
}
