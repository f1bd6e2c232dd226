/*
 * A progress callback for downloads that ignores each Int value it is given.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.api

object DownloadContentProgress : (Int) -> Unit {
    override fun invoke(p1: Int) {
        //Nothing to do
    }
}
