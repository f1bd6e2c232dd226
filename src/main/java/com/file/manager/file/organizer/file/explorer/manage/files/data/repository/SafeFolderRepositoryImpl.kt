/*
 * Implements SafeFolderRepository by passing each call directly to SafeFolderDataDao, covering
 * batch insert and delete, path update, delete by path list, delete all, count and a Flow of all
 * entries.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.repository

import com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao.SafeFolderDataDao
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.SafeFolderEntity
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.SafeFolderRepository
import kotlinx.coroutines.flow.Flow

class SafeFolderRepositoryImpl(
    private val safeFolderDataDao: SafeFolderDataDao
) : SafeFolderRepository {
    override suspend fun insert(trashEntity: List<SafeFolderEntity>) {
        safeFolderDataDao.insert(trashEntity)
    }

    /**
     * oldPath goes first here, the reverse of this method's parameter order, and the compiler
     * cannot catch a swap between the two Strings.
     */
    override suspend fun update(oldPath: String, newPath: String) {
        safeFolderDataDao.update(oldPath, newPath)
    }

    override suspend fun delete(trashEntity: List<SafeFolderEntity>) {
        safeFolderDataDao.delete(trashEntity)
    }

    override suspend fun deleteByPath(path: List<String>) {
        safeFolderDataDao.deleteByPath(path)
    }

    /**
     * Maps to the DAO's no-argument delete overload, not the list-taking one used by delete.
     */
    override suspend fun deleteAll() {
        safeFolderDataDao.delete()
    }

    override suspend fun getCount(): Int {
        return safeFolderDataDao.getCount()
    }

    override fun get(): Flow<List<SafeFolderEntity>> {
        return safeFolderDataDao.get()
    }
}
