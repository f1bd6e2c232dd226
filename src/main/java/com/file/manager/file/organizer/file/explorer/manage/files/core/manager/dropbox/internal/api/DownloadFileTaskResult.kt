/*
 * Outcome of downloading a Dropbox file locally; being a plain interface, not sealed, a when over
 * it needs an else branch.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import java.io.File

internal interface DownloadFileTaskResult {
    class Success(val result: File) : DownloadFileTaskResult
    class Error(val e: Exception) : DownloadFileTaskResult
}
