/*
 * Wraps a move call's outcome: the RelocationResult for the relocated entry, or the exception that
 * stopped it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import com.dropbox.core.v2.files.RelocationResult

sealed class MoveFilesApiResponse {
    data class Success(val relocationResult: RelocationResult) : MoveFilesApiResponse()
    data class Error(val exception: Exception) : MoveFilesApiResponse()
}
