/*
 * Receives the chosen output file and string, then asks the fragment to compress each selected
 * file's path, reporting through an ArchiveLoader on that same fragment.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import java.io.File

class CompressFilesAction(
    private val fragment: DownloadFragment, private val selectedFiles: List<BaseDocumentFile>
) : Function1<Pair<File, String>, Unit> {
    override fun invoke(compressorInput: Pair<File, String>) {
        fragment.compress(compressorInput,
            selectedFiles.map {
                // A null path is passed on as an empty string.
                it.path.orEmpty()
            }, ArchiveLoader(fragment))
    }
}
