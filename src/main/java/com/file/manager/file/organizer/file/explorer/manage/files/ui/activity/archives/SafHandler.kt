/*
 * Continues a SAF-based delete once access has been decided. A false result stops here. A true
 * result deletes the selected files as FileDirItems through the activity, then
 * DeleteFilesDoneAction updates the list.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem

internal class SafHandler(
    private val activity: ArchiveActivity,
    private val selectedFiles: MutableList<BaseDocumentFile>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (!p1) return

        activity.deleteFiles(
            files = selectedFiles.map { it.toFileDirItem() },
            callback = DeleteFilesDoneAction(activity, selectedFiles),
        )

    }

}
