/*
 * Result of a Dropbox copy call: either the RelocationResult returned on success or the exception
 * that stopped it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import com.dropbox.core.v2.files.RelocationResult

sealed class CopyFilesApiResponse {
    data class Success(val relocationResult: RelocationResult) : CopyFilesApiResponse()
    data class Error(val exception: Exception) : CopyFilesApiResponse()
}
