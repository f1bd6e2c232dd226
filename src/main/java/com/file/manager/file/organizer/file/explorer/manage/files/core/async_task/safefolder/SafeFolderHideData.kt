/*
 * Implements a suspending function over a SafeFolderEntity as a function object, so an instance
 * can stand in wherever such a callback is expected.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder

import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.SafeFolderEntity

internal class SafeFolderHideData : suspend (SafeFolderEntity) -> Unit {
    // Intentionally does nothing.
    override suspend fun invoke(folder: SafeFolderEntity) {
    }
}
