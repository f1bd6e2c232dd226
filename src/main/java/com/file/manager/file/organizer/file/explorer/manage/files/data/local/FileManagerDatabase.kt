/*
 * Declares the Room database that holds the trash, safe folder, favourites and recent tables and
 * exposes one DAO for each. Room generates the implementation, and callers reach each table only
 * through the abstract DAO accessors.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao.FavoritesDao
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao.RecentDao
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao.SafeFolderDataDao
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao.TrashDao
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.FavouriteEntity
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.RecentEntity
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.SafeFolderEntity
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.TrashEntity

/**
 * The schema is at version 1 with no exported schema file; if any listed entity's columns change
 * without raising the version, Room rejects the existing database when it opens.
 */
@Database(
    entities = [TrashEntity::class, SafeFolderEntity::class, FavouriteEntity::class, RecentEntity::class],
    version = 1,
    exportSchema = false
)
abstract class  FileManagerDatabase  : RoomDatabase() {
    abstract fun trashDao(): TrashDao
    abstract fun safeFolderDataDao(): SafeFolderDataDao
    abstract fun favoritesDao(): FavoritesDao
    abstract fun recentDao(): RecentDao
}
