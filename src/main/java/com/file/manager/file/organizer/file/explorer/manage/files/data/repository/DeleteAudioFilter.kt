/*
 * Predicate that is true when an Audio item's path appears in the pair's second list.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.repository

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Audio

internal class DeleteAudioFilter(private val pair: Pair<FileType, List<String>>) : (Audio) -> Boolean {
    /**
     * Exact, case-sensitive string match; pair.first is never read, and an empty list matches
     * nothing.
     */
    override fun invoke(it: Audio) = pair.second.contains(it.path)
}
