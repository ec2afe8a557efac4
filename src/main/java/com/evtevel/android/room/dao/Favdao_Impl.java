/*
 * Room implementation of Favdao over the fav_server table; every statement runs against the one
 * RoomDatabase passed to the constructor. The constructor prepares an insert-or-replace adapter
 * and three reusable UPDATE/DELETE statements. Each write acquires its statement, binds the
 * arguments, runs it inside a transaction and releases it in a finally block. insertAll,
 * deleteById and the two list reads run through CoroutinesRoom as suspend calls. changeFavStatus
 * and changeFavServersRecentStatus block the calling thread and assert that they are not inside a
 * suspending transaction. The two list reads share identical SQL and row mapping.
 */
package com.evtevel.android.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtevel.android.room.dataClass.Fav;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Favdao_Impl implements Favdao {
  private final RoomDatabase __db;

  // Writes one Fav per insert. Its bind method fills placeholders 1 to 13 in exactly the column
  // order listed in createQuery, so reordering one side without the other stores values in the
  // wrong columns.
  private final EntityInsertionAdapter<Fav> __insertionAdapterOfFav;

  // Compiled once and reused. Every acquire must be paired with a release, which the callers do in
  // finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfChangeFavStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfChangeFavServersRecentStatus;

  public Favdao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFav = new EntityInsertionAdapter<Fav>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, Fav entity) {
        // ipId is bound as-is. With INSERT OR REPLACE, a row that clashes with an existing row on
        // a uniqueness constraint replaces that row instead of failing.
        statement.bindLong(1, entity.getIpId());
        // Nullable text fields are bound as SQL NULL, because bindString does not take a null
        // value.
        if (entity.getUsername() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUsername());
        }
        statement.bindLong(3, entity.getType());
        if (entity.getIpName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIpName());
        }
        // isFav, isFastServer and isFree are already ints and are stored unchanged, unlike the two
        // boolean fields below.
        statement.bindLong(5, entity.isFav());
        statement.bindLong(6, entity.isFastServer());
        if (entity.getIp() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIp());
        }
        if (entity.getCountryCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCountryCode());
        }
        statement.bindLong(9, entity.isFree());
        final int _tmp;
        // Booleans are stored as 1 or 0. The read side maps any non-zero value back to true.
        _tmp = entity.getIsconnected() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getIsrecent() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        if (entity.getCountryName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCountryName());
        }
        if (entity.getServerCity() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getServerCity());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `fav_server` (`ipId`,`username`,`type`,`ipName`,`isFav`,`isFastServer`,`ip`,`countryCode`,`isFree`,`isconnected`,`isrecent`,`countryName`,`serverCity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfChangeFavStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new isFav value and placeholder 2 is the ipId; changeFavStatus
        // binds them in that order.
        final String _query = "UPDATE fav_server SET isFav = ?  where ipId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses SQL equality on both columns, so if either bound value is NULL no row can match and
        // nothing is deleted.
        final String _query = "DELETE FROM fav_server WHERE ipName = ? and username=?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeFavServersRecentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders in order: the isrecent flag as 1 or 0, then ipId, then username.
        final String _query = "UPDATE fav_server SET isrecent = ?  where ipId = ? and username=?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final Fav characters, Continuation<? super Unit> continuation) {
    // The true argument marks the call as a transactional write. The callable still opens its own
    // transaction around the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert does not throw; otherwise
        // endTransaction in finally rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFav.insert(characters);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void changeFavStatus(final int ipId, final int isFav) {
    // Throws if the call happens inside a suspending Room transaction, so this blocking method
    // must be called outside one.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeFavStatus.acquire();
    int _argIndex = 1;
    // The parameters are declared as (ipId, isFav), but isFav goes to placeholder 1 to match the
    // SQL. For example, changeFavStatus(7, 1) runs SET isFav = 1 where ipId = 7.
    _stmt.bindLong(_argIndex, isFav);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, ipId);
    // The outer finally releases the shared statement even when the update throws, so the next
    // caller can acquire it again.
    try {
      __db.beginTransaction();
      try {
        // The count of affected rows is discarded; an ipId with no row changes nothing and raises
        // no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeFavStatus.release(_stmt);
    }
  }

  @Override
  public Object deleteById(final String ipname, final String name,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound inside the callable, so that work happens when Room
        // runs the callable rather than when deleteById is called.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null ipname is bound as NULL, and with the equality test in the SQL the delete then
        // removes no rows.
        if (ipname == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, ipname);
        }
        _argIndex = 2;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void changeFavServersRecentStatus(final int ipId, final boolean isrecent,
      final String name) {
    // The same blocking rule as changeFavStatus applies.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeFavServersRecentStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    // For example, (3, true, "u1") runs SET isrecent = 1 where ipId = 3 and username = 'u1'.
    _tmp = isrecent ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, ipId);
    _argIndex = 3;
    // A null name binds NULL, and username = NULL never matches, so no row is updated.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeFavServersRecentStatus.release(_stmt);
    }
  }

  @Override
  public Object getAllfavServerList(final String username,
      Continuation<? super List<Fav>> continuation) {
    // The inner join keeps only favourites whose ipName also appears in ip_bundle. distinct f.*
    // collapses the repeated rows that appear when several ip_bundle rows share one ipName. Only
    // the given user's rows are returned, and a null username yields an empty list.
    final String _sql = "SELECT distinct f.* FROM fav_server as f inner join ip_bundle as i on i.ipName= f.ipName WHERE f.username=?";
    // Takes a pooled query object sized for one argument; it is released in the finally block
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    // The cancellation signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument marks this as a read that does not run as a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Fav>>() {
      @Override
      public List<Fav> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once before the loop. A column missing from the result
          // throws instead of reading the wrong column.
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ipName");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfIsFastServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastServer");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfIsconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isconnected");
          final int _cursorIndexOfIsrecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
          // Sized to the row count. An empty result gives an empty list, never null.
          final List<Fav> _result = new ArrayList<Fav>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Fav _item;
            final int _tmpIpId;
            _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
            final String _tmpUsername;
            // Each nullable text column is checked with isNull first, so a NULL becomes a Java
            // null instead of whatever getString would return.
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpIpName;
            if (_cursor.isNull(_cursorIndexOfIpName)) {
              _tmpIpName = null;
            } else {
              _tmpIpName = _cursor.getString(_cursorIndexOfIpName);
            }
            final int _tmpIsFav;
            // Integer flags such as isFav are passed to Fav exactly as stored.
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final int _tmpIsFastServer;
            _tmpIsFastServer = _cursor.getInt(_cursorIndexOfIsFastServer);
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final int _tmpIsFree;
            _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
            final boolean _tmpIsconnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsconnected);
            // Any non-zero value becomes true, so a stored 1 reads as true and 0 as false.
            _tmpIsconnected = _tmp != 0;
            final boolean _tmpIsrecent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsrecent);
            _tmpIsrecent = _tmp_1 != 0;
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpServerCity;
            if (_cursor.isNull(_cursorIndexOfServerCity)) {
              _tmpServerCity = null;
            } else {
              _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
            }
            // Arguments follow the Fav constructor's parameter order, which here matches the
            // column order of the insert statement.
            _item = new Fav(_tmpIpId,_tmpUsername,_tmpType,_tmpIpName,_tmpIsFav,_tmpIsFastServer,_tmpIp,_tmpCountryCode,_tmpIsFree,_tmpIsconnected,_tmpIsrecent,_tmpCountryName,_tmpServerCity);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if mapping throws, which returns the
          // pooled query object.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllfavServerListwithallprotocol(final String username,
      Continuation<? super List<Fav>> continuation) {
    // Same SQL and binding as getAllfavServerList, so both return the same rows for the same
    // username. Changing one query leaves the other unchanged.
    final String _sql = "SELECT distinct f.* FROM fav_server as f inner join ip_bundle as i on i.ipName= f.ipName WHERE f.username=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a cancellable, non-transactional read, as in getAllfavServerList.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Fav>>() {
      @Override
      public List<Fav> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ipName");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfIsFastServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastServer");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfIsconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isconnected");
          final int _cursorIndexOfIsrecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
          // An empty result gives an empty list here too.
          final List<Fav> _result = new ArrayList<Fav>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Fav _item;
            final int _tmpIpId;
            _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpIpName;
            if (_cursor.isNull(_cursorIndexOfIpName)) {
              _tmpIpName = null;
            } else {
              _tmpIpName = _cursor.getString(_cursorIndexOfIpName);
            }
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final int _tmpIsFastServer;
            _tmpIsFastServer = _cursor.getInt(_cursorIndexOfIsFastServer);
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final int _tmpIsFree;
            _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
            final boolean _tmpIsconnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsconnected);
            _tmpIsconnected = _tmp != 0;
            final boolean _tmpIsrecent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsrecent);
            // Non-zero means true, matching the 1/0 encoding used by the insert.
            _tmpIsrecent = _tmp_1 != 0;
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpServerCity;
            if (_cursor.isNull(_cursorIndexOfServerCity)) {
              _tmpServerCity = null;
            } else {
              _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
            }
            // Builds each Fav with the same argument order as getAllfavServerList.
            _item = new Fav(_tmpIpId,_tmpUsername,_tmpType,_tmpIpName,_tmpIsFav,_tmpIsFastServer,_tmpIp,_tmpCountryCode,_tmpIsFree,_tmpIsconnected,_tmpIsrecent,_tmpCountryName,_tmpServerCity);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and then releases the query, in the same order as the first list
          // read.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because this DAO needs no type converters; booleans are converted inline
  // to and from 1/0.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
