/*
 * Reloads the list filtered to FileType.ARCHIVE, then clears the activity's current selection.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

internal class ReloadArchivesAction(private val activity: ArchiveActivity) : () -> Unit {
    override fun invoke() {
        activity.archiveViewModel.loadData(fileType = FileType.ARCHIVE)
        activity.destroySelection()
    }
}
