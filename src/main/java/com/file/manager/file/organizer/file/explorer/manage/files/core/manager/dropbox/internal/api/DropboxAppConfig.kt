package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

/**
 * Holds the Dropbox app key and the client identifier derived from it.
 */
 class DropboxAppConfig(
     val apiKey: String = "YOUR_DROPBOX_APP_KEY",
     val clientIdentifier: String = "db-$apiKey"
)
