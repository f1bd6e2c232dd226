/*
 * Room DAO for the favourites_track_files table, offering batch writes, path-based lookups and
 * deletes, and a Flow of all rows. Because get is a Flow, every write made through the other
 * methods makes Room re-query and emit the whole list again. update is built only from isExist,
 * deleteByPath and insert.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.toFavorite
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.FavouriteEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoritesDao {
    @Query("SELECT * FROM favourites_track_files")
    fun get(): Flow<List<FavouriteEntity>>

    /**
     * A conflict is judged on the primary key id; an entity with id 0 gets a new id, so inserting
     * the same path twice leaves two rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(favouriteEntity: List<FavouriteEntity>)

    /**
     * Removes every row whose path is in the list; an empty list removes nothing.
     */
    @Query("DELETE FROM favourites_track_files WHERE path IN (:path)")
    suspend fun deleteByPath(path: List<String>)

    @Delete
    fun delete(favouriteEntity: List<FavouriteEntity>)

    @Query("SELECT path FROM favourites_track_files")
    suspend fun getPath(): List<String>

    /**
     * Yields true if at least one row has exactly this path.
     */
    @Query("select exists (select 1 from favourites_track_files where path = :path)")
    suspend fun isExist(path: String): Boolean

    // Moves an existing favourite to its new path; does nothing if the old path is not a favourite.
    suspend fun update(oldPath: String, path: String) {
        if (isExist(oldPath)) {
            // These run as separate statements, so the new row gets a fresh id and its fields come
            // from toFavorite on the new path string, not from the old row.
            deleteByPath(listOf(oldPath))
            insert(listOf(path.toFavorite().toFavouriteEntity()))
        }
    }
}
