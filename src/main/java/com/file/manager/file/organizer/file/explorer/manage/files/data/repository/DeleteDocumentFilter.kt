/*
 * Predicate that is true when a Document's path appears in the pair's second list.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.repository

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Document

internal class DeleteDocumentFilter(private val pair: Pair<FileType, List<String>>) : (Document) -> Boolean {
    /**
     * Exact, case-sensitive string match; pair.first is never read, and an empty list matches
     * nothing.
     */
    override fun invoke(it: Document) = pair.second.contains(it.path)
}
