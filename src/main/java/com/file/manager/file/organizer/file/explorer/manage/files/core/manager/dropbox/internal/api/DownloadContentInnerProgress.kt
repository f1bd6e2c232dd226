/*
 * A progress callback for content downloads that discards every value passed to it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

object DownloadContentInnerProgress : (Int) -> Unit {
    override fun invoke(p1: Int) {
        //Nothing to do
    }
}
