/*
 * Outcome of getCurrentAccount: Success gives the account through getAccount, and Error keeps the
 * caught exception.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import com.dropbox.core.v2.users.FullAccount

sealed class GetCurrentAccountResult {
    class Success(private val fullAccount: FullAccount) : GetCurrentAccountResult() {
        fun getAccount(): FullAccount = fullAccount
    }
    class Error(val e: Exception) : GetCurrentAccountResult()
}
