/*
 * Converts each Trash with toTrashEntity, then hands the full list to the trash repository's
 * insert in a single suspending call.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.trash

import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Trash
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.TrashRepository

class InsertTrashUseCase(private val trashRepository: TrashRepository) {
    suspend operator fun invoke(trash: List<Trash>) = trashRepository.insert(trash.map { it.toTrashEntity() })
}
