/*
 * Starts decompressing one archive once it is given a destination path string.
 * ApplicationUtils.decompress does the work and reports back through a DecompressCallback bound to
 * the same activity.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives

import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Archives
import java.io.File

internal class DecompressAction(
    private val zip: Archives,
    private val activity: ArchiveActivity,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // A null archive path is replaced by an empty string before the File is built.
        ApplicationUtils.decompress(
            filePath = File(zip.path ?: ""),
            desPath = File(p1),
            activity = activity,
            compressListener = DecompressCallback(activity)
        )
    }


}
