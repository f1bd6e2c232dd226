/*
 * Carries file metadata or an exception; as a plain interface, when checks on it need an else
 * branch.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import com.dropbox.core.v2.files.FileMetadata

interface FileMetadataApiResult {
    class Success(val fileMetadata: FileMetadata) :
        FileMetadataApiResult
    class Error(val e: Exception) : FileMetadataApiResult
}
