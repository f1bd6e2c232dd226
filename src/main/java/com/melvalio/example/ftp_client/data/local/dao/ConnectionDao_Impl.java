/*
 * Stores and reads connection records in the tbl_connection table through Room: suspend-style
 * insert, delete and lookup by id, plus a Flow that re-emits the whole table. The constructor
 * builds two reusable statement adapters on the shared RoomDatabase. Insert and delete each run
 * one of these adapters inside a write transaction via CoroutinesRoom.execute. Reads map each
 * cursor row column by column into a ConnectionEntity, turning stored integers back into booleans
 * and stored names back into Provider values through the two private converters at the end. The
 * insert binder, the column list and both read mappers must stay in step so that a row written can
 * be read back unchanged.
 */
package com.melvalio.example.ftp_client.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvalio.example.ftp_client.core.enums.Provider;
import com.melvalio.example.ftp_client.data.local.entity.ConnectionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ConnectionDao_Impl implements ConnectionDao {
  /**
   * The single database that every adapter, transaction and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement; because the query uses INSERT OR REPLACE, inserting an entity whose
   * row conflicts with an existing one replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<ConnectionEntity> __insertionAdapterOfConnectionEntity;

  /**
   * Deletes rows matched by id alone; every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ConnectionEntity> __deletionAdapterOfConnectionEntity;

  public ConnectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConnectionEntity = new EntityInsertionAdapter<ConnectionEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) writes NULL instead of an id of 0, so an entity built with id 0 does not
        // store the literal 0. Any other id is written as given, and with OR REPLACE it overwrites
        // a row that already has that id.
        return "INSERT OR REPLACE INTO `tbl_connection` (`id`,`title`,`server`,`port`,`username`,`privateKey`,`password`,`type`,`implicit`,`utf8`,`passive`,`privateData`,`startDirectory`,`safIntegration`,`askPassword`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ConnectionEntity value) {
        // Bind positions are 1-based and follow the column order in the query above: id is 1,
        // title is 2, and so on through askPassword at 15. Reordering either side alone writes
        // values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getServer());
        stmt.bindLong(4, value.getPort());
        stmt.bindString(5, value.getUsername());
        // Each boolean is stored as 1 or 0, since SQLite has no boolean type; the readers below
        // treat any nonzero value as true.
        final int _tmp = value.getPrivateKey() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindString(7, value.getPassword());
        // The provider is stored as its name, for example Provider.SFTP becomes "SFTP", so the
        // readers can map it back by exact string match.
        stmt.bindString(8, __Provider_enumToString(value.getType()));
        final int _tmp_1 = value.getImplicit() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = value.getUtf8() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = value.getPassive() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4 = value.getPrivateData() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        stmt.bindString(13, value.getStartDirectory());
        final int _tmp_5 = value.getSafIntegration() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6 = value.getAskPassword() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
      }
    };
    this.__deletionAdapterOfConnectionEntity = new EntityDeletionOrUpdateAdapter<ConnectionEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `tbl_connection` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ConnectionEntity value) {
        // Only the id is bound, matching the single placeholder in the delete query.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object insert(final ConnectionEntity connectionEntity,
      final Continuation<? super Unit> continuation) {
    // The true argument tells Room this block runs in a transaction; the Callable's result
    // completes the suspended call through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert does not throw. endTransaction in
        // the finally block commits when the transaction was marked successful and rolls back
        // otherwise, so a failed insert leaves the table unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfConnectionEntity.insert(connectionEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ConnectionEntity connectionEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the delete with this entity's id; if no row has that id, nothing is removed and
          // no error is raised.
          __deletionAdapterOfConnectionEntity.handle(connectionEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<ConnectionEntity>> get() {
    final String _sql = "SELECT * FROM tbl_connection";
    // The statement is acquired once and reused for every re-run of the Flow's query, so it is not
    // released after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array lists the tables whose changes make Room re-run the query and emit a
    // fresh list; false means the read does not open a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tbl_connection"}, new Callable<List<ConnectionEntity>>() {
      @Override
      @NonNull
      public List<ConnectionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per query rather than once per row;
          // getColumnIndexOrThrow throws if a column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
          final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "privateKey");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "implicit");
          final int _cursorIndexOfUtf8 = CursorUtil.getColumnIndexOrThrow(_cursor, "utf8");
          final int _cursorIndexOfPassive = CursorUtil.getColumnIndexOrThrow(_cursor, "passive");
          final int _cursorIndexOfPrivateData = CursorUtil.getColumnIndexOrThrow(_cursor, "privateData");
          final int _cursorIndexOfStartDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "startDirectory");
          final int _cursorIndexOfSafIntegration = CursorUtil.getColumnIndexOrThrow(_cursor, "safIntegration");
          final int _cursorIndexOfAskPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "askPassword");
          // Capacity is presized from the row count; an empty table yields an empty list, never
          // null.
          final List<ConnectionEntity> _result = new ArrayList<ConnectionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConnectionEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpServer;
            _tmpServer = _cursor.getString(_cursorIndexOfServer);
            final int _tmpPort;
            _tmpPort = _cursor.getInt(_cursorIndexOfPort);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final boolean _tmpPrivateKey;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPrivateKey);
            // Any nonzero stored value reads as true: 1 gives true, 0 gives false.
            _tmpPrivateKey = _tmp != 0;
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final Provider _tmpType;
            // A stored type string with no matching case throws IllegalArgumentException, which
            // aborts building the entire list, not just this row.
            _tmpType = __Provider_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final boolean _tmpImplicit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfImplicit);
            _tmpImplicit = _tmp_1 != 0;
            final boolean _tmpUtf8;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUtf8);
            _tmpUtf8 = _tmp_2 != 0;
            final boolean _tmpPassive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPassive);
            _tmpPassive = _tmp_3 != 0;
            final boolean _tmpPrivateData;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPrivateData);
            _tmpPrivateData = _tmp_4 != 0;
            final String _tmpStartDirectory;
            _tmpStartDirectory = _cursor.getString(_cursorIndexOfStartDirectory);
            final boolean _tmpSafIntegration;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSafIntegration);
            _tmpSafIntegration = _tmp_5 != 0;
            final boolean _tmpAskPassword;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAskPassword);
            _tmpAskPassword = _tmp_6 != 0;
            _item = new ConnectionEntity(_tmpId,_tmpTitle,_tmpServer,_tmpPort,_tmpUsername,_tmpPrivateKey,_tmpPassword,_tmpType,_tmpImplicit,_tmpUtf8,_tmpPassive,_tmpPrivateData,_tmpStartDirectory,_tmpSafIntegration,_tmpAskPassword);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a row fails to map.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is released only when this Callable is finalized, because each
        // emission of the Flow reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Object get(final int id, final Continuation<? super ConnectionEntity> continuation) {
    // Resolves to the row with the given id, or to null when there is none.
    final String _sql = "SELECT * FROM tbl_connection WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cancellation signal lets the running query be cancelled when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ConnectionEntity>() {
      @Override
      @Nullable
      public ConnectionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
          final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "privateKey");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "implicit");
          final int _cursorIndexOfUtf8 = CursorUtil.getColumnIndexOrThrow(_cursor, "utf8");
          final int _cursorIndexOfPassive = CursorUtil.getColumnIndexOrThrow(_cursor, "passive");
          final int _cursorIndexOfPrivateData = CursorUtil.getColumnIndexOrThrow(_cursor, "privateData");
          final int _cursorIndexOfStartDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "startDirectory");
          final int _cursorIndexOfSafIntegration = CursorUtil.getColumnIndexOrThrow(_cursor, "safIntegration");
          final int _cursorIndexOfAskPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "askPassword");
          final ConnectionEntity _result;
          // Only the first row is read; if the cursor is empty, the result is null instead of an
          // exception.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpServer;
            _tmpServer = _cursor.getString(_cursorIndexOfServer);
            final int _tmpPort;
            _tmpPort = _cursor.getInt(_cursorIndexOfPort);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final boolean _tmpPrivateKey;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPrivateKey);
            _tmpPrivateKey = _tmp != 0;
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final Provider _tmpType;
            _tmpType = __Provider_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final boolean _tmpImplicit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfImplicit);
            _tmpImplicit = _tmp_1 != 0;
            final boolean _tmpUtf8;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUtf8);
            _tmpUtf8 = _tmp_2 != 0;
            final boolean _tmpPassive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPassive);
            _tmpPassive = _tmp_3 != 0;
            final boolean _tmpPrivateData;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPrivateData);
            _tmpPrivateData = _tmp_4 != 0;
            final String _tmpStartDirectory;
            _tmpStartDirectory = _cursor.getString(_cursorIndexOfStartDirectory);
            final boolean _tmpSafIntegration;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSafIntegration);
            _tmpSafIntegration = _tmp_5 != 0;
            final boolean _tmpAskPassword;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAskPassword);
            _tmpAskPassword = _tmp_6 != 0;
            _result = new ConnectionEntity(_tmpId,_tmpTitle,_tmpServer,_tmpPort,_tmpUsername,_tmpPrivateKey,_tmpPassword,_tmpType,_tmpImplicit,_tmpUtf8,_tmpPassive,_tmpPrivateData,_tmpStartDirectory,_tmpSafIntegration,_tmpAskPassword);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow query, this statement serves a single read, so it is released right
          // after the cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Always returns an empty list, so no converter classes are reported as needed; Provider
    // values are mapped by the two private methods below.
    return Collections.emptyList();
  }

  /**
   * Must produce exactly the strings that __Provider_stringToEnum accepts. A Provider value
   * without a case here throws IllegalArgumentException, so inserting an entity of that type
   * fails.
   */
  private String __Provider_enumToString(@NonNull final Provider _value) {
    switch (_value) {
      case FTP: return "FTP";
      case FTPS: return "FTPS";
      case SFTP: return "SFTP";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private Provider __Provider_stringToEnum(@NonNull final String _value) {
    // The match is exact and case-sensitive: "SFTP" maps to Provider.SFTP, while "sftp" or any
    // other unlisted text throws IllegalArgumentException.
    switch (_value) {
      case "FTP": return Provider.FTP;
      case "FTPS": return Provider.FTPS;
      case "SFTP": return Provider.SFTP;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
