/*
 * A progress callback for dialog-driven downloads that does nothing with the values passed in.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

object DownloadContentWithDialogProgress : (Int) -> Unit {
    override fun invoke(p1: Int) {
        //Nothing to do
    }
}
