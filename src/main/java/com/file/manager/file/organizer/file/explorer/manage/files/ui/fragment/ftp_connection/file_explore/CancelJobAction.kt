/*
 * Cancels whichever coroutine job the shared reference holds when invoked, and does nothing if it
 * holds null.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class CancelJobAction(
    private val job: Ref.ObjectRef<Job?>
) : Function0<Unit> {
    override fun invoke() {
        job.element?.cancel()
    }
}
