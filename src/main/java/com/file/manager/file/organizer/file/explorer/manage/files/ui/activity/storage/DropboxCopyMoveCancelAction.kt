/*
 * Cancels whatever Job the shared reference holds when invoked, and does nothing while the
 * reference is still null.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class DropboxCopyMoveCancelAction(private val job: Ref.ObjectRef<Job?>) : () -> Unit {
    override fun invoke() {
        job.element?.cancel()
    }
}
