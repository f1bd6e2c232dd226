/*
 * Runs after the SAF dialog for deleting tracks. A false result does nothing. Otherwise the
 * selected files are converted to FileDirItem and deleted through the activity, with
 * DeleteSelectedAction handling the outcome.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFileDirItem

class SafDeleteLambda(
    private val fragment: TracksFragment,
    private val selectedFiles: List<BaseDocumentFile>
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (!success) return

        fragment.downloadActivity?.deleteFiles(
            selectedFiles.map { it.toFileDirItem() },
            DeleteSelectedAction(fragment, selectedFiles)
        )
    }

}
