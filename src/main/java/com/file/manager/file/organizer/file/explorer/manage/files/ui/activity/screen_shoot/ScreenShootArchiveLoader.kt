/*
 * A no-argument callback that asks the activity's screenshot view model to load archive files each
 * time it runs.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

class ScreenShootArchiveLoader(private val activity: ScreenShootActivity): () -> Unit {
    override fun invoke() {
        activity.screenShootViewModel.loadData(FileType.ARCHIVE)
    }
}
