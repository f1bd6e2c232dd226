/*
 * Holds a folder listing or any exception; being an open interface, when checks need an else
 * branch.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import com.dropbox.core.v2.files.ListFolderResult

interface ListFolderApiResult {
    class Success(val result: ListFolderResult) : ListFolderApiResult
    class Error(val e: Exception) : ListFolderApiResult
}
