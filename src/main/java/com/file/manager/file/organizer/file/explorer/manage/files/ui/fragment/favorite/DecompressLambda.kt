/*
 * Given a destination folder path, decompresses the captured archive into it with
 * ApplicationUtils.decompress. It uses the fragment's activity as the context and a
 * DecompressCallback, so the favorites list reloads when the work finishes.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Archives
import java.io.File

/**
 * Decompress the selected zip file
 */
class DecompressLambda(
    private val zip: Archives,
    private val fragment: FavoriteFragment,
) : (String) -> Unit {
    override fun invoke(path: String) {
        val zipFile = File(zip.path ?: "")
        ApplicationUtils.decompress(
            zipFile,
            File(path),
            fragment.requireActivity(),
            DecompressCallback(fragment),
        )
    }
}
