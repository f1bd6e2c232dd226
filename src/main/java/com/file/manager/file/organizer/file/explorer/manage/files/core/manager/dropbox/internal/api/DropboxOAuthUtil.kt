package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

import android.content.Context
import com.dropbox.core.android.Auth
import dropbox_replacement.LocalDropboxSignIn

class DropboxOAuthUtil(
    private val dropboxAppConfig: DropboxAppConfig,
    private val dropboxCredentialUtil: DropboxCredentialUtil
) {
    private var isAwaitingResult = false

    fun startDropboxAuthorization2PKCE(context: Context) {
        Auth.startOAuth2PKCE(
            context,
            dropboxAppConfig.apiKey,
            DropboxHostSetting.requestConfig(dropboxAppConfig.clientIdentifier),
            DropboxHostSetting.host,
            listOf("account_info.read", "files.metadata.read", "files.content.read", "files.content.write", "sharing.write")
        )
        isAwaitingResult = true
    }

    /**
     * On return from the sign-in flow, stores the credential it handed back. With the replacement
     * in use, its sign-in stand-in is the one that answers.
     */
    fun onResume() {
        if (!isAwaitingResult) return
        isAwaitingResult = false
        if (DropboxHostSetting.host != null) LocalDropboxSignIn.finishAuth(dropboxAppConfig.apiKey)
        Auth.getDbxCredential()?.let { dropboxCredentialUtil.storeCredentialLocally(it) }
    }
}
