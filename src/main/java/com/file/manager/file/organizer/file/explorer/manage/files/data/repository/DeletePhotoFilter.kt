/*
 * Predicate that is true when a Photo's path appears in the pair's second list.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.repository

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo

internal class DeletePhotoFilter(private val pair: Pair<FileType, List<String>>) : (Photo) -> Boolean {
    /**
     * Exact, case-sensitive string match; pair.first is never read, and an empty list matches
     * nothing.
     */
    override fun invoke(it: Photo) = pair.second.contains(it.path)
}
