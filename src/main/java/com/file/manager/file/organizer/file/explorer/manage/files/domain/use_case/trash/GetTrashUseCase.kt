/*
 * Turns the trash repository's Flow into a Flow of BaseDocumentFile lists, mapping every element
 * of each emission.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.TrashRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetTrashUseCase(private val trashRepository: TrashRepository) {
    operator fun invoke(): Flow<List<BaseDocumentFile>> {
        return trashRepository.get().map {
            it.map {
                // Two-step conversion: the stored item becomes a Trash via toTrash, then a
                // BaseDocumentFile, and list order is kept.
                it.toTrash().toBaseDocumentFile()
            }
        }
    }
}
