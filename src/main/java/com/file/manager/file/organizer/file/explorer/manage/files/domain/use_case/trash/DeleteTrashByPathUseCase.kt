/*
 * Suspending pass-through that sends the given paths to the trash repository's deleteByPath and
 * returns whatever that call returns.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.TrashRepository

class DeleteTrashByPathUseCase(private val trashRepository: TrashRepository) {
    suspend operator fun invoke(paths: List<String>) = trashRepository.deleteByPath(paths)
}
