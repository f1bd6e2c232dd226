/*
 * Renames a recent record, updating its name and path, only when a record at the old path exists.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.RecentRepository

class RenameRecentUseCase(
    private val recentRepository: RecentRepository
) {
    suspend operator fun invoke(
        newName: String,
        newPath: String,
        oldPath: String
    ) {
        // Otherwise it returns without touching the repository.
        if (!recentRepository.isExist(oldPath)) return
        recentRepository.rename(newName, newPath, oldPath)
    }
}
