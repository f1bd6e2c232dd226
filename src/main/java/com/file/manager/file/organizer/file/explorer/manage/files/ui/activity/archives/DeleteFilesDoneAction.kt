/*
 * Runs after a SAF delete finishes. On the UI thread it clears the selection, then removes the
 * deleted paths from the archive list and reloads it. It also drops the same paths from favourites
 * and recents.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

internal class DeleteFilesDoneAction(
    private val activity: ArchiveActivity,
    private val selectedFiles: MutableList<BaseDocumentFile>,
) : () -> Unit {
    override fun invoke() {

        activity.runOnUiThread {
            activity.destroySelection()
            // Paths are rebuilt from selectedFiles for each call, with null paths mapped to empty
            // strings, so each call gets its own mutable list.
            activity.archiveViewModel.delete(
                type = FileType.ARCHIVE,
                paths = selectedFiles.map { it.path ?: "" }.toMutableList()
            )
            activity.archiveViewModel.loadData()
            activity.archiveViewModel.deleteFav(selectedFiles.map { it.path ?: "" }.toMutableList())
            activity.archiveViewModel.deleteRecent(selectedFiles.map { it.path ?: "" }
                .toMutableList())
        }

    }
}
