/*
 * Wraps a sharing call as the shared link text on success or the exception raised.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

sealed class ShareFileApiResponse {
    data class Success(val sharedLink: String) : ShareFileApiResponse()
    data class Error(val exception: Exception) : ShareFileApiResponse()
}
