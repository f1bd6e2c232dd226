/*
 * Reads and writes three string entries, and each getter returns null when its key is absent.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.util.preferences

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The "dropbox_preferences" store: the linked account's e-mail and uid, and its credential as the
 * SDK's JSON.
 */
class SharedPreferenceUtils(private val sharedPreferences: SharedPreferences) {
    fun getDropboxUserEmail(): String? = sharedPreferences.getString(DROPBOX_USER_EMAIL, null)
    /**
     * With the default arguments, edit applies the change asynchronously, and passing null to
     * putString removes the key.
     */
    fun setDropboxUserEmail(email: String?) = sharedPreferences.edit { putString(DROPBOX_USER_EMAIL, email) }
    fun getUserId(): String? = sharedPreferences.getString(USER_ID, null)
    fun setUserId(uid: String?) = sharedPreferences.edit { putString(USER_ID, uid) }
    fun getCredential(): String? = sharedPreferences.getString(CREDENTIAL, null)
    fun setCredential(credential: String?) = sharedPreferences.edit { putString(CREDENTIAL, credential) }

    /**
     * The key names are what is stored on disk, so renaming one orphans values already saved under
     * the old name.
     */
    private companion object {
        const val DROPBOX_USER_EMAIL = "dropbox_user_email"
        const val USER_ID = "user_id"
        const val CREDENTIAL = "credential"
    }
}
