/*
 * Suspending call that turns each SafeFolder into an entity with toSafeFolderEntity, then passes
 * the whole list to the repository's insert at once.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder

import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.SafeFolderRepository

class InsertSafeUseCase(private val safeFolderRepository: SafeFolderRepository) {
    suspend operator fun invoke(safeFolders: List<SafeFolder>) = safeFolderRepository.insert(safeFolders.map { it.toSafeFolderEntity() })
}
