/*
 * Starts extracting the held archive into the folder path it is called with, and passes the
 * outcome to ArchiveExtractCallback.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.download

import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Archives

import java.io.File

class ArchiveExtractHandler(
    private val zip: Archives,
    private val fragment: DownloadFragment
) : (String) -> Unit {

    override fun invoke(it: String) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        ApplicationUtils.decompress(
            File(zip.path ?: ""),
            File(it),
            fragment.requireActivity(),
            ArchiveExtractCallback(fragment)
        )
    }
}
