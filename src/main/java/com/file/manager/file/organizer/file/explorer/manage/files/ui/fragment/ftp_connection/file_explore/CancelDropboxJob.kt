/*
 * Cancels the coroutine Job held in the shared reference, reading it only at call time; does
 * nothing while it is null.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job

internal class CancelDropboxJob(
    private val job: Ref.ObjectRef<Job?>,
) : () -> Unit {
    override fun invoke() {
        job.element?.cancel()
    }
}
