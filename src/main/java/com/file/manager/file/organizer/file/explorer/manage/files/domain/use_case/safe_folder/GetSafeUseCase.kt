/*
 * Exposes the safe folder repository's stream as a Flow of BaseDocumentFile lists, converting
 * every element of each emitted list.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.safe_folder

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.SafeFolderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetSafeUseCase(private val safeFolderRepository: SafeFolderRepository) {
    operator fun invoke(): Flow<List<BaseDocumentFile>> {
        return safeFolderRepository.get().map {
                // Each item goes through toSafeFolder, then toBaseDocumentFile, so the output list
                // keeps the source order and size.
                it.map { it.toSafeFolder().toBaseDocumentFile() }
        }
    }
}
