/*
 * Receives a yes/no answer and does nothing on false. On true it asks the download activity to
 * delete the selected files, converted with toFileDirItem, and passes a DeleteUiAction to refresh
 * the screen.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem

internal class DeleteConfirmAction(private val fragment: APKFragment, private val selectedFiles: List<BaseDocumentFile>) : Function1<Boolean, Unit> {
    override fun invoke(delete: Boolean) {
        if (!delete) return
        // If downloadActivity is null, the deletion is skipped without any message.
        fragment.downloadActivity?.deleteFiles(
            selectedFiles.map { it.toFileDirItem() },
            DeleteUiAction(fragment, selectedFiles)
        )
    }
}
