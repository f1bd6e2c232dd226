/*
 * Clears the fragment's current selection, then reloads the archive list through the application
 * view model; CompressAction hands it to compress.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

internal class ArchiveReloadAction(private val fragment: APKFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.destroySelection()
        fragment.applicationViewModel.loadData(FileType.ARCHIVE)
    }

}
