/*
 * Room DAO for the recent_tracK table, offering batch insert and delete, deletion by path, an
 * existence check and an in-place rename. Each write makes the get Flow emit again, still capped
 * at the three newest rows.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.RecentEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentDao {
    /**
     * Caps each emission at three rows, the three with the latest recentTime.
     */
    @Query("SELECT * FROM recent_tracK ORDER BY recentTime DESC LIMIT 3")
    fun get(): Flow<List<RecentEntity>>

    /**
     * REPLACE acts only when id matches an existing row; entities with id 0 get a new id and add a
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recentEntity: List<RecentEntity>)

    @Delete
    suspend fun delete(recentEntity: List<RecentEntity>)

    @Query("DELETE FROM recent_tracK WHERE path IN (:path)")
    suspend fun deleteByPath(path: List<String>)

    /**
     * Yields true if at least one row has exactly this path.
     */
    @Query("select exists (select 1 from recent_tracK where path = :path)")
    suspend fun isExist(path: String): Boolean

    /**
     * Rewrites name and path on every row whose path equals oldPath; recentTime is untouched, so a
     * renamed item keeps its place in the newest-first order.
     */
    @Query("UPDATE recent_tracK SET name = :newName,path = :newPath WHERE path = :oldPath")
    suspend fun rename(newName: String, newPath: String, oldPath: String)
}
