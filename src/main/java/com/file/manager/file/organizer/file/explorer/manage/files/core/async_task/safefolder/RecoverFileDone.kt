/*
 * Binds onDone to one trash entry as a no-argument suspend callback, which RecoverFileWorker hands
 * to ApplicationUtils.scanPath.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder

import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder

class RecoverFileDone(
    private val onDone: suspend (safeFolder: SafeFolder) -> Unit,
    private val trash: SafeFolder
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        onDone.invoke(trash)
    }

}
