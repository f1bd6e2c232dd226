/*
 * Clears the selection and reloads the favorites filtered to FileType.ARCHIVE. It serves as the
 * follow-up action given to compress.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.favorite

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType

class FavoriteLoadArchivesAction(
    private val fragment: FavoriteFragment
) : () -> Unit {
    override fun invoke() {
        fragment.destroySelection()
        fragment.favoriteViewModel.loadData(FileType.ARCHIVE)
    }
}
