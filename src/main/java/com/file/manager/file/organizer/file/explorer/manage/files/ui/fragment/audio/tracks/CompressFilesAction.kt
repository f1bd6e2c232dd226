/*
 * Given a File and String pair, asks the fragment to compress the selected files' paths; the
 * completion callback then clears the selection and reloads archive data.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.audio.tracks

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import java.io.File

internal class CompressFilesAction(
    private val fragment: TracksFragment,
    private val selectedFiles: List<BaseDocumentFile>
) :
    (
        Pair<File, String>,
    ) -> Unit {
    override fun invoke(pair: Pair<File, String>) {
        // Null paths become empty strings, so the list keeps one entry per selected file.
        fragment.compress(pair,selectedFiles.map { file ->
            file.path ?: ""
        }){
            fragment.destroySelection()
            fragment.audioViewModel.loadData(FileType.ARCHIVE)
        }
    }
}
