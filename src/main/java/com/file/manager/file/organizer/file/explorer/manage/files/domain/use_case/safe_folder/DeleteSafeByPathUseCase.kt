/*
 * Suspending entry point that hands a list of paths straight to the safe folder repository's
 * deleteByPath and returns its result.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder

import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.SafeFolderRepository

class DeleteSafeByPathUseCase(private val safeFolderRepository: SafeFolderRepository) {
    suspend operator fun invoke(paths: List<String>) = safeFolderRepository.deleteByPath(paths)
}
