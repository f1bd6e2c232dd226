/*
 * Room DAO for saved connections: suspend functions handle one-shot insert, delete and lookup by
 * id, while a Flow re-emits the full list ordered by server.
 */
package com.melvalio.example.ftp_client.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ConnectionDao {
    /**
     * With REPLACE, inserting an entity whose id already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(connectionEntity: ConnectionEntity)

    @Delete
    suspend fun delete(connectionEntity: ConnectionEntity)

    @Query("Select * from connections where id=:id")
    suspend fun get(id:Int):ConnectionEntity?

    @Query("Select * from connections order by server")
    fun get():Flow<List<ConnectionEntity>>
}
