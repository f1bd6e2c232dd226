/*
 * Implements a suspending function over a SafeFolder as a function object, usable wherever that
 * callback type is required.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder

import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder

internal class SafeFolderHideFolder : suspend (SafeFolder) -> Unit {
    // Intentionally does nothing.
    override suspend fun invoke(folder: SafeFolder) {
    }
}
