/*
 * Contract for safe-folder entries: batch insert and delete, clearing everything, a count,
 * deletion by paths, replacing an old path, and a Flow for observing the list.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.repository

import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.SafeFolderEntity
import kotlinx.coroutines.flow.Flow

interface SafeFolderRepository {
    suspend fun insert(trashEntity: List<SafeFolderEntity>)
    suspend fun delete(trashEntity: List<SafeFolderEntity>)
    fun get(): Flow<List<SafeFolderEntity>>
    suspend fun getCount(): Int
    suspend fun deleteAll()
    suspend fun deleteByPath(path: List<String>)
    suspend fun update(oldPath:String, newPath:String)
}
