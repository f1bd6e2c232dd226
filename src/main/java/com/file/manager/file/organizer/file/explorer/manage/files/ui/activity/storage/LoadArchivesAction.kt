/*
 * Reloads the storage data restricted to archive files, then clears any active selection.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

internal class LoadArchivesAction(
    private val activity: StorageActivity
) : () -> Unit {

    override fun invoke() {
        activity.storageViewModel.loadData(FileType.ARCHIVE)
        activity.destroySelection()
    }
}
