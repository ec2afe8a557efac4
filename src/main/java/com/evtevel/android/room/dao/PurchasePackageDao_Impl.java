/*
 * Stores, deletes and reads rows of the purchase_package table in a Room database, with each
 * method taking a Continuation so callers can suspend. Every method hands a Callable to
 * CoroutinesRoom.execute, which runs it against the shared database. The two writes run inside a
 * transaction, while the read builds PurchasePackage objects column by column from a cursor. The
 * insertion adapter and the delete statement are built once in the constructor and reused for the
 * life of the object.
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

import com.evtevel.android.room.dataClass.PurchasePackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchasePackageDao_Impl implements PurchasePackageDao {
  private final RoomDatabase __db;

  // Binds a PurchasePackage to the seven placeholders of an INSERT OR REPLACE. A row that
  // conflicts on a unique or primary key is overwritten rather than causing a failure.
  private final EntityInsertionAdapter<PurchasePackage> __insertionAdapterOfPurchasePackage;

  private final SharedSQLiteStatement __preparedStmtOfClearAllPackages;

  public PurchasePackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchasePackage = new EntityInsertionAdapter<PurchasePackage>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `purchase_package` (`id`,`featureTitle`,`highlightedText`,`name`,`price`,`skuIds`,`subTitle`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PurchasePackage value) {
        // Placeholder positions follow the column list in createQuery, so 1 is id and 5 is price.
        // Id and price are bound directly, while each text column binds SQL NULL when its getter
        // returns null.
        stmt.bindLong(1, value.getId());
        if (value.getFeatureTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFeatureTitle());
        }
        if (value.getHighlightedText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHighlightedText());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindDouble(5, value.getPrice());
        if (value.getSkuIds() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSkuIds());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubTitle());
        }
      }
    };
    // Deletes every row of the table. This statement object is shared, so it must be acquired and
    // released around each use, as clearAllPackages does.
    this.__preparedStmtOfClearAllPackages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM purchase_package";
        return _query;
      }
    };
  }

  @Override
  public Object insertAllPackages(final List<PurchasePackage> characters,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is inserted in one transaction. If any row throws, endTransaction runs
        // without setTransactionSuccessful, and every earlier insert from the same call is rolled
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPurchasePackage.insert(characters);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAllPackages(Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally. This
        // returns it even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllPackages.acquire();
        try {
          __db.beginTransaction();
          try {
            // Holds the number of deleted rows, which is 0 when the table was already empty.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAllPackages.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllPackages(Continuation<? super List<PurchasePackage>> $completion) {
    final String _sql = "SELECT * FROM purchase_package";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets CoroutinesRoom cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PurchasePackage>>() {
      @Override
      public List<PurchasePackage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter. A missing column throws instead of yielding -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFeatureTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "featureTitle");
          final int _cursorIndexOfHighlightedText = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightedText");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfSkuIds = CursorUtil.getColumnIndexOrThrow(_cursor, "skuIds");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          // Presized from the row count; an empty table yields an empty list rather than null.
          final List<PurchasePackage> _result = new ArrayList<PurchasePackage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurchasePackage _item;
            final int _tmpId;
            // Id is read with getInt and price with getDouble without a null check, unlike the
            // text columns, which map SQL NULL back to Java null.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFeatureTitle;
            if (_cursor.isNull(_cursorIndexOfFeatureTitle)) {
              _tmpFeatureTitle = null;
            } else {
              _tmpFeatureTitle = _cursor.getString(_cursorIndexOfFeatureTitle);
            }
            final String _tmpHighlightedText;
            if (_cursor.isNull(_cursorIndexOfHighlightedText)) {
              _tmpHighlightedText = null;
            } else {
              _tmpHighlightedText = _cursor.getString(_cursorIndexOfHighlightedText);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpSkuIds;
            if (_cursor.isNull(_cursorIndexOfSkuIds)) {
              _tmpSkuIds = null;
            } else {
              _tmpSkuIds = _cursor.getString(_cursorIndexOfSkuIds);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            // Arguments are passed in the same order as the columns in the insert statement.
            _item = new PurchasePackage(_tmpId,_tmpFeatureTitle,_tmpHighlightedText,_tmpName,_tmpPrice,_tmpSkuIds,_tmpSubTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even when building an item
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because no type converters are needed: every column maps to an int, a
  // double or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
