/*
 * Implements TrashRepository by passing each call directly to TrashDao, with the same set of
 * operations as the safe-folder repository: batch insert and delete, path update, delete by path,
 * delete all, count and a Flow.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.repository

import com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao.TrashDao
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.TrashEntity
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.TrashRepository
import kotlinx.coroutines.flow.Flow

class TrashRepositoryImpl(
    private val trashDao: TrashDao
) : TrashRepository {
    override suspend fun insert(trashEntity: List<TrashEntity>) {
        trashDao.insert(trashEntity)
    }

    override suspend fun update(oldPath: String, newPath: String) {
        trashDao.update(oldPath, newPath)
    }

    override suspend fun delete(trashEntity: List<TrashEntity>) {
        trashDao.delete(trashEntity)
    }

    /**
     * Calls the DAO's no-argument delete overload; delete above uses the list version instead.
     */
    override suspend fun deleteAll() {
        trashDao.delete()
    }

    /**
     * Returns the DAO Flow without suspending; each emission is a full list of entries.
     */
    override fun get(): Flow<List<TrashEntity>> {
        return trashDao.get()
    }

    override suspend fun deleteByPath(path: List<String>) {
        trashDao.deleteByPath(path)
    }

    override suspend fun getCount(): Int {
        return trashDao.getCount()
    }
}
