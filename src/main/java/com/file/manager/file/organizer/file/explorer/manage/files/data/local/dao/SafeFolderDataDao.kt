/*
 * Room DAO for the safe_folder_track table, offering batch insert and delete, a full wipe, a row
 * count, a Flow of all rows, and deletion and update keyed on the newPath column. The Flow
 * re-emits after each write.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.SafeFolderEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SafeFolderDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<SafeFolderEntity>)


    @Delete
    suspend fun delete(data: List<SafeFolderEntity>)


    /**
     * Removes every row in the table at once.
     */
    @Query("DELETE FROM safe_folder_track")
    suspend fun delete()



    @Query("SELECT * FROM safe_folder_track")
    fun get(): Flow<List<SafeFolderEntity>>

    @Query("SELECT COUNT(*) FROM safe_folder_track")
    suspend fun getCount(): Int

    /**
     * Matches on newPath, not oldPath; an empty list removes nothing.
     */
    @Query("DELETE FROM safe_folder_track WHERE newPath IN (:path)")
    suspend fun deleteByPath(path: List<String>)

    /**
     * The parameters are cross-assigned: with row (oldPath=/a, newPath=/h/a), update("/h/a", "/b")
     * gives oldPath=/b and newPath=/h/a, so only oldPath really changes.
     */
    @Query("UPDATE safe_folder_track SET oldPath=:newPath, newPath =:oldPath WHERE newPath=:oldPath")
    suspend fun update(oldPath: String, newPath: String)

}
