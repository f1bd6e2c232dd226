/*
 * Room database with a single entity type at schema version 1; Room generates the connectionDao
 * implementation used to read and write connection records.
 */
package com.melvalio.example.ftp_client.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

import com.melvalio.example.ftp_client.data.local.dao.ConnectionDao
import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity

@Database(entities = [ConnectionEntity::class], version = 1)
abstract class FTPClientDatabase : RoomDatabase() {
    abstract fun connectionDao():ConnectionDao
}
