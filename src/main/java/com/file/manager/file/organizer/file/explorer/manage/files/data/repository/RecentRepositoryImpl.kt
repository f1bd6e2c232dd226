/*
 * Implements RecentRepository by passing each call straight to RecentDao, with no caching or
 * transformation. Suspend methods carry out one-shot writes and lookups, while get returns the
 * DAO's Flow unchanged.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.repository

import com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao.RecentDao
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.RecentEntity
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.RecentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RecentRepositoryImpl @Inject constructor(
    private val recentDao: RecentDao
) : RecentRepository {
    override suspend fun insert(recentEntity: List<RecentEntity>) {
        recentDao.insert(recentEntity)
    }

    override suspend fun delete(recentEntity: List<RecentEntity>) {
        recentDao.delete(recentEntity)
    }

    override suspend fun deleteByPath(path: List<String>) {
        recentDao.deleteByPath(path)
    }

    /**
     * Not suspending, because it returns the DAO's Flow as is; collectors receive whatever list
     * the DAO emits.
     */
    override fun get(): Flow<List<RecentEntity>> {
        return recentDao.get()
    }

    override suspend fun isExist(path: String): Boolean {
        return recentDao.isExist(path)
    }

    /**
     * All three arguments are Strings passed positionally in the same order, so swapping newPath
     * and oldPath here would still compile but would move the wrong record.
     */
    override suspend fun rename(newName: String, newPath: String, oldPath: String) {
        recentDao.rename(newName, newPath, oldPath)
    }
}
