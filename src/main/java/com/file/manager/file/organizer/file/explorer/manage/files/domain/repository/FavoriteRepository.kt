/*
 * Contract for favourite entries addressed by path: batch insert and delete, deletion by paths, an
 * existence check, a one-shot path list, an observable Flow, and replacing an old path with a new
 * one.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.repository

import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.FavouriteEntity
import kotlinx.coroutines.flow.Flow

interface FavoriteRepository {
    suspend fun insert(favouriteEntity: List<FavouriteEntity>)
    suspend fun delete(favouriteEntity: List<FavouriteEntity>)
    suspend fun deleteByPath(favouriteEntity: List<String>)
    suspend fun getPath(): List<String>
    suspend fun isExist(path: String): Boolean
    fun get(): Flow<List<FavouriteEntity>>
    suspend fun update(oldPaths: String, newPaths: String)
}
