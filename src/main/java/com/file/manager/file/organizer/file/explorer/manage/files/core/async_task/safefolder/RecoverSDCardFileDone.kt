/*
 * Binds onDone to one trash entry as a suspend callback that takes a CoroutineScope but ignores it
 * and just reports trash.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder

import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder

import kotlinx.coroutines.CoroutineScope

class RecoverSDCardFileDone(
    private val onDone: suspend (safeFolder: SafeFolder) -> Unit,
    private val trash: SafeFolder
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        onDone.invoke(trash)
    }

}
