/*
 * Moves the list refresh onto the main dispatcher, because adapter and view changes belong on the
 * main thread; the caller suspends until the update has finished.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivityScreenShootBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ScreenShootActivity.showScreenShoots(
    files: Map<String, ArrayList<BaseDocumentFile>>,
    binding: ActivityScreenShootBinding
) {
    withContext(Dispatchers.Main) {
        updateScreenShootList(files, binding)
    }
}
