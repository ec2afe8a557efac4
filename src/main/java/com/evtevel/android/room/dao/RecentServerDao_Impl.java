/*
 * Implements RecentServerDao on a Room database by running fixed SQL against the recent_server
 * table, and for two reads a join with ip_bundle. The constructor builds one insertion adapter and
 * six reusable write statements, all bound to the same RoomDatabase. Each write method acquires
 * its statement, binds arguments in placeholder order, runs it inside a transaction and then
 * releases it. Suspending methods pass a Callable to CoroutinesRoom.execute and finish through the
 * Continuation, while changeRecentServersFavStatus, getIndividualServerByIpId and
 * getARandomServerByType run on the calling thread. Every read turns cursor rows into RecentServer
 * objects with the same fourteen-column, null-aware mapping.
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

import com.evtevel.android.room.dataClass.RecentServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The class keeps only final references: the database and seven helpers built once in the
 * constructor and shared by every call. It has no other mutable state, so any per-call state lives
 * in the acquired statements and cursors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentServerDao_Impl implements RecentServerDao {
  // Database that every adapter, statement and query here is bound to. It also supplies the
  // beginTransaction, setTransactionSuccessful and endTransaction calls and the thread assertions
  // used by the blocking methods.
  private final RoomDatabase __db;

  // Writes a whole RecentServer as one row; only insertAll uses it.
  private final EntityInsertionAdapter<RecentServer> __insertionAdapterOfRecentServer;

  // Each SharedSQLiteStatement below wraps one fixed UPDATE or DELETE text that the library
  // compiles on first use and hands out through acquire. Callers must bind every placeholder again
  // after acquiring, and must call release afterwards so the cached statement can be handed out
  // again. This one clears isconnected on every row of one username; its single placeholder is the
  // username.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllToFalseForUser;

  // Placeholders in order: new isFav value, ipId, username. A row changes only when both ipId and
  // username match.
  private final SharedSQLiteStatement __preparedStmtOfChangeRecentServersFavStatus;

  // Placeholders in order: new lastSelectedTime, ipId, username. As with the favourite flag, a row
  // is matched on the ipId and username pair.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastConnectedTime;

  // Placeholders in order: 1 or 0 for isconnected, then ipId. There is no username filter, so
  // every row with that ipId changes, whatever its username.
  private final SharedSQLiteStatement __preparedStmtOfUpdateisconnected;

  // Placeholders in order: 1 or 0 for isrecent, then ipId. As with isconnected, rows of every
  // username that share the ipId are updated.
  private final SharedSQLiteStatement __preparedStmtOfUpdaterecent;

  // Takes no arguments and empties the whole table for all usernames.
  private final SharedSQLiteStatement __preparedStmtOfClearAllServerList;

  public RecentServerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the INSERT text below with a bind method. Room calls bind with each entity
    // before executing the statement.
    this.__insertionAdapterOfRecentServer = new EntityInsertionAdapter<RecentServer>(__db) {
      @Override
      public String createQuery() {
        // The fourteen column names and the fourteen placeholders must stay in the same order,
        // because bind fills the placeholders by position, starting at 1.
        return "INSERT OR REPLACE INTO `recent_server` (`ipId`,`username`,`type`,`ipName`,`isFav`,`isFastServer`,`ip`,`countryCode`,`isFree`,`isconnected`,`isrecent`,`countryName`,`serverCity`,`lastSelectedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentServer value) {
        stmt.bindLong(1, value.getIpId());
        // A null username is stored as SQL NULL. Such a row can never be found by the username=?
        // filters used elsewhere, because NULL = anything is not true in SQL.
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        stmt.bindLong(3, value.getType());
        if (value.getIpName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIpName());
        }
        // isFav, isFastServer and isFree are ints on the entity and are stored as given, without
        // any conversion to 0 or 1.
        stmt.bindLong(5, value.isFav());
        stmt.bindLong(6, value.isFastServer());
        if (value.getIp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIp());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountryCode());
        }
        stmt.bindLong(9, value.isFree());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read paths turn
        // any non-zero value back into true.
        _tmp = value.getIsconnected() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getIsrecent() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getCountryName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountryName());
        }
        if (value.getServerCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getServerCity());
        }
        // lastSelectedTime is stored as a long. The recent-server reads only treat rows with a
        // value above 0 as selected, so 0 marks a server that was never picked.
        stmt.bindLong(14, value.getLastSelectedTime());
      }
    };
    // Each anonymous SharedSQLiteStatement only supplies its query text. Compiling, caching and
    // locking of the statement are handled by the library base class.
    this.__preparedStmtOfUpdateAllToFalseForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The username is bound as a value rather than pasted into the text, so any string is safe
        // to pass. If a null is bound, the WHERE clause is never true and no row changes.
        final String _query = "UPDATE recent_server SET isconnected = 0 WHERE username = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeRecentServersFavStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // isFav is set to whatever int is bound. A later getFavserver call only counts rows whose
        // isFav is exactly 1.
        final String _query = "UPDATE recent_server SET isFav = ?  where ipId = ? and username=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastConnectedTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE recent_server SET lastSelectedTime = ?  where ipId = ? AND username=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateisconnected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: with rows (ipId 4, user a) and (ipId 4, user b), a call with ipId 4 sets
        // isconnected on both rows.
        final String _query = "UPDATE recent_server SET isconnected = ?   where ipId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdaterecent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the isconnected update, this is keyed on ipId alone, so one call can change rows
        // that belong to several usernames.
        final String _query = "UPDATE recent_server SET  isrecent=?  where ipId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllServerList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes, including those of other usernames;
        // clearAllServerList reports how many rows were removed.
        final String _query = "DELETE FROM recent_server";
        return _query;
      }
    };
  }

  // The single parameter named characters is one RecentServer, not a list. Passing true to
  // CoroutinesRoom.execute runs the Callable on Room's transaction context, and the Continuation
  // resumes once the insert has committed or failed.
  @Override
  public Object insertAll(final RecentServer characters,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert is wrapped in begin, mark successful and end. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back, and the
        // exception reaches the caller through the Continuation.
        __db.beginTransaction();
        try {
          // INSERT OR REPLACE means a row that clashes with an existing key or unique constraint
          // is deleted and the new one is written. Inserting the same server twice therefore
          // leaves one row holding the newer values.
          __insertionAdapterOfRecentServer.insert(characters);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is what a Kotlin suspend function returning Unit expects as its result.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Clears the connected flag for one username only. Example: rows (3, a, connected), (7, a,
  // connected) and (3, b, connected); after updateAllToFalseForUser("a") only the row of b still
  // reads as connected.
  @Override
  public Object updateAllToFalseForUser(final String userId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. Because the statement
        // is shared, binding must happen on every call and cannot be left over from an earlier
        // one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllToFalseForUser.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        // The transaction sits inside the try that releases the statement. endTransaction
        // therefore always runs first, whether it commits or rolls back, and only then is the
        // statement given back for reuse.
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
          __preparedStmtOfUpdateAllToFalseForUser.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking write with no Continuation, so it runs on the caller's thread. The assertion fails
  // fast when the call is made from inside a suspending Room transaction. Unless main-thread
  // queries were allowed when the database was built, Room also rejects beginTransaction on the
  // main thread.
  @Override
  public void changeRecentServersFavStatus(final int id, final int status, final String userName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeRecentServersFavStatus.acquire();
    int _argIndex = 1;
    // status goes to placeholder 1 because SET comes before WHERE in the text. For example,
    // changeRecentServersFavStatus(12, 1, "u") runs SET isFav = 1 WHERE ipId = 12 AND username =
    // 'u'.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 3;
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    // This uses the same transaction and release nesting as the suspending writes. Nothing is
    // returned, so the caller cannot tell whether any row matched.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeRecentServersFavStatus.release(_stmt);
    }
  }

  // Records when a server was last chosen for one username. Later, a value above 0 puts the row
  // into the recent lists, and larger values sort first there.
  @Override
  public Object updateLastConnectedTime(final int itemId, final long time, final String userName,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastConnectedTime.acquire();
        int _argIndex = 1;
        // Example: updateLastConnectedTime(5, 1700, "u") binds 1700 to placeholder 1, 5 to
        // placeholder 2 and "u" to placeholder 3. This matches the SET-then-WHERE order of the
        // query text.
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, itemId);
        _argIndex = 3;
        if (userName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userName);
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
          __preparedStmtOfUpdateLastConnectedTime.release(_stmt);
        }
      }
    }, $completion);
  }

  // Marks a server id as connected or not, across every username that has a row for it.
  @Override
  public Object updateisconnected(final int id, final boolean status,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateisconnected.acquire();
        int _argIndex = 1;
        final int _tmp;
        // The boolean is turned into 1 or 0 the same way the insertion adapter does. Rows written
        // by either path therefore read back the same way.
        _tmp = status ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfUpdateisconnected.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets the isrecent flag by ipId alone. The two recent-list reads filter on lastSelectedTime,
  // not on this flag.
  @Override
  public Object updaterecent(final int ipId, final boolean isrecent,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdaterecent.acquire();
        int _argIndex = 1;
        final int _tmp;
        // true becomes 1 and false becomes 0 before binding. The read mapping treats any non-zero
        // value as true.
        _tmp = isrecent ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, ipId);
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
          __preparedStmtOfUpdaterecent.release(_stmt);
        }
      }
    }, $completion);
  }

  // The result type is Integer rather than Unit, so the caller receives the count of deleted rows;
  // an already empty table gives 0.
  @Override
  public Object clearAllServerList(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllServerList.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports the number of rows the DELETE touched. The int is boxed
            // into the Integer that the Callable returns.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAllServerList.release(_stmt);
        }
      }
    }, $completion);
  }

  // Lists a username's saved servers, keeping only those whose ipName also appears in ip_bundle.
  // The inner join drops rows with no such match, including rows with a null ipName, since NULL
  // never equals anything.
  @Override
  public Object getAllRecentServerList(final String username,
      final Continuation<? super List<RecentServer>> $completion) {
    // DISTINCT removes the copies the join would make when several ip_bundle rows share one
    // ipName. Only f.* is selected, so duplicated rows are identical and collapse to one. No ORDER
    // BY is given, so the order is whatever SQLite produces.
    final String _sql = "SELECT distinct f.* FROM recent_server as f inner join ip_bundle as i on i.ipName= f.ipName WHERE f.username=?";
    // The second argument is the number of placeholders. RoomSQLiteQuery objects come from a pool
    // and are returned to it by release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    // The query is built and bound on the caller's thread, but it runs inside the Callable. The
    // cancellation signal lets a cancelled coroutine abort the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentServer>>() {
      @Override
      public List<RecentServer> call() throws Exception {
        // The third argument false means the cursor is used as returned rather than copied into
        // memory first. It is closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a name is missing from the result, so the selected columns must keep these
          // exact names.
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
          final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
          // The list is sized from the cursor's row count, so it never grows during the loop. An
          // empty result gives an empty list, never null.
          final List<RecentServer> _result = new ArrayList<RecentServer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentServer _item;
            final int _tmpIpId;
            _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
            final String _tmpUsername;
            // Text columns check isNull first, so SQL NULL becomes Java null rather than whatever
            // getString would give. The int and long columns are read with getInt and getLong
            // directly.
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
            // Any non-zero stored value reads as true, not only 1.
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
            final long _tmpLastSelectedTime;
            _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
            // Values are passed to the constructor positionally, in the same order as the INSERT
            // column list. Reordering either side would swap fields of the same type without any
            // compile error.
            _item = new RecentServer(_tmpIpId,_tmpUsername,_tmpType,_tmpIpName,_tmpIsFav,_tmpIsFastServer,_tmpIp,_tmpCountryCode,_tmpIsFree,_tmpIsconnected,_tmpIsrecent,_tmpCountryName,_tmpServerCity,_tmpLastSelectedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a username's favourite rows whose type equals either of two given values. Example:
  // getFavserver("u", 1, 3) returns rows of u with type 1 or 3 and isFav exactly 1. A row with
  // type 2, or with isFav 0 or 2, is left out.
  @Override
  public Object getFavserver(final String username, final int protocol, final int protocol3,
      final Continuation<? super List<RecentServer>> $completion) {
    final String _sql = "SELECT * FROM recent_server WHERE (type = ? or type=?) and username=? and isFav=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Placeholders follow the text: both type values first, then the username. Passing the same
    // value for both type arguments simply matches a single type.
    _statement.bindLong(_argIndex, protocol);
    _argIndex = 2;
    _statement.bindLong(_argIndex, protocol3);
    _argIndex = 3;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This read has the same threading, cancellation and no-transaction setup as
    // getAllRecentServerList.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentServer>>() {
      @Override
      public List<RecentServer> call() throws Exception {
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
          final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
          // The cursor is mapped column by column exactly as in getAllRecentServerList. There is
          // no ORDER BY, so the list order is not defined by the query.
          final List<RecentServer> _result = new ArrayList<RecentServer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentServer _item;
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
            final long _tmpLastSelectedTime;
            _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
            // This builds a RecentServer from the same fourteen values in column-list order.
            _item = new RecentServer(_tmpIpId,_tmpUsername,_tmpType,_tmpIpName,_tmpIsFav,_tmpIsFastServer,_tmpIp,_tmpCountryCode,_tmpIsFree,_tmpIsconnected,_tmpIsrecent,_tmpCountryName,_tmpServerCity,_tmpLastSelectedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking read that always tries to return some row, with no username filter. (ipId = ?) is 1
  // for a match and 0 otherwise, so DESC puts a matching row first. Ties then put type 5 before
  // other types, and RANDOM() breaks any remaining tie. Example: rows A(ipId 9, type 2), B(ipId 4,
  // type 5) and C(ipId 6, type 5); a call with 9 returns A, and a call with 1 returns B or C at
  // random.
  @Override
  public RecentServer getIndividualServerByIpId(final int ipId) {
    final String _sql = "SELECT * FROM recent_server ORDER BY (ipId = ?) DESC, CASE WHEN type = 5  THEN 0 ELSE 1 END, RANDOM() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ipId);
    // The assertion runs after binding but before the query executes, so a call made from inside a
    // suspending transaction fails before any database access.
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
      final RecentServer _result;
      // moveToFirst fails only when the table has no rows at all, because the ORDER BY never
      // excludes a row. Null is returned only in that case.
      if(_cursor.moveToFirst()) {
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
        final long _tmpLastSelectedTime;
        _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
        _result = new RecentServer(_tmpIpId,_tmpUsername,_tmpType,_tmpIpName,_tmpIsFav,_tmpIsFastServer,_tmpIp,_tmpCountryCode,_tmpIsFree,_tmpIsconnected,_tmpIsrecent,_tmpCountryName,_tmpServerCity,_tmpLastSelectedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Takes no username and reads every user's rows. It keeps rows of type 5 with lastSelectedTime
  // above 0, and GROUP BY countryCode gives one result row per country, with all null countryCodes
  // forming a single group. With bare columns and no aggregate, SQLite takes each group's values
  // from one of its rows. The groups are sorted newest first and at most three are returned.
  @Override
  public Object getRecentSelectedTop2Servers(
      final Continuation<? super List<RecentServer>> $completion) {
    final String _sql = "SELECT  * FROM recent_server WHERE lastSelectedTime > 0 AND type = 5  GROUP BY countryCode ORDER BY lastSelectedTime DESC LIMIT 3";
    // Zero placeholders, but the query object is still taken from and returned to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentServer>>() {
      @Override
      public List<RecentServer> call() throws Exception {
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
          final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
          // Rows are mapped the same way as in the other list reads, here to at most three items.
          final List<RecentServer> _result = new ArrayList<RecentServer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentServer _item;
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
            final long _tmpLastSelectedTime;
            _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
            _item = new RecentServer(_tmpIpId,_tmpUsername,_tmpType,_tmpIpName,_tmpIsFav,_tmpIsFastServer,_tmpIp,_tmpCountryCode,_tmpIsFree,_tmpIsconnected,_tmpIsrecent,_tmpCountryName,_tmpServerCity,_tmpLastSelectedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns up to four servers of one username, newest lastSelectedTime first, leaving out
  // never-selected rows (value 0) and rows whose ipName is missing from ip_bundle. Example: times
  // 50, 0, 90, 70, 10 and 30, all joined, give the rows at 90, 70, 50 and 30.
  @Override
  public Object getRecentSelectedServers(final String username,
      final Continuation<? super List<RecentServer>> $completion) {
    // DISTINCT collapses the duplicates that the join can create. LIMIT 4 is applied after
    // DISTINCT and ORDER BY, so four different rows come back whenever at least four qualify.
    final String _sql = "SELECT distinct  r.* FROM recent_server as r inner join ip_bundle as i on i.ipName= r.ipName WHERE r.lastSelectedTime > 0 AND  r.username=?  ORDER BY r.lastSelectedTime DESC LIMIT 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentServer>>() {
      @Override
      public List<RecentServer> call() throws Exception {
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
          final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
          // The list is mapped the same way as in getAllRecentServerList and keeps the query's
          // newest-first order.
          final List<RecentServer> _result = new ArrayList<RecentServer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentServer _item;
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
            final long _tmpLastSelectedTime;
            _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
            _item = new RecentServer(_tmpIpId,_tmpUsername,_tmpType,_tmpIpName,_tmpIsFav,_tmpIsFastServer,_tmpIp,_tmpCountryCode,_tmpIsFree,_tmpIsconnected,_tmpIsrecent,_tmpCountryName,_tmpServerCity,_tmpLastSelectedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking read that returns the first row with the given isFree value, or null if no row has
  // it. There is no ORDER BY and no username filter, so the row is whichever one SQLite reads
  // first, not one picked at random.
  @Override
  public RecentServer getARandomServerByType(final int isFree) {
    final String _sql = "SELECT * FROM recent_server where isFree = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isFree);
    // The same suspending-transaction check as getIndividualServerByIpId is made before the query
    // runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
      final RecentServer _result;
      // LIMIT 1 leaves at most one row, so only moveToFirst is checked and there is no loop.
      if(_cursor.moveToFirst()) {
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
        final long _tmpLastSelectedTime;
        _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
        _result = new RecentServer(_tmpIpId,_tmpUsername,_tmpType,_tmpIpName,_tmpIsFav,_tmpIsFastServer,_tmpIp,_tmpCountryCode,_tmpIsFree,_tmpIsconnected,_tmpIsrecent,_tmpCountryName,_tmpServerCity,_tmpLastSelectedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Picks up to five rows with the given isFree value, putting the current country first. The CASE
  // gives 1 to rows whose countryCode equals the bound code and 2 to the rest, and countryCode
  // then sorts each group. Example: code "DE" with rows FR, DE, AT, DE, US and NL gives DE, DE,
  // AT, FR, NL.
  @Override
  public Object getTop5ServersToReconnect(final int isFree, final String currentCountryCode,
      final Continuation<? super List<RecentServer>> $completion) {
    // IN with one placeholder works as a plain equality test here. When null is bound, IN (NULL)
    // is never true, so every row gets 2 and the order is just by countryCode, with SQLite placing
    // null codes before any text.
    final String _sql = "SELECT  * FROM recent_server WHERE isFree = ? ORDER BY CASE WHEN countryCode IN ( ? ) THEN 1  ELSE 2  END, countryCode LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders in order: isFree, then the country code. No username filter is applied.
    _statement.bindLong(_argIndex, isFree);
    _argIndex = 2;
    if (currentCountryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentCountryCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentServer>>() {
      @Override
      public List<RecentServer> call() throws Exception {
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
          final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
          // The list is mapped the same way as the other list reads and holds at most five items
          // in the order described above.
          final List<RecentServer> _result = new ArrayList<RecentServer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentServer _item;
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
            final long _tmpLastSelectedTime;
            _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
            _item = new RecentServer(_tmpIpId,_tmpUsername,_tmpType,_tmpIpName,_tmpIsFav,_tmpIsFastServer,_tmpIp,_tmpCountryCode,_tmpIsFree,_tmpIsconnected,_tmpIsrecent,_tmpCountryName,_tmpServerCity,_tmpLastSelectedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column maps directly to int, long, boolean or String, so
  // no type-converter classes are needed by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
