/*
 * Exposes stored recent records as a flow of BaseDocumentFile lists, converting each entity first
 * to Recent, then to BaseDocumentFile.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent

import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseDocumentFile
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.RecentRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetRecentUseCase(
    private val recentRepository: RecentRepository
) {
    operator fun invoke(): Flow<List<BaseDocumentFile>> {
        // Every repository emission is remapped as a whole list, which keeps its order and length.
        return recentRepository.get()
            .map { fileEntity ->
                fileEntity.map {
                    it.toRecent()
                }.map {
                    it.toBaseDocumentFile()
                }
            }
    }
}
