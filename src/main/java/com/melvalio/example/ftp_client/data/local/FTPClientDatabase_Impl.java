/*
 * Builds and manages the on-device SQLite database behind the ConnectionDao, which holds one
 * table, tbl_connection, with one row per saved connection. createOpenHelper wires a Room
 * open-helper delegate that creates the table on first use, drops it during destructive migration
 * and checks on each open that the live schema still matches what the entity expects. The
 * delegate's onOpen stores the opened database and starts the invalidation tracker, which
 * createInvalidationTracker sets up to watch tbl_connection. connectionDao lazily creates a single
 * DAO shared by all callers.
 */
package com.melvalio.example.ftp_client.data.local;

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

import com.melvalio.example.ftp_client.data.local.dao.ConnectionDao;
import com.melvalio.example.ftp_client.data.local.dao.ConnectionDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FTPClientDatabase_Impl extends FTPClientDatabase {
  // Holds the DAO once created. volatile makes the first, unlocked null check in connectionDao see
  // a fully constructed object when another thread has already set it.
  private volatile ConnectionDao _connectionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version. The identity hash passed after the
    // delegate has to equal the one the delegate writes into room_master_table, or Room treats the
    // stored schema as different.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL and id is AUTOINCREMENT, so an insert must supply all other
        // fields, and ids are not reused after deletes. The column list must stay identical to the
        // one checked in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_connection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `server` TEXT NOT NULL, `port` INTEGER NOT NULL, `username` TEXT NOT NULL, `privateKey` INTEGER NOT NULL, `password` TEXT NOT NULL, `type` TEXT NOT NULL, `implicit` INTEGER NOT NULL, `utf8` INTEGER NOT NULL, `passive` INTEGER NOT NULL, `privateData` INTEGER NOT NULL, `startDirectory` TEXT NOT NULL, `safIntegration` INTEGER NOT NULL, `askPassword` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed primary key together with INSERT OR REPLACE keeps a single row holding the
        // identity hash, so running this again overwrites that row instead of adding another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20853446523ee871f308ff4d07a44b44')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Dropping the table loses every saved connection. Registered callbacks are then told
        // through onDestructiveMigration so they can react to the data loss.
        db.execSQL("DROP TABLE IF EXISTS `tbl_connection`");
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
        // The opened database has to be stored before the invalidation tracker is initialised,
        // because the tracker and any later query in a callback run against it.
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
        // Drops FTS sync triggers before a migration runs; this database has no FTS tables, so
        // there is normally nothing to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The expected columns are built for comparison with the live table. In each Column the
        // flag true means NOT NULL, and the next value is the primary-key position: 1 for id and 0
        // for every other column.
        final HashMap<String, TableInfo.Column> _columnsTblConnection = new HashMap<String, TableInfo.Column>(15);
        _columnsTblConnection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblConnection.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblConnection.put("server", new TableInfo.Column("server", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblConnection.put("port", new TableInfo.Column("port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblConnection.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblConnection.put("privateKey", new TableInfo.Column("privateKey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblConnection.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblConnection.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblConnection.put("implicit", new TableInfo.Column("implicit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblConnection.put("utf8", new TableInfo.Column("utf8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblConnection.put("passive", new TableInfo.Column("passive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblConnection.put("privateData", new TableInfo.Column("privateData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblConnection.put("startDirectory", new TableInfo.Column("startDirectory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblConnection.put("safIntegration", new TableInfo.Column("safIntegration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblConnection.put("askPassword", new TableInfo.Column("askPassword", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblConnection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblConnection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblConnection = new TableInfo("tbl_connection", _columnsTblConnection, _foreignKeysTblConnection, _indicesTblConnection);
        // Reads the actual table shape from SQLite, so a missing column, a changed type or
        // different nullability makes the two TableInfo objects unequal.
        final TableInfo _existingTblConnection = TableInfo.read(db, "tbl_connection");
        // On a mismatch, validation fails with a message that prints the expected and found table
        // shapes, which is the text to compare when a schema change is rejected.
        if (!_infoTblConnection.equals(_existingTblConnection)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_connection(com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity).\n"
                  + " Expected:\n" + _infoTblConnection + "\n"
                  + " Found:\n" + _existingTblConnection);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "20853446523ee871f308ff4d07a44b44", "9be700883127c58a9b60372239ac09ff");
    // Uses the database name and context from the Room configuration; the configured factory
    // creates the helper, so the open callbacks above run only when the database is first opened,
    // not here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tbl_connection is observed, with no shadow tables and no views, so observers are
    // notified only when that table changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_connection");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block on disk I/O, so this throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction and is committed only if it completes; endTransaction
      // in the finally block rolls it back if execSQL throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_connection`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes into the main database file before VACUUM
      // reclaims the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, leaving the rows deleted but the file not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the type converters it declares, so Room can check they were supplied when
    // the database is built.
    _typeConvertersMap.put(ConnectionDao.class, ConnectionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set because this database declares no auto-migration specs; likewise
    // getAutoMigrations returns an empty list.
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
  public ConnectionDao connectionDao() {
    // Double-checked locking: the common path returns without locking, and the synchronized block
    // rechecks so that two threads racing here still end up sharing one ConnectionDao_Impl.
    if (_connectionDao != null) {
      return _connectionDao;
    } else {
      synchronized(this) {
        if(_connectionDao == null) {
          _connectionDao = new ConnectionDao_Impl(this);
        }
        return _connectionDao;
      }
    }
  }
}
