package com.file.manager.file.organizer.file.explorer.manage.files.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao.FavoritesDao;
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao.FavoritesDao_Impl;
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao.RecentDao;
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao.RecentDao_Impl;
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao.SafeFolderDataDao;
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao.SafeFolderDataDao_Impl;
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao.TrashDao;
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.dao.TrashDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileManagerDatabase_Impl extends FileManagerDatabase {
  private volatile TrashDao _trashDao;

  private volatile SafeFolderDataDao _safeFolderDataDao;

  private volatile FavoritesDao _favoritesDao;

  private volatile RecentDao _recentDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `data_track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `oldPath` TEXT NOT NULL, `newPath` TEXT NOT NULL, `type` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `safe_folder_track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `oldPath` TEXT NOT NULL, `newPath` TEXT NOT NULL, `type` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `favourites_track_files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `path` TEXT NOT NULL, `date` INTEGER NOT NULL, `size` INTEGER NOT NULL, `fileType` TEXT NOT NULL, `folderName` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_tracK` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `size` INTEGER NOT NULL, `date` INTEGER NOT NULL, `type` TEXT NOT NULL, `recentTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4369f7742032bf2de237b83c5cf59f15')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `data_track`");
        db.execSQL("DROP TABLE IF EXISTS `safe_folder_track`");
        db.execSQL("DROP TABLE IF EXISTS `favourites_track_files`");
        db.execSQL("DROP TABLE IF EXISTS `recent_tracK`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsDataTrack = new HashMap<String, TableInfo.Column>(4);
        _columnsDataTrack.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTrack.put("oldPath", new TableInfo.Column("oldPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTrack.put("newPath", new TableInfo.Column("newPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataTrack.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataTrack = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataTrack = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataTrack = new TableInfo("data_track", _columnsDataTrack, _foreignKeysDataTrack, _indicesDataTrack);
        final TableInfo _existingDataTrack = TableInfo.read(db, "data_track");
        if (!_infoDataTrack.equals(_existingDataTrack)) {
          return new RoomOpenHelper.ValidationResult(false, "data_track(com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.TrashEntity).\n"
                  + " Expected:\n" + _infoDataTrack + "\n"
                  + " Found:\n" + _existingDataTrack);
        }
        final HashMap<String, TableInfo.Column> _columnsSafeFolderTrack = new HashMap<String, TableInfo.Column>(4);
        _columnsSafeFolderTrack.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeFolderTrack.put("oldPath", new TableInfo.Column("oldPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeFolderTrack.put("newPath", new TableInfo.Column("newPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSafeFolderTrack.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSafeFolderTrack = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSafeFolderTrack = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSafeFolderTrack = new TableInfo("safe_folder_track", _columnsSafeFolderTrack, _foreignKeysSafeFolderTrack, _indicesSafeFolderTrack);
        final TableInfo _existingSafeFolderTrack = TableInfo.read(db, "safe_folder_track");
        if (!_infoSafeFolderTrack.equals(_existingSafeFolderTrack)) {
          return new RoomOpenHelper.ValidationResult(false, "safe_folder_track(com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.SafeFolderEntity).\n"
                  + " Expected:\n" + _infoSafeFolderTrack + "\n"
                  + " Found:\n" + _existingSafeFolderTrack);
        }
        final HashMap<String, TableInfo.Column> _columnsFavouritesTrackFiles = new HashMap<String, TableInfo.Column>(7);
        _columnsFavouritesTrackFiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouritesTrackFiles.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouritesTrackFiles.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouritesTrackFiles.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouritesTrackFiles.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouritesTrackFiles.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouritesTrackFiles.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouritesTrackFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouritesTrackFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouritesTrackFiles = new TableInfo("favourites_track_files", _columnsFavouritesTrackFiles, _foreignKeysFavouritesTrackFiles, _indicesFavouritesTrackFiles);
        final TableInfo _existingFavouritesTrackFiles = TableInfo.read(db, "favourites_track_files");
        if (!_infoFavouritesTrackFiles.equals(_existingFavouritesTrackFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "favourites_track_files(com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.FavouriteEntity).\n"
                  + " Expected:\n" + _infoFavouritesTrackFiles + "\n"
                  + " Found:\n" + _existingFavouritesTrackFiles);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentTracK = new HashMap<String, TableInfo.Column>(7);
        _columnsRecentTracK.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTracK.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTracK.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTracK.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTracK.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTracK.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTracK.put("recentTime", new TableInfo.Column("recentTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentTracK = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentTracK = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentTracK = new TableInfo("recent_tracK", _columnsRecentTracK, _foreignKeysRecentTracK, _indicesRecentTracK);
        final TableInfo _existingRecentTracK = TableInfo.read(db, "recent_tracK");
        if (!_infoRecentTracK.equals(_existingRecentTracK)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_tracK(com.file.manager.file.organizer.file.explorer.manage.files.data.local.entity.RecentEntity).\n"
                  + " Expected:\n" + _infoRecentTracK + "\n"
                  + " Found:\n" + _existingRecentTracK);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4369f7742032bf2de237b83c5cf59f15", "4dd7fac238646069531c1a5ada249d04");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "data_track","safe_folder_track","favourites_track_files","recent_tracK");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `data_track`");
      _db.execSQL("DELETE FROM `safe_folder_track`");
      _db.execSQL("DELETE FROM `favourites_track_files`");
      _db.execSQL("DELETE FROM `recent_tracK`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TrashDao.class, TrashDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SafeFolderDataDao.class, SafeFolderDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoritesDao.class, FavoritesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentDao.class, RecentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TrashDao trashDao() {
    if (_trashDao != null) {
      return _trashDao;
    } else {
      synchronized(this) {
        if(_trashDao == null) {
          _trashDao = new TrashDao_Impl(this);
        }
        return _trashDao;
      }
    }
  }

  @Override
  public SafeFolderDataDao safeFolderDataDao() {
    if (_safeFolderDataDao != null) {
      return _safeFolderDataDao;
    } else {
      synchronized(this) {
        if(_safeFolderDataDao == null) {
          _safeFolderDataDao = new SafeFolderDataDao_Impl(this);
        }
        return _safeFolderDataDao;
      }
    }
  }

  @Override
  public FavoritesDao favoritesDao() {
    if (_favoritesDao != null) {
      return _favoritesDao;
    } else {
      synchronized(this) {
        if(_favoritesDao == null) {
          _favoritesDao = new FavoritesDao_Impl(this);
        }
        return _favoritesDao;
      }
    }
  }

  @Override
  public RecentDao recentDao() {
    if (_recentDao != null) {
      return _recentDao;
    } else {
      synchronized(this) {
        if(_recentDao == null) {
          _recentDao = new RecentDao_Impl(this);
        }
        return _recentDao;
      }
    }
  }
}
