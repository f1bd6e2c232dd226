/*
 * Clears the download screen's selection, then reloads its list filtered to archive files, as a
 * no-argument callback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

class ArchiveLoader(private val fragment: DownloadFragment) : () -> Unit {
    override fun invoke() {
        fragment.destroySelection()
        fragment.downloadViewModel.loadData(FileType.ARCHIVE)
    }
}
