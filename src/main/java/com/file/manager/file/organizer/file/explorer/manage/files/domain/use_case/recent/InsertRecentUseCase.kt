/*
 * Saves recent items so that each path replaces its earlier stored record: matching stored records
 * are deleted first, then the whole list is inserted in one batch.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent

import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Recent
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.RecentRepository

class InsertRecentUseCase(
    private val recentRepository: RecentRepository
) {
    suspend operator fun invoke(recent: List<Recent>) {
        // Duplicates inside the incoming list are not merged, so both are inserted.
        recent.forEach { item ->
            if (recentRepository.isExist(item.path)) {
                recentRepository.deleteByPath(
                    listOf(item.path)
                )
            }
        }
        if (recent.isNotEmpty()) {
            recentRepository.insert(
                recent.map { it.toRecentEntity() }
            )
        }
    }
}
