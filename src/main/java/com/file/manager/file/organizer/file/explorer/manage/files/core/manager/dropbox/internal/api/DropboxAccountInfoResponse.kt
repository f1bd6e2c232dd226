/*
 * Result of fetching the current Dropbox user's FullAccount; Failure keeps the DbxException, and
 * the type is visible only inside its module.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import com.dropbox.core.DbxException
import com.dropbox.core.v2.users.FullAccount

internal sealed class DropboxAccountInfoResponse {
    data class Success(val accountInfo: FullAccount) : DropboxAccountInfoResponse()
    data class Failure(val exception: DbxException) : DropboxAccountInfoResponse()
}
