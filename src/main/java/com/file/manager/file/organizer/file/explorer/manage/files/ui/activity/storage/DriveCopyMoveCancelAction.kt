/*
 * Cancels whatever Job the shared reference currently holds, and skips the call when the reference
 * is still null.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class DriveCopyMoveCancelAction(private val job: Ref.ObjectRef<Job?>):() -> Unit{
    override fun invoke() {
        job.element?.cancel()
    }

}
