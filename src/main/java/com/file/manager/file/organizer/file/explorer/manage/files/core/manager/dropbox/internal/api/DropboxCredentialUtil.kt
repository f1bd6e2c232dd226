/*
 * Turns the SDK credential into its JSON string for SharedPreferenceUtils and parses it back;
 * isAuthenticated depends on that read succeeding.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import com.dropbox.core.oauth.DbxCredential
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.util.preferences.SharedPreferenceUtils

/**
 * Keeps the credential the sign-in returned; an account is linked while one is stored.
 */
class DropboxCredentialUtil(private val preferences: SharedPreferenceUtils) {
    /**
     * Null when nothing is stored; a stored string that does not parse makes readFully throw.
     */
    fun readCredentialLocally(): DbxCredential? =
        preferences.getCredential()?.let { DbxCredential.Reader.readFully(it) }

    fun storeCredentialLocally(credential: DbxCredential) =
        preferences.setCredential(DbxCredential.Writer.writeToString(credential))

    fun isAuthenticated(): Boolean = readCredentialLocally() != null
}
