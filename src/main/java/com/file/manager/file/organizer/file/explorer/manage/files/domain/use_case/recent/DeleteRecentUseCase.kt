/*
 * Deletes the given recent items by converting each domain object to its entity form and passing
 * the converted list to the repository.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent

import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Recent
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.RecentRepository

class DeleteRecentUseCase(
    private val recentRepository: RecentRepository
) {
    suspend operator fun invoke(recent: List<Recent>) {
        recentRepository.delete(
            recent.map { it.toRecentEntity() }
        )
    }
}
