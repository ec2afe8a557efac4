/*
 * Maps IpBundle objects to and from the ip_bundle SQLite table through Room. It offers a batch
 * upsert, targeted updates of flag and timestamp columns, a full delete, and a family of SELECT *
 * reads that filter, sort or randomly pick rows and rebuild each one as an IpBundle. The
 * constructor prepares one insertion adapter and nine reusable update statements. Each write
 * method borrows its statement with acquire, binds it, runs it inside a transaction and hands it
 * back with release in a finally block. Read methods instead borrow a pooled RoomSQLiteQuery, bind
 * it, walk the cursor, then close the cursor and release the query. Methods that take a
 * Continuation run their work through CoroutinesRoom and return its Object result, while the
 * others execute directly on the calling thread.
 */
package com.valtavo.atomic.dao;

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

import com.evtevel.android.room.dataClass.IpBundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements IpBundleDao for one RoomDatabase. All state lives in final fields set once by the
 * constructor, so a single instance serves every call, and the prepared statements are shared
 * between those calls. The annotation silences unchecked and deprecation warnings raised by the
 * library calls in the body.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IpBundleDao_Impl implements IpBundleDao {
  // The database that every statement, transaction and cursor in this class goes through. It also
  // supplies beginTransaction, setTransactionSuccessful and endTransaction, which wrap every write
  // below, and the dispatchers that CoroutinesRoom uses for the suspending methods.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the bind routine that fills its 31 placeholders from
  // one IpBundle. insertAll is its only user in this class, and it runs the statement once per
  // list element.
  private final EntityInsertionAdapter<IpBundle> __insertionAdapterOfIpBundle;

  // Reusable statement for updateAllToFalseForUser. Like every SharedSQLiteStatement field below,
  // one instance exists per DAO, and callers must pair each acquire with a release so the same
  // compiled statement can be handed out again on the next call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllToFalseForUser;

  // Statement for changeServersFavStatus. Its three placeholders are bound in the order new isFav
  // value, ipId, username, which follows the SQL text rather than the Java parameter order.
  private final SharedSQLiteStatement __preparedStmtOfChangeServersFavStatus;

  // Statement for changeServersRecentStatus. It uses the same placeholder order as the favourite
  // version, but the first value comes from a boolean that is turned into 0 or 1 before binding.
  private final SharedSQLiteStatement __preparedStmtOfChangeServersRecentStatus;

  // Statement for changeallServersFavStatus. It has two placeholders, value then username, so it
  // touches every row of one username regardless of ipId.
  private final SharedSQLiteStatement __preparedStmtOfChangeallServersFavStatus;

  // Statement for changeallServersRecentStatus. It is the per-username counterpart of the
  // single-row recent update and uses the same two-placeholder order as the favourite bulk update.
  private final SharedSQLiteStatement __preparedStmtOfChangeallServersRecentStatus;

  // Statement for updateLastConnectedTime. It writes lastSelectedTime, the column that the
  // recent-selection queries filter with lastSelectedTime > 0 and sort by in descending order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastConnectedTime;

  // Statement for updateisconnected. Its WHERE clause matches on ipId alone, so it has no username
  // placeholder and can change rows belonging to several usernames.
  private final SharedSQLiteStatement __preparedStmtOfUpdateisconnected;

  // Statement for updaterecent. Like the isconnected statement, it matches on ipId alone and binds
  // only two values: the flag and the id.
  private final SharedSQLiteStatement __preparedStmtOfUpdaterecent;

  // Statement for clearAllServerList. It has no placeholders, so acquire is followed directly by
  // execution with nothing to bind.
  private final SharedSQLiteStatement __preparedStmtOfClearAllServerList;

  // Only builds the statement holders, and no SQL runs here. Each anonymous SharedSQLiteStatement
  // supplies its SQL text through createQuery, and the library builds the compiled statement from
  // that text when it is first acquired. Creating the DAO therefore does no work at the database
  // level, and any SQL error shows up only at the first call that uses the faulty statement.
  public IpBundleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind override and createQuery below must agree. Placeholder n in the INSERT receives
    // whatever bindLong, bindString or bindNull writes at index n. Adding, removing or reordering
    // a column therefore means changing both in step; otherwise values land in the wrong column,
    // without any error when the types happen to be compatible.
    this.__insertionAdapterOfIpBundle = new EntityInsertionAdapter<IpBundle>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, IpBundle entity) {
        // ipId is bound unconditionally as a long, and so is every other int column below. Only
        // the String fields need a null check before binding.
        statement.bindLong(1, entity.getIpId());
        // Each String getter is tested before binding, so a null field becomes SQL NULL at its
        // index instead of reaching bindString. The same pattern repeats for every text column,
        // from username through typeTxt.
        if (entity.getUsername() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUsername());
        }
        if (entity.getBundleName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBundleName());
        }
        if (entity.getConfig() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getConfig());
        }
        // connectionType is an int column bound at index 5, between config and countryCode, which
        // matches its position in the INSERT column list.
        statement.bindLong(5, entity.getConnectionType());
        if (entity.getCountryCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCountryCode());
        }
        if (entity.getCountryName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCountryName());
        }
        if (entity.getIp() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getIp());
        }
        if (entity.getIpConfig() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getIpConfig());
        }
        if (entity.getIpName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getIpName());
        }
        // The five flags from isAdblocker to isOnlineStream are ints, not booleans, so they are
        // stored exactly as given; a value of 2 stays 2. Later, the free, premium, gaming and
        // high-speed queries compare these columns with = 1 or = 0, while the streaming query
        // accepts any nonzero value.
        statement.bindLong(11, entity.isAdblocker());
        statement.bindLong(12, entity.isFastServer());
        statement.bindLong(13, entity.isFree());
        statement.bindLong(14, entity.isGaming());
        statement.bindLong(15, entity.isOnlineStream());
        if (entity.getLat() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLat());
        }
        if (entity.getLng() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getLng());
        }
        // network, like priority and type further down, is an int column written without any
        // conversion.
        statement.bindLong(18, entity.getNetwork());
        if (entity.getNote() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getNote());
        }
        if (entity.getPlatform() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPlatform());
        }
        // priority is stored at index 21. No query in this class filters or sorts on it; it is
        // only written here and read back into the entity.
        statement.bindLong(21, entity.getPriority());
        if (entity.getServerCity() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getServerCity());
        }
        if (entity.getSite() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getSite());
        }
        if (entity.getSslIp() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getSslIp());
        }
        // type, at index 25, is the column that the favourite, quick-connect, individual-lookup
        // and recent-top queries compare against a number.
        statement.bindLong(25, entity.getType());
        if (entity.getTypeTxt() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getTypeTxt());
        }
        // vpnServerId, at index 27, is stored and read back, but no WHERE or ORDER BY clause in
        // this class uses it.
        statement.bindLong(27, entity.getVpnServerId());
        // isFav is an int and is bound directly. changeServersFavStatus and
        // changeallServersFavStatus later overwrite it with whatever int they receive, and
        // getFavserver selects rows where it equals 1.
        statement.bindLong(28, entity.isFav());
        final int _tmp;
        // isconnected comes from a boolean getter, so it is converted here: true becomes 1 and
        // false becomes 0. The read paths undo this with a != 0 test.
        _tmp = entity.getIsconnected() ? 1 : 0;
        statement.bindLong(29, _tmp);
        final int _tmp_1;
        // The recent flag gets the same mapping, true to 1 and false to 0, before it is bound at
        // index 30.
        _tmp_1 = entity.getIsrecent() ? 1 : 0;
        statement.bindLong(30, _tmp_1);
        // lastSelectedTime is a long and is bound at full 64-bit width. The recent-selection
        // queries only consider rows where it is greater than 0, so inserting 0 or a negative
        // value keeps a row out of those lists until updateLastConnectedTime writes a positive
        // time.
        statement.bindLong(31, entity.getLastSelectedTime());
      }

      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes this insert an upsert. When a new row conflicts with a
        // uniqueness constraint on the table, SQLite deletes the old row and inserts the new one,
        // so reinserting a server list overwrites rows instead of failing. The 31 column names and
        // the 31 question marks must stay equal in count and order with the bind method above.
        return "INSERT OR REPLACE INTO `ip_bundle` (`ipId`,`username`,`bundleName`,`config`,`connectionType`,`countryCode`,`countryName`,`ip`,`ipConfig`,`ipName`,`isAdblocker`,`isFastServer`,`isFree`,`isGaming`,`isOnlineStream`,`lat`,`lng`,`network`,`note`,`platform`,`priority`,`serverCity`,`site`,`sslIp`,`type`,`typeTxt`,`vpnServerId`,`isFav`,`isconnected`,`isrecent`,`lastSelectedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfUpdateAllToFalseForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row of the username is written, including rows whose isconnected is already 0, so
        // the change count reported by SQLite can exceed the number of rows that actually flipped.
        return "UPDATE ip_bundle SET isconnected = 0 WHERE username = ?";
      }
    };
    this.__preparedStmtOfChangeServersFavStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both ipId and username must match, so toggling a favourite for one user leaves a row
        // with the same ipId but another username untouched.
        final String _query = "UPDATE ip_bundle SET isFav = ?  where ipId = ? and username=?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeServersRecentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same matching rule as the favourite update: ipId and username together select the rows
        // whose isrecent is written.
        final String _query = "UPDATE ip_bundle SET isrecent = ?  where ipId = ? and username=?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeallServersFavStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no ipId condition, so every row of the username receives the same isFav value;
        // binding 0, for example, clears all favourites of that user in one statement.
        final String _query = "UPDATE ip_bundle SET isFav = ?  where username=?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeallServersRecentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets isrecent on every row of the username. The bound value is the 0 or 1 that
        // changeallServersRecentStatus derives from its boolean argument.
        final String _query = "UPDATE ip_bundle SET isrecent = ?  where username=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastConnectedTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The timestamp is written only where both ipId and username match. A pair that matches
        // nothing updates zero rows and raises no error.
        final String _query = "UPDATE ip_bundle SET lastSelectedTime = ?  where ipId = ? AND username=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateisconnected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by ipId only. If several usernames hold a row with the same ipId, all of those
        // rows receive the new isconnected value.
        final String _query = "UPDATE ip_bundle SET isconnected = ?   where ipId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdaterecent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same ipId-only match as the isconnected update, applied to the isrecent column.
        final String _query = "UPDATE ip_bundle SET  isrecent=?  where ipId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllServerList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row in the table, for all usernames, since there is no WHERE clause.
        final String _query = "DELETE FROM ip_bundle";
        return _query;
      }
    };
  }

  // Suspending batch upsert. It writes the whole list through the insertion adapter inside one
  // transaction and completes the continuation with Unit.
  @Override
  public Object insertAll(final List<IpBundle> characters,
      final Continuation<? super Unit> $completion) {
    // Passing true asks CoroutinesRoom to run the callable as a write on Room's transaction
    // dispatcher. The returned Object is the coroutine result handed back to the suspending
    // caller, not a value for direct use.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list. Either every row is written or, if any insert
        // throws, endTransaction rolls back all rows of this call. It also means one commit for
        // the batch rather than one per row.
        __db.beginTransaction();
        try {
          // Binds and executes the INSERT OR REPLACE once per element, in list order. If two
          // elements collide on a unique key, the later one replaces the earlier within the same
          // transaction. An empty list inserts nothing and the transaction still commits.
          __insertionAdapterOfIpBundle.insert(characters);
          // This must be reached before endTransaction. An exception thrown by insert skips it,
          // and endTransaction then rolls the batch back instead of committing.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs whether insert succeeded or threw, so the transaction is always closed on this
          // connection before the callable returns or rethrows.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending form of the per-username isconnected reset. The write runs through CoroutinesRoom
  // on the transaction dispatcher and completes with Unit.
  @Override
  public Object updateAllToFalseForUser(final String userId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is borrowed and bound before the transaction opens. Its
        // placeholders are rebound on every call, so values from an earlier call never carry over
        // into this one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllToFalseForUser.acquire();
        int _argIndex = 1;
        // A null userId is bound as SQL NULL. Because username = NULL is never true in SQL, the
        // update then matches no rows, not even rows whose username column is NULL.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        // The outer try releases the statement even if beginTransaction itself throws. The inner
        // try ends the transaction whether or not the update succeeded. Keeping the two levels
        // separate means neither cleanup depends on the other.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of changed rows. This method drops that count
            // and returns Unit instead.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Hands the statement back so the next acquire can reuse it. Without the release, later
          // acquires would find it still taken and would have to build a fresh statement each
          // time.
          __preparedStmtOfUpdateAllToFalseForUser.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking version of the single-row favourite update. It runs on the caller's thread rather
  // than through CoroutinesRoom. Room's beginTransaction rejects the main thread unless the
  // database was built to allow main-thread queries, so callers normally invoke this from a
  // background thread.
  @Override
  public void changeServersFavStatus(final int ipId, final int isFav, final String username) {
    // Fails fast when the caller's coroutine context carries a suspending Room transaction that
    // this thread does not hold, because a blocking call here would otherwise run outside that
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeServersFavStatus.acquire();
    int _argIndex = 1;
    // Placeholder order follows the SQL text, not the parameter list, so isFav goes first even
    // though ipId is the first parameter. For ipId 42, isFav 1 and username u1, the statement runs
    // as SET isFav = 1 WHERE ipId = 42 AND username = u1.
    _stmt.bindLong(_argIndex, isFav);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, ipId);
    _argIndex = 3;
    // A null username binds NULL, which matches no row, so the call then changes nothing.
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    // Same acquire, transaction and release structure as the suspending writes, but executed
    // synchronously. The update count is discarded and the method returns void.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeServersFavStatus.release(_stmt);
    }
  }

  // Blocking update of one row's recent flag. The parameter named uid is bound to the ipId
  // placeholder, and username narrows the match to one user's row.
  @Override
  public void changeServersRecentStatus(final int uid, final boolean newStatus,
      final String username) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeServersRecentStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Converts the boolean to the 0 or 1 stored in isrecent. This matches how the insert adapter
    // writes that column and how the readers decode it with != 0.
    _tmp = newStatus ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // uid lands in the second placeholder, the ipId condition, after the flag value.
    _stmt.bindLong(_argIndex, uid);
    _argIndex = 3;
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    // A failure before setTransactionSuccessful rolls back, leaving the row unchanged. The release
    // in the outer finally runs either way.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeServersRecentStatus.release(_stmt);
    }
  }

  // Blocking bulk write of isFav for all rows of one username. value is stored as given, so
  // passing 0 clears every favourite of that user and passing 1 marks every row.
  @Override
  public void changeallServersFavStatus(final int value, final String username) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeallServersFavStatus.acquire();
    int _argIndex = 1;
    // The int is bound without any range check. A value such as 5 would be stored and would then
    // fail getFavserver's isFav = 1 test.
    _stmt.bindLong(_argIndex, value);
    _argIndex = 2;
    // A null username matches no rows, so every favourite stays as it was.
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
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
      __preparedStmtOfChangeallServersFavStatus.release(_stmt);
    }
  }

  // Blocking bulk write of isrecent for every row of one username. It follows the same acquire,
  // transaction and release sequence as the favourite bulk update.
  @Override
  public void changeallServersRecentStatus(final boolean newStatus, final String username) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeallServersRecentStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true becomes 1 and false becomes 0 before binding at the first placeholder.
    _tmp = newStatus ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    // Runs the single UPDATE in its own transaction. The outer finally returns the statement to
    // the holder even if beginning the transaction fails.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeallServersRecentStatus.release(_stmt);
    }
  }

  // Suspending write of lastSelectedTime for one ipId and username pair. The value written here
  // drives both recent-selection queries further down.
  @Override
  public Object updateLastConnectedTime(final int serverId, final long time, final String username,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastConnectedTime.acquire();
        int _argIndex = 1;
        // The time is bound at full long width. It is only compared with > 0 and used for
        // descending order, so larger values rank as more recent. After writing 1700 to one row
        // and 1650 to another, getRecentSelectedServers lists the 1700 row first.
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        // serverId goes into the ipId condition, not into the vpnServerId column.
        _stmt.bindLong(_argIndex, serverId);
        _argIndex = 3;
        // A null username binds NULL, and the update then matches no rows.
        if (username == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, username);
        }
        try {
          __db.beginTransaction();
          try {
            // Matching zero rows is not an error; the transaction simply commits with the table
            // unchanged.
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

  // Suspending update of isconnected by ipId. Despite its name, the parameter time is the boolean
  // flag value, not a timestamp.
  @Override
  public Object updateisconnected(final int serverId, final boolean time,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateisconnected.acquire();
        int _argIndex = 1;
        final int _tmp;
        // The flag is stored as 1 for true and 0 for false, consistent with the insert adapter.
        _tmp = time ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // Only ipId is bound, so every row with that ipId changes regardless of username.
        _stmt.bindLong(_argIndex, serverId);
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

  // Suspending update of isrecent matched by ipId alone, run as a write on the transaction
  // dispatcher.
  @Override
  public Object updaterecent(final int serverId, final boolean isrecent,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdaterecent.acquire();
        int _argIndex = 1;
        final int _tmp;
        // true maps to 1 and false to 0, matching the != 0 decoding in the readers.
        _tmp = isrecent ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // As in updateisconnected, no username is bound, so all rows with this ipId change.
        _stmt.bindLong(_argIndex, serverId);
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

  // Suspending delete of every row in the table. The continuation receives how many rows were
  // removed.
  @Override
  public Object clearAllServerList(final Continuation<? super Integer> $completion) {
    // The callable returns Integer rather than Unit, so the deletion count flows back to the
    // caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllServerList.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete's count is boxed into an Integer. A table with 12 rows yields
            // 12, and an empty table yields 0.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // The count is returned only after setTransactionSuccessful, so the caller sees it
            // only for a delete that will be committed.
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

  // Suspending read of every row for one username. The result is a new list that is empty, never
  // null, when nothing matches.
  @Override
  public Object getAllServerList(final String username,
      final Continuation<? super List<IpBundle>> $completion) {
    // There is no ORDER BY, so the order of the returned rows is whatever SQLite produces, and
    // callers should not rely on it.
    final String _sql = "SELECT * FROM ip_bundle WHERE  username=?";
    // Borrows a query object from Room's pool, sized for one argument. The finally block inside
    // the callable returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null username binds NULL. username = NULL is never true, so the result is then an empty
    // list.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    // The signal goes to CoroutinesRoom.execute, which cancels it when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false marks the callable as a read. It is not wrapped in a transaction and runs on
    // Room's query dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IpBundle>>() {
      @Override
      public List<IpBundle> call() throws Exception {
        // Opens the cursor. Everything after this point sits inside a try, so the cursor is closed
        // and the query released even when a column lookup or a conversion throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, and reused for every
          // row. Because SELECT * follows the live table, lookup by name keeps reads correct
          // whatever the column order. A missing column makes getColumnIndexOrThrow throw, which
          // surfaces a schema mismatch instead of reading the wrong column.
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfBundleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleName");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfIpConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "ipConfig");
          final int _cursorIndexOfIpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ipName");
          final int _cursorIndexOfIsAdblocker = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdblocker");
          final int _cursorIndexOfIsFastServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastServer");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfIsGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isGaming");
          final int _cursorIndexOfIsOnlineStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlineStream");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
          final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
          final int _cursorIndexOfSslIp = CursorUtil.getColumnIndexOrThrow(_cursor, "sslIp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTxt");
          final int _cursorIndexOfVpnServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnServerId");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfIsconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isconnected");
          final int _cursorIndexOfIsrecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
          final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
          // The list is sized to the cursor's row count, so it does not grow while rows are added.
          final List<IpBundle> _result = new ArrayList<IpBundle>(_cursor.getCount());
          // moveToNext starts before the first row. The loop therefore visits each row once and
          // stops immediately on an empty cursor.
          while(_cursor.moveToNext()) {
            final IpBundle _item;
            final int _tmpIpId;
            // Integer columns are read without an isNull test; only the text columns are checked
            // for NULL first.
            _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
            final String _tmpUsername;
            // Text columns are tested with isNull, so a stored NULL becomes a Java null rather
            // than going through getString.
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpBundleName;
            if (_cursor.isNull(_cursorIndexOfBundleName)) {
              _tmpBundleName = null;
            } else {
              _tmpBundleName = _cursor.getString(_cursorIndexOfBundleName);
            }
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            final int _tmpConnectionType;
            _tmpConnectionType = _cursor.getInt(_cursorIndexOfConnectionType);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final String _tmpIpConfig;
            if (_cursor.isNull(_cursorIndexOfIpConfig)) {
              _tmpIpConfig = null;
            } else {
              _tmpIpConfig = _cursor.getString(_cursorIndexOfIpConfig);
            }
            final String _tmpIpName;
            if (_cursor.isNull(_cursorIndexOfIpName)) {
              _tmpIpName = null;
            } else {
              _tmpIpName = _cursor.getString(_cursorIndexOfIpName);
            }
            final int _tmpIsAdblocker;
            // The five flag columns are read back as plain ints, mirroring how the insert adapter
            // wrote them.
            _tmpIsAdblocker = _cursor.getInt(_cursorIndexOfIsAdblocker);
            final int _tmpIsFastServer;
            _tmpIsFastServer = _cursor.getInt(_cursorIndexOfIsFastServer);
            final int _tmpIsFree;
            _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
            final int _tmpIsGaming;
            _tmpIsGaming = _cursor.getInt(_cursorIndexOfIsGaming);
            final int _tmpIsOnlineStream;
            _tmpIsOnlineStream = _cursor.getInt(_cursorIndexOfIsOnlineStream);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final int _tmpNetwork;
            _tmpNetwork = _cursor.getInt(_cursorIndexOfNetwork);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpServerCity;
            if (_cursor.isNull(_cursorIndexOfServerCity)) {
              _tmpServerCity = null;
            } else {
              _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
            }
            final String _tmpSite;
            if (_cursor.isNull(_cursorIndexOfSite)) {
              _tmpSite = null;
            } else {
              _tmpSite = _cursor.getString(_cursorIndexOfSite);
            }
            final String _tmpSslIp;
            if (_cursor.isNull(_cursorIndexOfSslIp)) {
              _tmpSslIp = null;
            } else {
              _tmpSslIp = _cursor.getString(_cursorIndexOfSslIp);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTypeTxt;
            if (_cursor.isNull(_cursorIndexOfTypeTxt)) {
              _tmpTypeTxt = null;
            } else {
              _tmpTypeTxt = _cursor.getString(_cursorIndexOfTypeTxt);
            }
            final int _tmpVpnServerId;
            _tmpVpnServerId = _cursor.getInt(_cursorIndexOfVpnServerId);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final boolean _tmpIsconnected;
            final int _tmp;
            // isconnected is decoded as true for any nonzero value, so a stored 1, or any other
            // nonzero int, becomes true, and 0 becomes false.
            _tmp = _cursor.getInt(_cursorIndexOfIsconnected);
            _tmpIsconnected = _tmp != 0;
            final boolean _tmpIsrecent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsrecent);
            // isrecent uses the same != 0 rule as isconnected.
            _tmpIsrecent = _tmp_1 != 0;
            final long _tmpLastSelectedTime;
            // lastSelectedTime is the only column read with getLong, which preserves the full
            // width written by the insert and by the timestamp update.
            _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
            // Arguments follow the same 31-column order as the INSERT. Several neighbouring
            // arguments share a type, String or int, so swapping two of them would still compile
            // and would silently mix fields.
            _item = new IpBundle(_tmpIpId,_tmpUsername,_tmpBundleName,_tmpConfig,_tmpConnectionType,_tmpCountryCode,_tmpCountryName,_tmpIp,_tmpIpConfig,_tmpIpName,_tmpIsAdblocker,_tmpIsFastServer,_tmpIsFree,_tmpIsGaming,_tmpIsOnlineStream,_tmpLat,_tmpLng,_tmpNetwork,_tmpNote,_tmpPlatform,_tmpPriority,_tmpServerCity,_tmpSite,_tmpSslIp,_tmpType,_tmpTypeTxt,_tmpVpnServerId,_tmpIsFav,_tmpIsconnected,_tmpIsrecent,_tmpLastSelectedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both steps run even if
          // row mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending read of one username's rows whose isFree column is exactly 1.
  @Override
  public Object getAllFreeServerList(final String username,
      final Continuation<? super List<IpBundle>> $completion) {
    // The free filter is an exact match. With rows storing isFree 1, 0 and 2, this list gets the
    // first, the premium list gets the second, and neither list gets the third.
    final String _sql = "SELECT * FROM ip_bundle WHERE username=? and isFree=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null username yields an empty list, as in getAllServerList.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    // The cancellation signal is created per call, just as in the other suspending reads, and
    // handed to CoroutinesRoom together with the read callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IpBundle>>() {
      @Override
      public List<IpBundle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfBundleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleName");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfIpConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "ipConfig");
          final int _cursorIndexOfIpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ipName");
          final int _cursorIndexOfIsAdblocker = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdblocker");
          final int _cursorIndexOfIsFastServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastServer");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfIsGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isGaming");
          final int _cursorIndexOfIsOnlineStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlineStream");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
          final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
          final int _cursorIndexOfSslIp = CursorUtil.getColumnIndexOrThrow(_cursor, "sslIp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTxt");
          final int _cursorIndexOfVpnServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnServerId");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfIsconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isconnected");
          final int _cursorIndexOfIsrecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
          final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
          // An empty match still returns an empty ArrayList, never null, so callers can iterate
          // without a check.
          final List<IpBundle> _result = new ArrayList<IpBundle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IpBundle _item;
            final int _tmpIpId;
            _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpBundleName;
            if (_cursor.isNull(_cursorIndexOfBundleName)) {
              _tmpBundleName = null;
            } else {
              _tmpBundleName = _cursor.getString(_cursorIndexOfBundleName);
            }
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            final int _tmpConnectionType;
            _tmpConnectionType = _cursor.getInt(_cursorIndexOfConnectionType);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final String _tmpIpConfig;
            if (_cursor.isNull(_cursorIndexOfIpConfig)) {
              _tmpIpConfig = null;
            } else {
              _tmpIpConfig = _cursor.getString(_cursorIndexOfIpConfig);
            }
            final String _tmpIpName;
            if (_cursor.isNull(_cursorIndexOfIpName)) {
              _tmpIpName = null;
            } else {
              _tmpIpName = _cursor.getString(_cursorIndexOfIpName);
            }
            final int _tmpIsAdblocker;
            _tmpIsAdblocker = _cursor.getInt(_cursorIndexOfIsAdblocker);
            final int _tmpIsFastServer;
            _tmpIsFastServer = _cursor.getInt(_cursorIndexOfIsFastServer);
            final int _tmpIsFree;
            // isFree is read back as stored, so every row in this list carries 1 in that field.
            _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
            final int _tmpIsGaming;
            _tmpIsGaming = _cursor.getInt(_cursorIndexOfIsGaming);
            final int _tmpIsOnlineStream;
            _tmpIsOnlineStream = _cursor.getInt(_cursorIndexOfIsOnlineStream);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final int _tmpNetwork;
            _tmpNetwork = _cursor.getInt(_cursorIndexOfNetwork);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpServerCity;
            if (_cursor.isNull(_cursorIndexOfServerCity)) {
              _tmpServerCity = null;
            } else {
              _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
            }
            final String _tmpSite;
            if (_cursor.isNull(_cursorIndexOfSite)) {
              _tmpSite = null;
            } else {
              _tmpSite = _cursor.getString(_cursorIndexOfSite);
            }
            final String _tmpSslIp;
            if (_cursor.isNull(_cursorIndexOfSslIp)) {
              _tmpSslIp = null;
            } else {
              _tmpSslIp = _cursor.getString(_cursorIndexOfSslIp);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTypeTxt;
            if (_cursor.isNull(_cursorIndexOfTypeTxt)) {
              _tmpTypeTxt = null;
            } else {
              _tmpTypeTxt = _cursor.getString(_cursorIndexOfTypeTxt);
            }
            final int _tmpVpnServerId;
            _tmpVpnServerId = _cursor.getInt(_cursorIndexOfVpnServerId);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final boolean _tmpIsconnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsconnected);
            _tmpIsconnected = _tmp != 0;
            final boolean _tmpIsrecent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsrecent);
            _tmpIsrecent = _tmp_1 != 0;
            final long _tmpLastSelectedTime;
            _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
            // Rebuilds the entity with the same argument order as every other reader. Any change
            // to the IpBundle constructor must be mirrored in all of these calls.
            _item = new IpBundle(_tmpIpId,_tmpUsername,_tmpBundleName,_tmpConfig,_tmpConnectionType,_tmpCountryCode,_tmpCountryName,_tmpIp,_tmpIpConfig,_tmpIpName,_tmpIsAdblocker,_tmpIsFastServer,_tmpIsFree,_tmpIsGaming,_tmpIsOnlineStream,_tmpLat,_tmpLng,_tmpNetwork,_tmpNote,_tmpPlatform,_tmpPriority,_tmpServerCity,_tmpSite,_tmpSslIp,_tmpType,_tmpTypeTxt,_tmpVpnServerId,_tmpIsFav,_tmpIsconnected,_tmpIsrecent,_tmpLastSelectedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor first and then releasing the statement returns both resources, even
          // when the loop threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending read of one username's rows whose isFree is exactly 0.
  @Override
  public Object getAllPremiumServerList(final String username,
      final Continuation<? super List<IpBundle>> $completion) {
    // Only an exact 0 matches. A NULL isFree equals neither 0 nor 1, so such a row appears in
    // neither this list nor the free list.
    final String _sql = "SELECT * FROM ip_bundle WHERE  username=? and isFree=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null username binds NULL and the list comes back empty.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IpBundle>>() {
      @Override
      public List<IpBundle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfBundleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleName");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfIpConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "ipConfig");
          final int _cursorIndexOfIpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ipName");
          final int _cursorIndexOfIsAdblocker = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdblocker");
          final int _cursorIndexOfIsFastServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastServer");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfIsGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isGaming");
          final int _cursorIndexOfIsOnlineStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlineStream");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
          final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
          final int _cursorIndexOfSslIp = CursorUtil.getColumnIndexOrThrow(_cursor, "sslIp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTxt");
          final int _cursorIndexOfVpnServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnServerId");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfIsconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isconnected");
          final int _cursorIndexOfIsrecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
          final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
          // The list is pre-sized from the cursor count, and the loop fills it in cursor order;
          // with no ORDER BY that order is unspecified.
          final List<IpBundle> _result = new ArrayList<IpBundle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IpBundle _item;
            final int _tmpIpId;
            _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpBundleName;
            if (_cursor.isNull(_cursorIndexOfBundleName)) {
              _tmpBundleName = null;
            } else {
              _tmpBundleName = _cursor.getString(_cursorIndexOfBundleName);
            }
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            final int _tmpConnectionType;
            _tmpConnectionType = _cursor.getInt(_cursorIndexOfConnectionType);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final String _tmpIpConfig;
            if (_cursor.isNull(_cursorIndexOfIpConfig)) {
              _tmpIpConfig = null;
            } else {
              _tmpIpConfig = _cursor.getString(_cursorIndexOfIpConfig);
            }
            final String _tmpIpName;
            if (_cursor.isNull(_cursorIndexOfIpName)) {
              _tmpIpName = null;
            } else {
              _tmpIpName = _cursor.getString(_cursorIndexOfIpName);
            }
            final int _tmpIsAdblocker;
            _tmpIsAdblocker = _cursor.getInt(_cursorIndexOfIsAdblocker);
            final int _tmpIsFastServer;
            _tmpIsFastServer = _cursor.getInt(_cursorIndexOfIsFastServer);
            final int _tmpIsFree;
            // Every returned row has isFree 0, since the WHERE clause requires it.
            _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
            final int _tmpIsGaming;
            _tmpIsGaming = _cursor.getInt(_cursorIndexOfIsGaming);
            final int _tmpIsOnlineStream;
            _tmpIsOnlineStream = _cursor.getInt(_cursorIndexOfIsOnlineStream);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final int _tmpNetwork;
            _tmpNetwork = _cursor.getInt(_cursorIndexOfNetwork);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpServerCity;
            if (_cursor.isNull(_cursorIndexOfServerCity)) {
              _tmpServerCity = null;
            } else {
              _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
            }
            final String _tmpSite;
            if (_cursor.isNull(_cursorIndexOfSite)) {
              _tmpSite = null;
            } else {
              _tmpSite = _cursor.getString(_cursorIndexOfSite);
            }
            final String _tmpSslIp;
            if (_cursor.isNull(_cursorIndexOfSslIp)) {
              _tmpSslIp = null;
            } else {
              _tmpSslIp = _cursor.getString(_cursorIndexOfSslIp);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTypeTxt;
            if (_cursor.isNull(_cursorIndexOfTypeTxt)) {
              _tmpTypeTxt = null;
            } else {
              _tmpTypeTxt = _cursor.getString(_cursorIndexOfTypeTxt);
            }
            final int _tmpVpnServerId;
            _tmpVpnServerId = _cursor.getInt(_cursorIndexOfVpnServerId);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final boolean _tmpIsconnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsconnected);
            _tmpIsconnected = _tmp != 0;
            final boolean _tmpIsrecent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsrecent);
            _tmpIsrecent = _tmp_1 != 0;
            final long _tmpLastSelectedTime;
            _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
            _item = new IpBundle(_tmpIpId,_tmpUsername,_tmpBundleName,_tmpConfig,_tmpConnectionType,_tmpCountryCode,_tmpCountryName,_tmpIp,_tmpIpConfig,_tmpIpName,_tmpIsAdblocker,_tmpIsFastServer,_tmpIsFree,_tmpIsGaming,_tmpIsOnlineStream,_tmpLat,_tmpLng,_tmpNetwork,_tmpNote,_tmpPlatform,_tmpPriority,_tmpServerCity,_tmpSite,_tmpSslIp,_tmpType,_tmpTypeTxt,_tmpVpnServerId,_tmpIsFav,_tmpIsconnected,_tmpIsrecent,_tmpLastSelectedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both resources are released inside the callable, so they are returned on the
          // dispatcher thread that ran the query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending read of one username's rows flagged for streaming.
  @Override
  public Object getAllStreamingServerList(final String username,
      final Continuation<? super List<IpBundle>> $completion) {
    // isOnlineStream is used as a bare condition, so any nonzero value passes, unlike the = 1
    // tests elsewhere. Rows storing 1 or 3 are returned; rows storing 0 or NULL are not.
    final String _sql = "SELECT * FROM ip_bundle WHERE username=? and isOnlineStream";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null username binds NULL and no row qualifies.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IpBundle>>() {
      @Override
      public List<IpBundle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfBundleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleName");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfIpConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "ipConfig");
          final int _cursorIndexOfIpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ipName");
          final int _cursorIndexOfIsAdblocker = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdblocker");
          final int _cursorIndexOfIsFastServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastServer");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfIsGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isGaming");
          final int _cursorIndexOfIsOnlineStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlineStream");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
          final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
          final int _cursorIndexOfSslIp = CursorUtil.getColumnIndexOrThrow(_cursor, "sslIp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTxt");
          final int _cursorIndexOfVpnServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnServerId");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfIsconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isconnected");
          final int _cursorIndexOfIsrecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
          final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
          // Sizing from getCount makes the cursor count its rows before the loop starts; the list
          // then holds exactly that many entries.
          final List<IpBundle> _result = new ArrayList<IpBundle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IpBundle _item;
            final int _tmpIpId;
            _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpBundleName;
            if (_cursor.isNull(_cursorIndexOfBundleName)) {
              _tmpBundleName = null;
            } else {
              _tmpBundleName = _cursor.getString(_cursorIndexOfBundleName);
            }
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            final int _tmpConnectionType;
            _tmpConnectionType = _cursor.getInt(_cursorIndexOfConnectionType);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final String _tmpIpConfig;
            if (_cursor.isNull(_cursorIndexOfIpConfig)) {
              _tmpIpConfig = null;
            } else {
              _tmpIpConfig = _cursor.getString(_cursorIndexOfIpConfig);
            }
            final String _tmpIpName;
            if (_cursor.isNull(_cursorIndexOfIpName)) {
              _tmpIpName = null;
            } else {
              _tmpIpName = _cursor.getString(_cursorIndexOfIpName);
            }
            final int _tmpIsAdblocker;
            _tmpIsAdblocker = _cursor.getInt(_cursorIndexOfIsAdblocker);
            final int _tmpIsFastServer;
            _tmpIsFastServer = _cursor.getInt(_cursorIndexOfIsFastServer);
            final int _tmpIsFree;
            _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
            final int _tmpIsGaming;
            _tmpIsGaming = _cursor.getInt(_cursorIndexOfIsGaming);
            final int _tmpIsOnlineStream;
            // isOnlineStream is read back as the raw int, so a row selected because it stored 3
            // comes back with 3, not 1.
            _tmpIsOnlineStream = _cursor.getInt(_cursorIndexOfIsOnlineStream);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final int _tmpNetwork;
            _tmpNetwork = _cursor.getInt(_cursorIndexOfNetwork);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpServerCity;
            if (_cursor.isNull(_cursorIndexOfServerCity)) {
              _tmpServerCity = null;
            } else {
              _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
            }
            final String _tmpSite;
            if (_cursor.isNull(_cursorIndexOfSite)) {
              _tmpSite = null;
            } else {
              _tmpSite = _cursor.getString(_cursorIndexOfSite);
            }
            final String _tmpSslIp;
            if (_cursor.isNull(_cursorIndexOfSslIp)) {
              _tmpSslIp = null;
            } else {
              _tmpSslIp = _cursor.getString(_cursorIndexOfSslIp);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTypeTxt;
            if (_cursor.isNull(_cursorIndexOfTypeTxt)) {
              _tmpTypeTxt = null;
            } else {
              _tmpTypeTxt = _cursor.getString(_cursorIndexOfTypeTxt);
            }
            final int _tmpVpnServerId;
            _tmpVpnServerId = _cursor.getInt(_cursorIndexOfVpnServerId);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final boolean _tmpIsconnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsconnected);
            _tmpIsconnected = _tmp != 0;
            final boolean _tmpIsrecent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsrecent);
            _tmpIsrecent = _tmp_1 != 0;
            final long _tmpLastSelectedTime;
            _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
            _item = new IpBundle(_tmpIpId,_tmpUsername,_tmpBundleName,_tmpConfig,_tmpConnectionType,_tmpCountryCode,_tmpCountryName,_tmpIp,_tmpIpConfig,_tmpIpName,_tmpIsAdblocker,_tmpIsFastServer,_tmpIsFree,_tmpIsGaming,_tmpIsOnlineStream,_tmpLat,_tmpLng,_tmpNetwork,_tmpNote,_tmpPlatform,_tmpPriority,_tmpServerCity,_tmpSite,_tmpSslIp,_tmpType,_tmpTypeTxt,_tmpVpnServerId,_tmpIsFav,_tmpIsconnected,_tmpIsrecent,_tmpLastSelectedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Close and release run in this order on every exit path from the callable.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending read of one username's rows whose isGaming is exactly 1.
  @Override
  public Object getAllGamingServer(final String username,
      final Continuation<? super List<IpBundle>> $completion) {
    // This is an exact = 1 test, so a row storing 2 in isGaming is skipped here, while the
    // streaming query would accept such a value for its own flag.
    final String _sql = "SELECT * FROM ip_bundle WHERE username=? and isGaming=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null username matches nothing, so the list comes back empty.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IpBundle>>() {
      @Override
      public List<IpBundle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfBundleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleName");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfIpConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "ipConfig");
          final int _cursorIndexOfIpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ipName");
          final int _cursorIndexOfIsAdblocker = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdblocker");
          final int _cursorIndexOfIsFastServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastServer");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfIsGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isGaming");
          final int _cursorIndexOfIsOnlineStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlineStream");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
          final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
          final int _cursorIndexOfSslIp = CursorUtil.getColumnIndexOrThrow(_cursor, "sslIp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTxt");
          final int _cursorIndexOfVpnServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnServerId");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfIsconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isconnected");
          final int _cursorIndexOfIsrecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
          final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
          // An empty result gives an empty list, never null.
          final List<IpBundle> _result = new ArrayList<IpBundle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IpBundle _item;
            final int _tmpIpId;
            _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpBundleName;
            if (_cursor.isNull(_cursorIndexOfBundleName)) {
              _tmpBundleName = null;
            } else {
              _tmpBundleName = _cursor.getString(_cursorIndexOfBundleName);
            }
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            final int _tmpConnectionType;
            _tmpConnectionType = _cursor.getInt(_cursorIndexOfConnectionType);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final String _tmpIpConfig;
            if (_cursor.isNull(_cursorIndexOfIpConfig)) {
              _tmpIpConfig = null;
            } else {
              _tmpIpConfig = _cursor.getString(_cursorIndexOfIpConfig);
            }
            final String _tmpIpName;
            if (_cursor.isNull(_cursorIndexOfIpName)) {
              _tmpIpName = null;
            } else {
              _tmpIpName = _cursor.getString(_cursorIndexOfIpName);
            }
            final int _tmpIsAdblocker;
            _tmpIsAdblocker = _cursor.getInt(_cursorIndexOfIsAdblocker);
            final int _tmpIsFastServer;
            _tmpIsFastServer = _cursor.getInt(_cursorIndexOfIsFastServer);
            final int _tmpIsFree;
            _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
            final int _tmpIsGaming;
            // isGaming is 1 in every row returned here, because the WHERE clause requires it.
            _tmpIsGaming = _cursor.getInt(_cursorIndexOfIsGaming);
            final int _tmpIsOnlineStream;
            _tmpIsOnlineStream = _cursor.getInt(_cursorIndexOfIsOnlineStream);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final int _tmpNetwork;
            _tmpNetwork = _cursor.getInt(_cursorIndexOfNetwork);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpServerCity;
            if (_cursor.isNull(_cursorIndexOfServerCity)) {
              _tmpServerCity = null;
            } else {
              _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
            }
            final String _tmpSite;
            if (_cursor.isNull(_cursorIndexOfSite)) {
              _tmpSite = null;
            } else {
              _tmpSite = _cursor.getString(_cursorIndexOfSite);
            }
            final String _tmpSslIp;
            if (_cursor.isNull(_cursorIndexOfSslIp)) {
              _tmpSslIp = null;
            } else {
              _tmpSslIp = _cursor.getString(_cursorIndexOfSslIp);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTypeTxt;
            if (_cursor.isNull(_cursorIndexOfTypeTxt)) {
              _tmpTypeTxt = null;
            } else {
              _tmpTypeTxt = _cursor.getString(_cursorIndexOfTypeTxt);
            }
            final int _tmpVpnServerId;
            _tmpVpnServerId = _cursor.getInt(_cursorIndexOfVpnServerId);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final boolean _tmpIsconnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsconnected);
            _tmpIsconnected = _tmp != 0;
            final boolean _tmpIsrecent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsrecent);
            _tmpIsrecent = _tmp_1 != 0;
            final long _tmpLastSelectedTime;
            _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
            // The entity is built from the temporaries in INSERT column order, so each field lands
            // where the insert adapter took it from.
            _item = new IpBundle(_tmpIpId,_tmpUsername,_tmpBundleName,_tmpConfig,_tmpConnectionType,_tmpCountryCode,_tmpCountryName,_tmpIp,_tmpIpConfig,_tmpIpName,_tmpIsAdblocker,_tmpIsFastServer,_tmpIsFree,_tmpIsGaming,_tmpIsOnlineStream,_tmpLat,_tmpLng,_tmpNetwork,_tmpNote,_tmpPlatform,_tmpPriority,_tmpServerCity,_tmpSite,_tmpSslIp,_tmpType,_tmpTypeTxt,_tmpVpnServerId,_tmpIsFav,_tmpIsconnected,_tmpIsrecent,_tmpLastSelectedTime);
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

  // Suspending read of one username's rows whose isFastServer is exactly 1.
  @Override
  public Object getAllHighSpeedServer(final String username,
      final Continuation<? super List<IpBundle>> $completion) {
    // Tests the same flag as getQuickConnectServer and gethighspeedserver, but here every matching
    // row of the user is returned instead of one random pick.
    final String _sql = "SELECT * FROM ip_bundle WHERE username=? and isFastServer=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null username yields an empty list.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IpBundle>>() {
      @Override
      public List<IpBundle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfBundleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleName");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfIpConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "ipConfig");
          final int _cursorIndexOfIpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ipName");
          final int _cursorIndexOfIsAdblocker = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdblocker");
          final int _cursorIndexOfIsFastServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastServer");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfIsGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isGaming");
          final int _cursorIndexOfIsOnlineStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlineStream");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
          final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
          final int _cursorIndexOfSslIp = CursorUtil.getColumnIndexOrThrow(_cursor, "sslIp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTxt");
          final int _cursorIndexOfVpnServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnServerId");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfIsconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isconnected");
          final int _cursorIndexOfIsrecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
          final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
          // The pre-sized list is filled row by row; no sorting happens on the Java side.
          final List<IpBundle> _result = new ArrayList<IpBundle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IpBundle _item;
            final int _tmpIpId;
            _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpBundleName;
            if (_cursor.isNull(_cursorIndexOfBundleName)) {
              _tmpBundleName = null;
            } else {
              _tmpBundleName = _cursor.getString(_cursorIndexOfBundleName);
            }
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            final int _tmpConnectionType;
            _tmpConnectionType = _cursor.getInt(_cursorIndexOfConnectionType);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final String _tmpIpConfig;
            if (_cursor.isNull(_cursorIndexOfIpConfig)) {
              _tmpIpConfig = null;
            } else {
              _tmpIpConfig = _cursor.getString(_cursorIndexOfIpConfig);
            }
            final String _tmpIpName;
            if (_cursor.isNull(_cursorIndexOfIpName)) {
              _tmpIpName = null;
            } else {
              _tmpIpName = _cursor.getString(_cursorIndexOfIpName);
            }
            final int _tmpIsAdblocker;
            _tmpIsAdblocker = _cursor.getInt(_cursorIndexOfIsAdblocker);
            final int _tmpIsFastServer;
            // isFastServer is 1 in every returned row.
            _tmpIsFastServer = _cursor.getInt(_cursorIndexOfIsFastServer);
            final int _tmpIsFree;
            _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
            final int _tmpIsGaming;
            _tmpIsGaming = _cursor.getInt(_cursorIndexOfIsGaming);
            final int _tmpIsOnlineStream;
            _tmpIsOnlineStream = _cursor.getInt(_cursorIndexOfIsOnlineStream);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final int _tmpNetwork;
            _tmpNetwork = _cursor.getInt(_cursorIndexOfNetwork);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpServerCity;
            if (_cursor.isNull(_cursorIndexOfServerCity)) {
              _tmpServerCity = null;
            } else {
              _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
            }
            final String _tmpSite;
            if (_cursor.isNull(_cursorIndexOfSite)) {
              _tmpSite = null;
            } else {
              _tmpSite = _cursor.getString(_cursorIndexOfSite);
            }
            final String _tmpSslIp;
            if (_cursor.isNull(_cursorIndexOfSslIp)) {
              _tmpSslIp = null;
            } else {
              _tmpSslIp = _cursor.getString(_cursorIndexOfSslIp);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTypeTxt;
            if (_cursor.isNull(_cursorIndexOfTypeTxt)) {
              _tmpTypeTxt = null;
            } else {
              _tmpTypeTxt = _cursor.getString(_cursorIndexOfTypeTxt);
            }
            final int _tmpVpnServerId;
            _tmpVpnServerId = _cursor.getInt(_cursorIndexOfVpnServerId);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final boolean _tmpIsconnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsconnected);
            _tmpIsconnected = _tmp != 0;
            final boolean _tmpIsrecent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsrecent);
            _tmpIsrecent = _tmp_1 != 0;
            final long _tmpLastSelectedTime;
            _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
            _item = new IpBundle(_tmpIpId,_tmpUsername,_tmpBundleName,_tmpConfig,_tmpConnectionType,_tmpCountryCode,_tmpCountryName,_tmpIp,_tmpIpConfig,_tmpIpName,_tmpIsAdblocker,_tmpIsFastServer,_tmpIsFree,_tmpIsGaming,_tmpIsOnlineStream,_tmpLat,_tmpLng,_tmpNetwork,_tmpNote,_tmpPlatform,_tmpPriority,_tmpServerCity,_tmpSite,_tmpSslIp,_tmpType,_tmpTypeTxt,_tmpVpnServerId,_tmpIsFav,_tmpIsconnected,_tmpIsrecent,_tmpLastSelectedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both cleanup steps run even if the loop throws partway through.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending read of one username's favourite rows whose type equals either of two numbers.
  @Override
  public Object getFavserver(final String username, final int value, final int value2,
      final Continuation<? super List<IpBundle>> $completion) {
    // The parentheses keep the OR inside the type test. Without them, AND would bind tighter and
    // the username and isFav conditions would apply only to the second type. Passing the same
    // number twice, for example 3 and 3, reduces this to a single-type filter.
    final String _sql = "SELECT * FROM ip_bundle WHERE (type = ? or type=?) and username=? and isFav=1";
    // Three placeholders, bound in SQL order: value, value2, username.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, value);
    _argIndex = 2;
    _statement.bindLong(_argIndex, value2);
    _argIndex = 3;
    // A null username binds NULL, and the favourite list comes back empty whatever the type
    // values.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IpBundle>>() {
      @Override
      public List<IpBundle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfBundleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleName");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfIpConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "ipConfig");
          final int _cursorIndexOfIpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ipName");
          final int _cursorIndexOfIsAdblocker = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdblocker");
          final int _cursorIndexOfIsFastServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastServer");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfIsGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isGaming");
          final int _cursorIndexOfIsOnlineStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlineStream");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
          final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
          final int _cursorIndexOfSslIp = CursorUtil.getColumnIndexOrThrow(_cursor, "sslIp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTxt");
          final int _cursorIndexOfVpnServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnServerId");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfIsconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isconnected");
          final int _cursorIndexOfIsrecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
          final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
          // The list is sized from the cursor count and remains empty, never null, when there are
          // no matches.
          final List<IpBundle> _result = new ArrayList<IpBundle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IpBundle _item;
            final int _tmpIpId;
            _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpBundleName;
            if (_cursor.isNull(_cursorIndexOfBundleName)) {
              _tmpBundleName = null;
            } else {
              _tmpBundleName = _cursor.getString(_cursorIndexOfBundleName);
            }
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            final int _tmpConnectionType;
            _tmpConnectionType = _cursor.getInt(_cursorIndexOfConnectionType);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final String _tmpIpConfig;
            if (_cursor.isNull(_cursorIndexOfIpConfig)) {
              _tmpIpConfig = null;
            } else {
              _tmpIpConfig = _cursor.getString(_cursorIndexOfIpConfig);
            }
            final String _tmpIpName;
            if (_cursor.isNull(_cursorIndexOfIpName)) {
              _tmpIpName = null;
            } else {
              _tmpIpName = _cursor.getString(_cursorIndexOfIpName);
            }
            final int _tmpIsAdblocker;
            _tmpIsAdblocker = _cursor.getInt(_cursorIndexOfIsAdblocker);
            final int _tmpIsFastServer;
            _tmpIsFastServer = _cursor.getInt(_cursorIndexOfIsFastServer);
            final int _tmpIsFree;
            _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
            final int _tmpIsGaming;
            _tmpIsGaming = _cursor.getInt(_cursorIndexOfIsGaming);
            final int _tmpIsOnlineStream;
            _tmpIsOnlineStream = _cursor.getInt(_cursorIndexOfIsOnlineStream);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final int _tmpNetwork;
            _tmpNetwork = _cursor.getInt(_cursorIndexOfNetwork);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpServerCity;
            if (_cursor.isNull(_cursorIndexOfServerCity)) {
              _tmpServerCity = null;
            } else {
              _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
            }
            final String _tmpSite;
            if (_cursor.isNull(_cursorIndexOfSite)) {
              _tmpSite = null;
            } else {
              _tmpSite = _cursor.getString(_cursorIndexOfSite);
            }
            final String _tmpSslIp;
            if (_cursor.isNull(_cursorIndexOfSslIp)) {
              _tmpSslIp = null;
            } else {
              _tmpSslIp = _cursor.getString(_cursorIndexOfSslIp);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTypeTxt;
            if (_cursor.isNull(_cursorIndexOfTypeTxt)) {
              _tmpTypeTxt = null;
            } else {
              _tmpTypeTxt = _cursor.getString(_cursorIndexOfTypeTxt);
            }
            final int _tmpVpnServerId;
            _tmpVpnServerId = _cursor.getInt(_cursorIndexOfVpnServerId);
            final int _tmpIsFav;
            // isFav is read back as the stored int, which is 1 for every row returned here.
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final boolean _tmpIsconnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsconnected);
            _tmpIsconnected = _tmp != 0;
            final boolean _tmpIsrecent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsrecent);
            _tmpIsrecent = _tmp_1 != 0;
            final long _tmpLastSelectedTime;
            _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
            _item = new IpBundle(_tmpIpId,_tmpUsername,_tmpBundleName,_tmpConfig,_tmpConnectionType,_tmpCountryCode,_tmpCountryName,_tmpIp,_tmpIpConfig,_tmpIpName,_tmpIsAdblocker,_tmpIsFastServer,_tmpIsFree,_tmpIsGaming,_tmpIsOnlineStream,_tmpLat,_tmpLng,_tmpNetwork,_tmpNote,_tmpPlatform,_tmpPriority,_tmpServerCity,_tmpSite,_tmpSslIp,_tmpType,_tmpTypeTxt,_tmpVpnServerId,_tmpIsFav,_tmpIsconnected,_tmpIsrecent,_tmpLastSelectedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement goes back to the pool, on success and on
          // failure alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking lookup that returns one row. It prefers the row with the given ipId and falls back to
  // other rows rather than returning null.
  @Override
  public IpBundle getIndividualServerByIpId(final int ipId) {
    // The sort does the choosing. (ipId = ?) is 1 for the requested row and 0 for the rest, so
    // DESC puts a match first. Next, CASE ranks rows with type 5 ahead of the others, and RANDOM()
    // breaks any remaining ties. With rows ipId 3 (type 5), 4 (type 2) and 9 (type 5), asking for
    // 4 returns row 4, while asking for 7 returns 3 or 9 at random. Rows of every username take
    // part.
    final String _sql = "SELECT * FROM ip_bundle ORDER BY (ipId = ?) DESC, CASE WHEN type = 5  THEN 0 ELSE 1 END, RANDOM() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ipId);
    // Checked before the query runs, so a call from a coroutine that inherited a suspending
    // transaction fails at once instead of reading outside it.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. The query goes through the RoomDatabase, which rejects the main
    // thread unless main-thread queries were allowed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfBundleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleName");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfIpConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "ipConfig");
      final int _cursorIndexOfIpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ipName");
      final int _cursorIndexOfIsAdblocker = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdblocker");
      final int _cursorIndexOfIsFastServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastServer");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfIsGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isGaming");
      final int _cursorIndexOfIsOnlineStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlineStream");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfSslIp = CursorUtil.getColumnIndexOrThrow(_cursor, "sslIp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTxt");
      final int _cursorIndexOfVpnServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnServerId");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfIsconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isconnected");
      final int _cursorIndexOfIsrecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
      final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
      final IpBundle _result;
      // moveToFirst fails only when the table is empty, because the query has no WHERE clause;
      // null is returned in that case.
      if(_cursor.moveToFirst()) {
        final int _tmpIpId;
        _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpBundleName;
        if (_cursor.isNull(_cursorIndexOfBundleName)) {
          _tmpBundleName = null;
        } else {
          _tmpBundleName = _cursor.getString(_cursorIndexOfBundleName);
        }
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        final int _tmpConnectionType;
        _tmpConnectionType = _cursor.getInt(_cursorIndexOfConnectionType);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        final String _tmpIpConfig;
        if (_cursor.isNull(_cursorIndexOfIpConfig)) {
          _tmpIpConfig = null;
        } else {
          _tmpIpConfig = _cursor.getString(_cursorIndexOfIpConfig);
        }
        final String _tmpIpName;
        if (_cursor.isNull(_cursorIndexOfIpName)) {
          _tmpIpName = null;
        } else {
          _tmpIpName = _cursor.getString(_cursorIndexOfIpName);
        }
        final int _tmpIsAdblocker;
        _tmpIsAdblocker = _cursor.getInt(_cursorIndexOfIsAdblocker);
        final int _tmpIsFastServer;
        _tmpIsFastServer = _cursor.getInt(_cursorIndexOfIsFastServer);
        final int _tmpIsFree;
        _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
        final int _tmpIsGaming;
        _tmpIsGaming = _cursor.getInt(_cursorIndexOfIsGaming);
        final int _tmpIsOnlineStream;
        _tmpIsOnlineStream = _cursor.getInt(_cursorIndexOfIsOnlineStream);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        final String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        final int _tmpNetwork;
        _tmpNetwork = _cursor.getInt(_cursorIndexOfNetwork);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpServerCity;
        if (_cursor.isNull(_cursorIndexOfServerCity)) {
          _tmpServerCity = null;
        } else {
          _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
        }
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final String _tmpSslIp;
        if (_cursor.isNull(_cursorIndexOfSslIp)) {
          _tmpSslIp = null;
        } else {
          _tmpSslIp = _cursor.getString(_cursorIndexOfSslIp);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpTypeTxt;
        if (_cursor.isNull(_cursorIndexOfTypeTxt)) {
          _tmpTypeTxt = null;
        } else {
          _tmpTypeTxt = _cursor.getString(_cursorIndexOfTypeTxt);
        }
        final int _tmpVpnServerId;
        _tmpVpnServerId = _cursor.getInt(_cursorIndexOfVpnServerId);
        final int _tmpIsFav;
        _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
        final boolean _tmpIsconnected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsconnected);
        _tmpIsconnected = _tmp != 0;
        final boolean _tmpIsrecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsrecent);
        _tmpIsrecent = _tmp_1 != 0;
        final long _tmpLastSelectedTime;
        _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
        // Only the first row is mapped; LIMIT 1 guarantees there is no second one.
        _result = new IpBundle(_tmpIpId,_tmpUsername,_tmpBundleName,_tmpConfig,_tmpConnectionType,_tmpCountryCode,_tmpCountryName,_tmpIp,_tmpIpConfig,_tmpIpName,_tmpIsAdblocker,_tmpIsFastServer,_tmpIsFree,_tmpIsGaming,_tmpIsOnlineStream,_tmpLat,_tmpLng,_tmpNetwork,_tmpNote,_tmpPlatform,_tmpPriority,_tmpServerCity,_tmpSite,_tmpSslIp,_tmpType,_tmpTypeTxt,_tmpVpnServerId,_tmpIsFav,_tmpIsconnected,_tmpIsrecent,_tmpLastSelectedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both the row and the null paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking random pick of one fast row of a given type, across all usernames.
  @Override
  public IpBundle getQuickConnectServer(final int type) {
    // Both conditions are exact: isFastServer must be 1, and type must equal the argument.
    // RANDOM() gives every matching row a fresh sort key on each call, so repeated calls can
    // return different rows.
    final String _sql = "SELECT * FROM ip_bundle  where isFastServer=1 and type=? ORDER BY RANDOM() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // The same suspending-transaction check as the other blocking reads; the query itself then
    // runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfBundleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleName");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfIpConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "ipConfig");
      final int _cursorIndexOfIpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ipName");
      final int _cursorIndexOfIsAdblocker = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdblocker");
      final int _cursorIndexOfIsFastServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastServer");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfIsGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isGaming");
      final int _cursorIndexOfIsOnlineStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlineStream");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfSslIp = CursorUtil.getColumnIndexOrThrow(_cursor, "sslIp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTxt");
      final int _cursorIndexOfVpnServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnServerId");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfIsconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isconnected");
      final int _cursorIndexOfIsrecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
      final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
      final IpBundle _result;
      // A single moveToFirst is enough, because the LIMIT leaves at most one row.
      if(_cursor.moveToFirst()) {
        final int _tmpIpId;
        _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpBundleName;
        if (_cursor.isNull(_cursorIndexOfBundleName)) {
          _tmpBundleName = null;
        } else {
          _tmpBundleName = _cursor.getString(_cursorIndexOfBundleName);
        }
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        final int _tmpConnectionType;
        _tmpConnectionType = _cursor.getInt(_cursorIndexOfConnectionType);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        final String _tmpIpConfig;
        if (_cursor.isNull(_cursorIndexOfIpConfig)) {
          _tmpIpConfig = null;
        } else {
          _tmpIpConfig = _cursor.getString(_cursorIndexOfIpConfig);
        }
        final String _tmpIpName;
        if (_cursor.isNull(_cursorIndexOfIpName)) {
          _tmpIpName = null;
        } else {
          _tmpIpName = _cursor.getString(_cursorIndexOfIpName);
        }
        final int _tmpIsAdblocker;
        _tmpIsAdblocker = _cursor.getInt(_cursorIndexOfIsAdblocker);
        final int _tmpIsFastServer;
        _tmpIsFastServer = _cursor.getInt(_cursorIndexOfIsFastServer);
        final int _tmpIsFree;
        _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
        final int _tmpIsGaming;
        _tmpIsGaming = _cursor.getInt(_cursorIndexOfIsGaming);
        final int _tmpIsOnlineStream;
        _tmpIsOnlineStream = _cursor.getInt(_cursorIndexOfIsOnlineStream);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        final String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        final int _tmpNetwork;
        _tmpNetwork = _cursor.getInt(_cursorIndexOfNetwork);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpServerCity;
        if (_cursor.isNull(_cursorIndexOfServerCity)) {
          _tmpServerCity = null;
        } else {
          _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
        }
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final String _tmpSslIp;
        if (_cursor.isNull(_cursorIndexOfSslIp)) {
          _tmpSslIp = null;
        } else {
          _tmpSslIp = _cursor.getString(_cursorIndexOfSslIp);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpTypeTxt;
        if (_cursor.isNull(_cursorIndexOfTypeTxt)) {
          _tmpTypeTxt = null;
        } else {
          _tmpTypeTxt = _cursor.getString(_cursorIndexOfTypeTxt);
        }
        final int _tmpVpnServerId;
        _tmpVpnServerId = _cursor.getInt(_cursorIndexOfVpnServerId);
        final int _tmpIsFav;
        _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
        final boolean _tmpIsconnected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsconnected);
        _tmpIsconnected = _tmp != 0;
        final boolean _tmpIsrecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsrecent);
        _tmpIsrecent = _tmp_1 != 0;
        final long _tmpLastSelectedTime;
        _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
        _result = new IpBundle(_tmpIpId,_tmpUsername,_tmpBundleName,_tmpConfig,_tmpConnectionType,_tmpCountryCode,_tmpCountryName,_tmpIp,_tmpIpConfig,_tmpIpName,_tmpIsAdblocker,_tmpIsFastServer,_tmpIsFree,_tmpIsGaming,_tmpIsOnlineStream,_tmpLat,_tmpLng,_tmpNetwork,_tmpNote,_tmpPlatform,_tmpPriority,_tmpServerCity,_tmpSite,_tmpSslIp,_tmpType,_tmpTypeTxt,_tmpVpnServerId,_tmpIsFav,_tmpIsconnected,_tmpIsrecent,_tmpLastSelectedTime);
      } else {
        // Returns null when no row has isFastServer 1 with that type, so callers must handle a
        // missing row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both resources are returned before the result leaves the method.
      _statement.release();
    }
  }

  // Blocking random pick of one row with isGaming 1 from the whole table.
  @Override
  public IpBundle getgamingserver() {
    // There is no username and no type filter, so any row with isGaming exactly 1 can be chosen,
    // whichever user it was inserted for.
    final String _sql = "SELECT * FROM ip_bundle  where isGaming=1 ORDER BY RANDOM() LIMIT 1";
    // The pooled query is acquired with zero arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Asserted before touching the database, as in the other blocking reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfBundleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleName");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfIpConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "ipConfig");
      final int _cursorIndexOfIpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ipName");
      final int _cursorIndexOfIsAdblocker = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdblocker");
      final int _cursorIndexOfIsFastServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastServer");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfIsGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isGaming");
      final int _cursorIndexOfIsOnlineStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlineStream");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfSslIp = CursorUtil.getColumnIndexOrThrow(_cursor, "sslIp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTxt");
      final int _cursorIndexOfVpnServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnServerId");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfIsconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isconnected");
      final int _cursorIndexOfIsrecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
      final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
      final IpBundle _result;
      // Maps the one random row if there is one; the mapping is the same field-by-field copy used
      // by every reader.
      if(_cursor.moveToFirst()) {
        final int _tmpIpId;
        _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpBundleName;
        if (_cursor.isNull(_cursorIndexOfBundleName)) {
          _tmpBundleName = null;
        } else {
          _tmpBundleName = _cursor.getString(_cursorIndexOfBundleName);
        }
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        final int _tmpConnectionType;
        _tmpConnectionType = _cursor.getInt(_cursorIndexOfConnectionType);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        final String _tmpIpConfig;
        if (_cursor.isNull(_cursorIndexOfIpConfig)) {
          _tmpIpConfig = null;
        } else {
          _tmpIpConfig = _cursor.getString(_cursorIndexOfIpConfig);
        }
        final String _tmpIpName;
        if (_cursor.isNull(_cursorIndexOfIpName)) {
          _tmpIpName = null;
        } else {
          _tmpIpName = _cursor.getString(_cursorIndexOfIpName);
        }
        final int _tmpIsAdblocker;
        _tmpIsAdblocker = _cursor.getInt(_cursorIndexOfIsAdblocker);
        final int _tmpIsFastServer;
        _tmpIsFastServer = _cursor.getInt(_cursorIndexOfIsFastServer);
        final int _tmpIsFree;
        _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
        final int _tmpIsGaming;
        _tmpIsGaming = _cursor.getInt(_cursorIndexOfIsGaming);
        final int _tmpIsOnlineStream;
        _tmpIsOnlineStream = _cursor.getInt(_cursorIndexOfIsOnlineStream);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        final String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        final int _tmpNetwork;
        _tmpNetwork = _cursor.getInt(_cursorIndexOfNetwork);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpServerCity;
        if (_cursor.isNull(_cursorIndexOfServerCity)) {
          _tmpServerCity = null;
        } else {
          _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
        }
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final String _tmpSslIp;
        if (_cursor.isNull(_cursorIndexOfSslIp)) {
          _tmpSslIp = null;
        } else {
          _tmpSslIp = _cursor.getString(_cursorIndexOfSslIp);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpTypeTxt;
        if (_cursor.isNull(_cursorIndexOfTypeTxt)) {
          _tmpTypeTxt = null;
        } else {
          _tmpTypeTxt = _cursor.getString(_cursorIndexOfTypeTxt);
        }
        final int _tmpVpnServerId;
        _tmpVpnServerId = _cursor.getInt(_cursorIndexOfVpnServerId);
        final int _tmpIsFav;
        _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
        final boolean _tmpIsconnected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsconnected);
        _tmpIsconnected = _tmp != 0;
        final boolean _tmpIsrecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsrecent);
        _tmpIsrecent = _tmp_1 != 0;
        final long _tmpLastSelectedTime;
        _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
        _result = new IpBundle(_tmpIpId,_tmpUsername,_tmpBundleName,_tmpConfig,_tmpConnectionType,_tmpCountryCode,_tmpCountryName,_tmpIp,_tmpIpConfig,_tmpIpName,_tmpIsAdblocker,_tmpIsFastServer,_tmpIsFree,_tmpIsGaming,_tmpIsOnlineStream,_tmpLat,_tmpLng,_tmpNetwork,_tmpNote,_tmpPlatform,_tmpPriority,_tmpServerCity,_tmpSite,_tmpSslIp,_tmpType,_tmpTypeTxt,_tmpVpnServerId,_tmpIsFav,_tmpIsconnected,_tmpIsrecent,_tmpLastSelectedTime);
      } else {
        // null when no row has isGaming equal to 1.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking random pick among rows with isFastServer 1, without the type filter that
  // getQuickConnectServer applies.
  @Override
  public IpBundle gethighspeedserver() {
    // Every row with the flag set, for any username and any type, has the same chance of being
    // chosen on each call.
    final String _sql = "SELECT * FROM ip_bundle  where isFastServer=1 ORDER BY RANDOM() LIMIT 1";
    // Acquired with zero arguments, because nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfBundleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleName");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfIpConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "ipConfig");
      final int _cursorIndexOfIpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ipName");
      final int _cursorIndexOfIsAdblocker = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdblocker");
      final int _cursorIndexOfIsFastServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastServer");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfIsGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isGaming");
      final int _cursorIndexOfIsOnlineStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlineStream");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfSslIp = CursorUtil.getColumnIndexOrThrow(_cursor, "sslIp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTxt");
      final int _cursorIndexOfVpnServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnServerId");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfIsconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isconnected");
      final int _cursorIndexOfIsrecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
      final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
      final IpBundle _result;
      // When the table holds no fast rows, this branch is skipped and the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpIpId;
        _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpBundleName;
        if (_cursor.isNull(_cursorIndexOfBundleName)) {
          _tmpBundleName = null;
        } else {
          _tmpBundleName = _cursor.getString(_cursorIndexOfBundleName);
        }
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        final int _tmpConnectionType;
        _tmpConnectionType = _cursor.getInt(_cursorIndexOfConnectionType);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        final String _tmpIpConfig;
        if (_cursor.isNull(_cursorIndexOfIpConfig)) {
          _tmpIpConfig = null;
        } else {
          _tmpIpConfig = _cursor.getString(_cursorIndexOfIpConfig);
        }
        final String _tmpIpName;
        if (_cursor.isNull(_cursorIndexOfIpName)) {
          _tmpIpName = null;
        } else {
          _tmpIpName = _cursor.getString(_cursorIndexOfIpName);
        }
        final int _tmpIsAdblocker;
        _tmpIsAdblocker = _cursor.getInt(_cursorIndexOfIsAdblocker);
        final int _tmpIsFastServer;
        _tmpIsFastServer = _cursor.getInt(_cursorIndexOfIsFastServer);
        final int _tmpIsFree;
        _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
        final int _tmpIsGaming;
        _tmpIsGaming = _cursor.getInt(_cursorIndexOfIsGaming);
        final int _tmpIsOnlineStream;
        _tmpIsOnlineStream = _cursor.getInt(_cursorIndexOfIsOnlineStream);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        final String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        final int _tmpNetwork;
        _tmpNetwork = _cursor.getInt(_cursorIndexOfNetwork);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpServerCity;
        if (_cursor.isNull(_cursorIndexOfServerCity)) {
          _tmpServerCity = null;
        } else {
          _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
        }
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final String _tmpSslIp;
        if (_cursor.isNull(_cursorIndexOfSslIp)) {
          _tmpSslIp = null;
        } else {
          _tmpSslIp = _cursor.getString(_cursorIndexOfSslIp);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpTypeTxt;
        if (_cursor.isNull(_cursorIndexOfTypeTxt)) {
          _tmpTypeTxt = null;
        } else {
          _tmpTypeTxt = _cursor.getString(_cursorIndexOfTypeTxt);
        }
        final int _tmpVpnServerId;
        _tmpVpnServerId = _cursor.getInt(_cursorIndexOfVpnServerId);
        final int _tmpIsFav;
        _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
        final boolean _tmpIsconnected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsconnected);
        _tmpIsconnected = _tmp != 0;
        final boolean _tmpIsrecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsrecent);
        _tmpIsrecent = _tmp_1 != 0;
        final long _tmpLastSelectedTime;
        _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
        _result = new IpBundle(_tmpIpId,_tmpUsername,_tmpBundleName,_tmpConfig,_tmpConnectionType,_tmpCountryCode,_tmpCountryName,_tmpIp,_tmpIpConfig,_tmpIpName,_tmpIsAdblocker,_tmpIsFastServer,_tmpIsFree,_tmpIsGaming,_tmpIsOnlineStream,_tmpLat,_tmpLng,_tmpNetwork,_tmpNote,_tmpPlatform,_tmpPriority,_tmpServerCity,_tmpSite,_tmpSslIp,_tmpType,_tmpTypeTxt,_tmpVpnServerId,_tmpIsFav,_tmpIsconnected,_tmpIsrecent,_tmpLastSelectedTime);
      } else {
        // null means no row has isFastServer equal to 1.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read of recently selected rows with type 5: one row per countryCode, at most three
  // in total.
  @Override
  public Object getRecentSelectedTop2Servers(final Continuation<? super List<IpBundle>> $completion) {
    // WHERE runs first, so only type 5 rows with a positive lastSelectedTime form groups. GROUP BY
    // countryCode then collapses each country to one row; because no aggregate function is used,
    // SQLite fills the other columns, including lastSelectedTime, from an arbitrary row of that
    // group. The surviving rows are sorted by that value, newest first, and cut to three. Rows
    // whose countryCode is NULL form one group together. No username filter applies.
    final String _sql = "SELECT  * FROM ip_bundle WHERE lastSelectedTime > 0 AND type = 5  GROUP BY countryCode ORDER BY lastSelectedTime DESC LIMIT 3";
    // No arguments are bound, so the same SQL text is used on every call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IpBundle>>() {
      @Override
      public List<IpBundle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfBundleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleName");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfIpConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "ipConfig");
          final int _cursorIndexOfIpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ipName");
          final int _cursorIndexOfIsAdblocker = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdblocker");
          final int _cursorIndexOfIsFastServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastServer");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfIsGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isGaming");
          final int _cursorIndexOfIsOnlineStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlineStream");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
          final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
          final int _cursorIndexOfSslIp = CursorUtil.getColumnIndexOrThrow(_cursor, "sslIp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTxt");
          final int _cursorIndexOfVpnServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnServerId");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfIsconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isconnected");
          final int _cursorIndexOfIsrecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
          final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
          // The list never holds more than three entries, because of the LIMIT.
          final List<IpBundle> _result = new ArrayList<IpBundle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IpBundle _item;
            final int _tmpIpId;
            _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpBundleName;
            if (_cursor.isNull(_cursorIndexOfBundleName)) {
              _tmpBundleName = null;
            } else {
              _tmpBundleName = _cursor.getString(_cursorIndexOfBundleName);
            }
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            final int _tmpConnectionType;
            _tmpConnectionType = _cursor.getInt(_cursorIndexOfConnectionType);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final String _tmpIpConfig;
            if (_cursor.isNull(_cursorIndexOfIpConfig)) {
              _tmpIpConfig = null;
            } else {
              _tmpIpConfig = _cursor.getString(_cursorIndexOfIpConfig);
            }
            final String _tmpIpName;
            if (_cursor.isNull(_cursorIndexOfIpName)) {
              _tmpIpName = null;
            } else {
              _tmpIpName = _cursor.getString(_cursorIndexOfIpName);
            }
            final int _tmpIsAdblocker;
            _tmpIsAdblocker = _cursor.getInt(_cursorIndexOfIsAdblocker);
            final int _tmpIsFastServer;
            _tmpIsFastServer = _cursor.getInt(_cursorIndexOfIsFastServer);
            final int _tmpIsFree;
            _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
            final int _tmpIsGaming;
            _tmpIsGaming = _cursor.getInt(_cursorIndexOfIsGaming);
            final int _tmpIsOnlineStream;
            _tmpIsOnlineStream = _cursor.getInt(_cursorIndexOfIsOnlineStream);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final int _tmpNetwork;
            _tmpNetwork = _cursor.getInt(_cursorIndexOfNetwork);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpServerCity;
            if (_cursor.isNull(_cursorIndexOfServerCity)) {
              _tmpServerCity = null;
            } else {
              _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
            }
            final String _tmpSite;
            if (_cursor.isNull(_cursorIndexOfSite)) {
              _tmpSite = null;
            } else {
              _tmpSite = _cursor.getString(_cursorIndexOfSite);
            }
            final String _tmpSslIp;
            if (_cursor.isNull(_cursorIndexOfSslIp)) {
              _tmpSslIp = null;
            } else {
              _tmpSslIp = _cursor.getString(_cursorIndexOfSslIp);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTypeTxt;
            if (_cursor.isNull(_cursorIndexOfTypeTxt)) {
              _tmpTypeTxt = null;
            } else {
              _tmpTypeTxt = _cursor.getString(_cursorIndexOfTypeTxt);
            }
            final int _tmpVpnServerId;
            _tmpVpnServerId = _cursor.getInt(_cursorIndexOfVpnServerId);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final boolean _tmpIsconnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsconnected);
            _tmpIsconnected = _tmp != 0;
            final boolean _tmpIsrecent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsrecent);
            _tmpIsrecent = _tmp_1 != 0;
            final long _tmpLastSelectedTime;
            _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
            _item = new IpBundle(_tmpIpId,_tmpUsername,_tmpBundleName,_tmpConfig,_tmpConnectionType,_tmpCountryCode,_tmpCountryName,_tmpIp,_tmpIpConfig,_tmpIpName,_tmpIsAdblocker,_tmpIsFastServer,_tmpIsFree,_tmpIsGaming,_tmpIsOnlineStream,_tmpLat,_tmpLng,_tmpNetwork,_tmpNote,_tmpPlatform,_tmpPriority,_tmpServerCity,_tmpSite,_tmpSslIp,_tmpType,_tmpTypeTxt,_tmpVpnServerId,_tmpIsFav,_tmpIsconnected,_tmpIsrecent,_tmpLastSelectedTime);
            _result.add(_item);
          }
          // An empty list is returned when no type 5 row has ever been given a positive time.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending read of one username's rows with a positive lastSelectedTime, newest first.
  @Override
  public Object getRecentSelectedServers(final String username,
      final Continuation<? super List<IpBundle>> $completion) {
    // Unlike the grouped query, several rows from the same country can appear here, and the type
    // is not checked. LIMIT 4 keeps the four largest timestamps: with times 50, 0, 90, 70, 60 and
    // 10 the result is 90, 70, 60, 50, and the 0 row is excluded by the > 0 test.
    final String _sql = "SELECT  * FROM ip_bundle WHERE lastSelectedTime > 0 AND  username=? " + ""
            + " ORDER BY lastSelectedTime DESC LIMIT 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null username binds NULL, so no row matches and the list is empty.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IpBundle>>() {
      @Override
      public List<IpBundle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfBundleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleName");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfIpConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "ipConfig");
          final int _cursorIndexOfIpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ipName");
          final int _cursorIndexOfIsAdblocker = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdblocker");
          final int _cursorIndexOfIsFastServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastServer");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfIsGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isGaming");
          final int _cursorIndexOfIsOnlineStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlineStream");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
          final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
          final int _cursorIndexOfSslIp = CursorUtil.getColumnIndexOrThrow(_cursor, "sslIp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTxt");
          final int _cursorIndexOfVpnServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnServerId");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfIsconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isconnected");
          final int _cursorIndexOfIsrecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
          final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
          // At most four rows come back, so the pre-sized list never exceeds four entries.
          final List<IpBundle> _result = new ArrayList<IpBundle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IpBundle _item;
            final int _tmpIpId;
            _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpBundleName;
            if (_cursor.isNull(_cursorIndexOfBundleName)) {
              _tmpBundleName = null;
            } else {
              _tmpBundleName = _cursor.getString(_cursorIndexOfBundleName);
            }
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            final int _tmpConnectionType;
            _tmpConnectionType = _cursor.getInt(_cursorIndexOfConnectionType);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final String _tmpIpConfig;
            if (_cursor.isNull(_cursorIndexOfIpConfig)) {
              _tmpIpConfig = null;
            } else {
              _tmpIpConfig = _cursor.getString(_cursorIndexOfIpConfig);
            }
            final String _tmpIpName;
            if (_cursor.isNull(_cursorIndexOfIpName)) {
              _tmpIpName = null;
            } else {
              _tmpIpName = _cursor.getString(_cursorIndexOfIpName);
            }
            final int _tmpIsAdblocker;
            _tmpIsAdblocker = _cursor.getInt(_cursorIndexOfIsAdblocker);
            final int _tmpIsFastServer;
            _tmpIsFastServer = _cursor.getInt(_cursorIndexOfIsFastServer);
            final int _tmpIsFree;
            _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
            final int _tmpIsGaming;
            _tmpIsGaming = _cursor.getInt(_cursorIndexOfIsGaming);
            final int _tmpIsOnlineStream;
            _tmpIsOnlineStream = _cursor.getInt(_cursorIndexOfIsOnlineStream);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final int _tmpNetwork;
            _tmpNetwork = _cursor.getInt(_cursorIndexOfNetwork);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpServerCity;
            if (_cursor.isNull(_cursorIndexOfServerCity)) {
              _tmpServerCity = null;
            } else {
              _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
            }
            final String _tmpSite;
            if (_cursor.isNull(_cursorIndexOfSite)) {
              _tmpSite = null;
            } else {
              _tmpSite = _cursor.getString(_cursorIndexOfSite);
            }
            final String _tmpSslIp;
            if (_cursor.isNull(_cursorIndexOfSslIp)) {
              _tmpSslIp = null;
            } else {
              _tmpSslIp = _cursor.getString(_cursorIndexOfSslIp);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTypeTxt;
            if (_cursor.isNull(_cursorIndexOfTypeTxt)) {
              _tmpTypeTxt = null;
            } else {
              _tmpTypeTxt = _cursor.getString(_cursorIndexOfTypeTxt);
            }
            final int _tmpVpnServerId;
            _tmpVpnServerId = _cursor.getInt(_cursorIndexOfVpnServerId);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final boolean _tmpIsconnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsconnected);
            _tmpIsconnected = _tmp != 0;
            final boolean _tmpIsrecent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsrecent);
            _tmpIsrecent = _tmp_1 != 0;
            final long _tmpLastSelectedTime;
            _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
            _item = new IpBundle(_tmpIpId,_tmpUsername,_tmpBundleName,_tmpConfig,_tmpConnectionType,_tmpCountryCode,_tmpCountryName,_tmpIp,_tmpIpConfig,_tmpIpName,_tmpIsAdblocker,_tmpIsFastServer,_tmpIsFree,_tmpIsGaming,_tmpIsOnlineStream,_tmpLat,_tmpLng,_tmpNetwork,_tmpNote,_tmpPlatform,_tmpPriority,_tmpServerCity,_tmpSite,_tmpSslIp,_tmpType,_tmpTypeTxt,_tmpVpnServerId,_tmpIsFav,_tmpIsconnected,_tmpIsrecent,_tmpLastSelectedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on every path out of the callable.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public IpBundle getARandomServerByType(final int value) {
    // Only isFree is tested, across all usernames. RANDOM() is evaluated per matching row, so each
    // call can pick a different one. Returns null when no row has that isFree value.
    final String _sql = "SELECT * FROM ip_bundle where isFree = ? ORDER BY RANDOM() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is compared with = against isFree, so only rows storing exactly that value qualify;
    // 1 and 0 correspond to the free and premium sets used by the list queries.
    _statement.bindLong(_argIndex, value);
    // Runs before the query so that a blocking read inside an inherited suspending transaction
    // context fails immediately.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfBundleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleName");
      final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfIpConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "ipConfig");
      final int _cursorIndexOfIpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ipName");
      final int _cursorIndexOfIsAdblocker = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdblocker");
      final int _cursorIndexOfIsFastServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastServer");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfIsGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isGaming");
      final int _cursorIndexOfIsOnlineStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlineStream");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfSslIp = CursorUtil.getColumnIndexOrThrow(_cursor, "sslIp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTxt");
      final int _cursorIndexOfVpnServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnServerId");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfIsconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isconnected");
      final int _cursorIndexOfIsrecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
      final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
      final IpBundle _result;
      if(_cursor.moveToFirst()) {
        final int _tmpIpId;
        _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpBundleName;
        if (_cursor.isNull(_cursorIndexOfBundleName)) {
          _tmpBundleName = null;
        } else {
          _tmpBundleName = _cursor.getString(_cursorIndexOfBundleName);
        }
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        final int _tmpConnectionType;
        _tmpConnectionType = _cursor.getInt(_cursorIndexOfConnectionType);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        final String _tmpIpConfig;
        if (_cursor.isNull(_cursorIndexOfIpConfig)) {
          _tmpIpConfig = null;
        } else {
          _tmpIpConfig = _cursor.getString(_cursorIndexOfIpConfig);
        }
        final String _tmpIpName;
        if (_cursor.isNull(_cursorIndexOfIpName)) {
          _tmpIpName = null;
        } else {
          _tmpIpName = _cursor.getString(_cursorIndexOfIpName);
        }
        final int _tmpIsAdblocker;
        _tmpIsAdblocker = _cursor.getInt(_cursorIndexOfIsAdblocker);
        final int _tmpIsFastServer;
        _tmpIsFastServer = _cursor.getInt(_cursorIndexOfIsFastServer);
        final int _tmpIsFree;
        _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
        final int _tmpIsGaming;
        _tmpIsGaming = _cursor.getInt(_cursorIndexOfIsGaming);
        final int _tmpIsOnlineStream;
        _tmpIsOnlineStream = _cursor.getInt(_cursorIndexOfIsOnlineStream);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        final String _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
        }
        final int _tmpNetwork;
        _tmpNetwork = _cursor.getInt(_cursorIndexOfNetwork);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpServerCity;
        if (_cursor.isNull(_cursorIndexOfServerCity)) {
          _tmpServerCity = null;
        } else {
          _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
        }
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final String _tmpSslIp;
        if (_cursor.isNull(_cursorIndexOfSslIp)) {
          _tmpSslIp = null;
        } else {
          _tmpSslIp = _cursor.getString(_cursorIndexOfSslIp);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpTypeTxt;
        if (_cursor.isNull(_cursorIndexOfTypeTxt)) {
          _tmpTypeTxt = null;
        } else {
          _tmpTypeTxt = _cursor.getString(_cursorIndexOfTypeTxt);
        }
        final int _tmpVpnServerId;
        _tmpVpnServerId = _cursor.getInt(_cursorIndexOfVpnServerId);
        final int _tmpIsFav;
        _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
        final boolean _tmpIsconnected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsconnected);
        _tmpIsconnected = _tmp != 0;
        final boolean _tmpIsrecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsrecent);
        _tmpIsrecent = _tmp_1 != 0;
        final long _tmpLastSelectedTime;
        _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
        // The single random row is copied into a new IpBundle in the shared column order.
        _result = new IpBundle(_tmpIpId,_tmpUsername,_tmpBundleName,_tmpConfig,_tmpConnectionType,_tmpCountryCode,_tmpCountryName,_tmpIp,_tmpIpConfig,_tmpIpName,_tmpIsAdblocker,_tmpIsFastServer,_tmpIsFree,_tmpIsGaming,_tmpIsOnlineStream,_tmpLat,_tmpLng,_tmpNetwork,_tmpNote,_tmpPlatform,_tmpPriority,_tmpServerCity,_tmpSite,_tmpSslIp,_tmpType,_tmpTypeTxt,_tmpVpnServerId,_tmpIsFav,_tmpIsconnected,_tmpIsrecent,_tmpLastSelectedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read of up to five rows with a given isFree value, putting rows from the current
  // country first.
  @Override
  public Object getTop5ServersToReconnect(final int value, final String currentCountryCode,
      final Continuation<? super List<IpBundle>> $completion) {
    // The CASE gives rank 1 to rows whose countryCode matches the bound code and rank 2 to the
    // rest, and countryCode then sorts within each rank. With code DE and rows from FR, DE, AT and
    // DE, the order is DE, DE, AT, FR. The IN list holds a single placeholder, so it behaves like
    // an equality test. No username filter applies.
    final String _sql = "SELECT  * FROM ip_bundle WHERE isFree = ? ORDER BY CASE WHEN countryCode IN ( ? ) THEN 1  ELSE 2  END, countryCode LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, value);
    _argIndex = 2;
    // A null code makes countryCode IN (NULL) evaluate to NULL for every row, so the CASE falls to
    // 2 everywhere and the order is by countryCode alone, with SQLite placing NULL codes first.
    if (currentCountryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentCountryCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IpBundle>>() {
      @Override
      public List<IpBundle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfBundleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleName");
          final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
          final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
          final int _cursorIndexOfIpConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "ipConfig");
          final int _cursorIndexOfIpName = CursorUtil.getColumnIndexOrThrow(_cursor, "ipName");
          final int _cursorIndexOfIsAdblocker = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdblocker");
          final int _cursorIndexOfIsFastServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastServer");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfIsGaming = CursorUtil.getColumnIndexOrThrow(_cursor, "isGaming");
          final int _cursorIndexOfIsOnlineStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlineStream");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
          final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
          final int _cursorIndexOfSslIp = CursorUtil.getColumnIndexOrThrow(_cursor, "sslIp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTxt");
          final int _cursorIndexOfVpnServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnServerId");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfIsconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isconnected");
          final int _cursorIndexOfIsrecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecent");
          final int _cursorIndexOfLastSelectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSelectedTime");
          // The LIMIT caps the list at five entries; fewer matching rows give a shorter list, and
          // none gives an empty one.
          final List<IpBundle> _result = new ArrayList<IpBundle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IpBundle _item;
            final int _tmpIpId;
            _tmpIpId = _cursor.getInt(_cursorIndexOfIpId);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpBundleName;
            if (_cursor.isNull(_cursorIndexOfBundleName)) {
              _tmpBundleName = null;
            } else {
              _tmpBundleName = _cursor.getString(_cursorIndexOfBundleName);
            }
            final String _tmpConfig;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmpConfig = null;
            } else {
              _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
            }
            final int _tmpConnectionType;
            _tmpConnectionType = _cursor.getInt(_cursorIndexOfConnectionType);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            final String _tmpIpConfig;
            if (_cursor.isNull(_cursorIndexOfIpConfig)) {
              _tmpIpConfig = null;
            } else {
              _tmpIpConfig = _cursor.getString(_cursorIndexOfIpConfig);
            }
            final String _tmpIpName;
            if (_cursor.isNull(_cursorIndexOfIpName)) {
              _tmpIpName = null;
            } else {
              _tmpIpName = _cursor.getString(_cursorIndexOfIpName);
            }
            final int _tmpIsAdblocker;
            _tmpIsAdblocker = _cursor.getInt(_cursorIndexOfIsAdblocker);
            final int _tmpIsFastServer;
            _tmpIsFastServer = _cursor.getInt(_cursorIndexOfIsFastServer);
            final int _tmpIsFree;
            _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
            final int _tmpIsGaming;
            _tmpIsGaming = _cursor.getInt(_cursorIndexOfIsGaming);
            final int _tmpIsOnlineStream;
            _tmpIsOnlineStream = _cursor.getInt(_cursorIndexOfIsOnlineStream);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final int _tmpNetwork;
            _tmpNetwork = _cursor.getInt(_cursorIndexOfNetwork);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpServerCity;
            if (_cursor.isNull(_cursorIndexOfServerCity)) {
              _tmpServerCity = null;
            } else {
              _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
            }
            final String _tmpSite;
            if (_cursor.isNull(_cursorIndexOfSite)) {
              _tmpSite = null;
            } else {
              _tmpSite = _cursor.getString(_cursorIndexOfSite);
            }
            final String _tmpSslIp;
            if (_cursor.isNull(_cursorIndexOfSslIp)) {
              _tmpSslIp = null;
            } else {
              _tmpSslIp = _cursor.getString(_cursorIndexOfSslIp);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpTypeTxt;
            if (_cursor.isNull(_cursorIndexOfTypeTxt)) {
              _tmpTypeTxt = null;
            } else {
              _tmpTypeTxt = _cursor.getString(_cursorIndexOfTypeTxt);
            }
            final int _tmpVpnServerId;
            _tmpVpnServerId = _cursor.getInt(_cursorIndexOfVpnServerId);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final boolean _tmpIsconnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsconnected);
            _tmpIsconnected = _tmp != 0;
            final boolean _tmpIsrecent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsrecent);
            _tmpIsrecent = _tmp_1 != 0;
            final long _tmpLastSelectedTime;
            _tmpLastSelectedTime = _cursor.getLong(_cursorIndexOfLastSelectedTime);
            _item = new IpBundle(_tmpIpId,_tmpUsername,_tmpBundleName,_tmpConfig,_tmpConnectionType,_tmpCountryCode,_tmpCountryName,_tmpIp,_tmpIpConfig,_tmpIpName,_tmpIsAdblocker,_tmpIsFastServer,_tmpIsFree,_tmpIsGaming,_tmpIsOnlineStream,_tmpLat,_tmpLng,_tmpNetwork,_tmpNote,_tmpPlatform,_tmpPriority,_tmpServerCity,_tmpSite,_tmpSslIp,_tmpType,_tmpTypeTxt,_tmpVpnServerId,_tmpIsFav,_tmpIsconnected,_tmpIsrecent,_tmpLastSelectedTime);
            _result.add(_item);
          }
          // The returned list keeps the cursor order produced by the CASE rank and countryCode
          // sort.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports the type converters this DAO depends on. The list is empty because every field is
  // bound and read as a long, int or String, and the two booleans are converted inline to 0 and 1.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
