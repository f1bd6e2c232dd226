/*
 * A reusable (Int) -> Unit progress callback whose invocation discards every value it receives.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

object InputStreamProgressListener : (Int) -> Unit {
    override fun invoke(progress: Int) {
        // Progress updates are ignored
    }
}
