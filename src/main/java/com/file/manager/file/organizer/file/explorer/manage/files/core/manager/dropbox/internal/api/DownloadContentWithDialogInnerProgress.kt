/*
 * A progress callback for dialog-driven inner downloads that discards every value it receives.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

object DownloadContentWithDialogInnerProgress : (Int) -> Unit {
    override fun invoke(p1: Int) {
        //Nothing to do
    }
}
