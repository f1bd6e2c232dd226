/*
 * Forwards a chosen archive target, a File paired with a string, to the fragment's compress, along
 * with the selected files' paths and an ArchiveReloadAction for it to invoke.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.application.apk

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import java.io.File

internal class CompressAction(private val fragment: APKFragment, private val selectedFiles: List<BaseDocumentFile>) : Function1<Pair<File, String>, Unit> {
    override fun invoke(pair: Pair<File, String>) {
        // A file without a path contributes an empty string, so the list keeps one entry per
        // selected file.
        fragment.compress(pair, selectedFiles.map { it.path ?: "" }, ArchiveReloadAction(fragment))
    }
}
