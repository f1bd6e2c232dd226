/*
 * Room DAO for the data_track table that stores trash entries. It offers a Flow of all rows, batch
 * insert and delete, a full wipe, a count, and deletion and update keyed on newPath.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.TrashEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TrashDao {
    @Query("SELECT * FROM data_track")
    fun get(): Flow<List<TrashEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(trashEntity: List<TrashEntity>)

    @Delete
    suspend fun delete(trashEntity: List<TrashEntity>)


    /**
     * Only the newPath column is compared; an empty list removes nothing.
     */
    @Query("DELETE FROM data_track WHERE newPath IN (:path)")
    suspend fun deleteByPath(path: List<String>)

    /**
     * This is cross-assigned: with row (oldPath=/a, newPath=/t/a), update("/t/a", "/b") sets
     * oldPath=/b and rewrites newPath to /t/a, leaving it unchanged.
     */
    @Query("UPDATE data_track SET oldPath=:newPath, newPath =:oldPath WHERE newPath=:oldPath")
    suspend fun update(oldPath: String, newPath: String)

    /**
     * Clears every trash row.
     */
    @Query("DELETE FROM data_track")
    suspend fun delete()

    @Query("SELECT COUNT(*) FROM data_track")
    suspend fun getCount(): Int

}
