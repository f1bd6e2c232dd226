/*
 * Removes recent entries for the given paths by passing the whole list to the repository in one
 * suspending call.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.RecentRepository

class DeleteRecentByPathUseCase(
    private val recentRepository: RecentRepository
) {
    suspend operator fun invoke(path: List<String>) {
        recentRepository.deleteByPath(path)
    }
}
