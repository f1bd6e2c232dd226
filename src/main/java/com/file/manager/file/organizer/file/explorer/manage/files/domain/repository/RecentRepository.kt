/*
 * Contract for recent entries: batch insert and delete, existence check and removal by path, a
 * rename taking the new name plus both paths, and an observable Flow.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.repository

import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.RecentEntity
import kotlinx.coroutines.flow.Flow

interface RecentRepository {
    suspend fun insert(recentEntity: List<RecentEntity>)
    suspend fun delete(recentEntity: List<RecentEntity>)
    suspend fun isExist(path: String): Boolean
    suspend fun deleteByPath(path: List<String>)
    suspend fun rename(newName:String,newPath:String,oldPath:String)
    fun get(): Flow<List<RecentEntity>>
}
