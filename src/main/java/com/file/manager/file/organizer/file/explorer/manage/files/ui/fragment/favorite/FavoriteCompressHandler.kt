/*
 * Forwards a File and String pair to the fragment's compress call together with the selected
 * paths, turning null paths into empty strings and passing FavoriteLoadArchivesAction as the
 * follow-up.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import java.io.File

class FavoriteCompressHandler(
    private val fragment: FavoriteFragment,
    private val selectedFiles: List<BaseDocumentFile>
) : (Pair<File, String>) -> Unit {
    override fun invoke(pair: Pair<File, String>) {
        fragment.compress(
            pair, selectedFiles.map { it.path ?: "" },
            FavoriteLoadArchivesAction(fragment)
        )
    }
}
