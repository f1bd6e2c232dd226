/*
 * A completion callback for Dropbox deletes that does nothing with any of its four arguments.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

internal object DropboxDeleteCallback : (Int, Int, Boolean, Throwable?) -> Unit {
    override fun invoke(item1: Int, item2: Int, item3: Boolean, item4: Throwable?) {
    }
}
