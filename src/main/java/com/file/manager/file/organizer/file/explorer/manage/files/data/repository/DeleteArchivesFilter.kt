/*
 * Predicate that is true when an Archives item's path appears in the pair's second list.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.repository

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Archives

internal class DeleteArchivesFilter(private val pair: Pair<FileType, List<String>>) : (Archives) -> Boolean {
    /**
     * Exact, case-sensitive string match; pair.first is never read, and an empty list matches
     * nothing.
     */
    override fun invoke(it: Archives) = pair.second.contains(it.path)
}
