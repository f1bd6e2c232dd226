package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.di

import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.DropboxApiWrapper
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.DropboxAppConfig
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.DropboxCredentialUtil
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api.DropboxOAuthUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The Dropbox parts over the "dropbox_preferences" store Koin holds. The wrapper is built anew on
 * each read, so it carries the credential stored at that moment.
 */
class AppGraphImpl : KoinComponent {
    private val dropboxAppConfig = DropboxAppConfig()
    val dropboxCredentialUtil by lazy { DropboxCredentialUtil(get()) }
    val dropboxOAuthUtil by lazy { DropboxOAuthUtil(dropboxAppConfig, dropboxCredentialUtil) }
    val dropboxApiWrapper: DropboxApiWrapper
        get() = DropboxApiWrapper(dropboxCredentialUtil.readCredentialLocally(), dropboxAppConfig.clientIdentifier)
}
