/*
 * Implements FavoriteRepository by passing each call to FavoritesDao. The get method returns the
 * DAO's Flow directly. Insert is the only method that adds logic: it skips any entity whose path
 * is already stored.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.repository

import com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao.FavoritesDao
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.FavouriteEntity
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.FavoriteRepository

import kotlinx.coroutines.flow.Flow

class FavoriteRepositoryImpl(
    private val favouriteDao: FavoritesDao
) : FavoriteRepository {
    /**
     * Each entity costs one isExist query plus, if that path is absent, one insert of a
     * single-element list. The check and the insert are separate DAO calls here.
     */
    override suspend fun insert(favouriteEntity: List<FavouriteEntity>) {
        // Only insert entries whose path is not already a favourite
        favouriteEntity.forEach {
            val isExist = isExist(it.path)
            if (!isExist) {
                favouriteDao.insert(arrayListOf(it))
            }
        }

    }

    /**
     * Passes the old and new path strings to the DAO unchanged.
     */
    override suspend fun update(oldPaths: String, newPaths: String) {
        favouriteDao.update(oldPaths, newPaths)
    }

    override fun get(): Flow<List<FavouriteEntity>> {
        return favouriteDao.get()
    }

    override suspend fun delete(favouriteEntity: List<FavouriteEntity>) {
        favouriteDao.delete(favouriteEntity)
    }

    override suspend fun deleteByPath(favouriteEntity: List<String>) {
        favouriteDao.deleteByPath(favouriteEntity)
    }

    override suspend fun getPath(): List<String> {
        return favouriteDao.getPath()
    }

    /**
     * Also serves insert as its per-path duplicate check.
     */
    override suspend fun isExist(path: String): Boolean {
        return favouriteDao.isExist(path)
    }
}
