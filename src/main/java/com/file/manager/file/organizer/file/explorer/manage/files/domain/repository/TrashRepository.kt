/*
 * Contract for trash entries with the same operations as the safe-folder contract: batches, count,
 * clear, deletion by paths, path update and an observable Flow.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.repository

import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.TrashEntity
import kotlinx.coroutines.flow.Flow

interface TrashRepository {
    suspend fun insert(trashEntity: List<TrashEntity>)
    suspend fun delete(trashEntity: List<TrashEntity>)
    fun get(): Flow<List<TrashEntity>>
    suspend fun getCount(): Int
    suspend fun deleteAll()
    suspend fun deleteByPath(path: List<String>)
    suspend fun update(oldPath:String, newPath:String)
}
