/*
 * Defines a Room database over four tables (ip_bundle, fav_server, recent_server and
 * purchase_package) by supplying the SQLite open helper, the invalidation tracker and lazily built
 * DAO objects. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop and
 * check the schema, and Room invokes them as the file is opened, created or upgraded. Each DAO
 * getter builds its implementation once per database instance and hands the same object back
 * afterwards, using double-checked locking on this. clearAllTables empties all four tables in one
 * transaction, then checkpoints and vacuums. The same four table names must stay in step across
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables.
 */
package com.evtevel.android.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valtavo.atomic.dao.IpBundleDao;
import com.valtavo.atomic.dao.IpBundleDao_Impl;
import com.evtevel.android.room.dao.Favdao;
import com.evtevel.android.room.dao.Favdao_Impl;
import com.evtevel.android.room.dao.PurchasePackageDao;
import com.evtevel.android.room.dao.PurchasePackageDao_Impl;
import com.evtevel.android.room.dao.RecentServerDao;
import com.evtevel.android.room.dao.RecentServerDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete MainDatabase whose abstract schema hooks and DAO accessors are filled in below;
 * instances share one open helper and one invalidation tracker set up by the RoomDatabase base
 * class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MainDatabase_Impl extends MainDatabase {
  // Each DAO field, like the three below it, is volatile so a thread taking the unlocked fast path
  // in its getter sees a fully constructed object published inside the synchronized block.
  private volatile IpBundleDao _ipBundleDao;

  private volatile Favdao _favdao;

  private volatile RecentServerDao _recentServerDao;

  private volatile PurchasePackageDao _purchasePackageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; the two strings passed after the delegate are the
    // identity hash and legacy hash that RoomOpenHelper compares with the value stored in
    // room_master_table to decide whether the file on disk has the expected schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The composite key PRIMARY KEY(username, ipId) lets the same ipId exist once per
        // username; lastSelectedTime has DEFAULT 0, so an insert that omits it stores 0 instead of
        // failing the NOT NULL rule.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ip_bundle` (`ipId` INTEGER NOT NULL, `username` TEXT NOT NULL, `bundleName` TEXT, `config` TEXT, `connectionType` INTEGER NOT NULL, `countryCode` TEXT, `countryName` TEXT, `ip` TEXT, `ipConfig` TEXT, `ipName` TEXT, `isAdblocker` INTEGER NOT NULL, `isFastServer` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `isGaming` INTEGER NOT NULL, `isOnlineStream` INTEGER NOT NULL, `lat` TEXT, `lng` TEXT, `network` INTEGER NOT NULL, `note` TEXT, `platform` TEXT, `priority` INTEGER NOT NULL, `serverCity` TEXT, `site` TEXT, `sslIp` TEXT, `type` INTEGER NOT NULL, `typeTxt` TEXT, `vpnServerId` INTEGER NOT NULL, `isFav` INTEGER NOT NULL, `isconnected` INTEGER NOT NULL, `isrecent` INTEGER NOT NULL, `lastSelectedTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`username`, `ipId`))");
        // Same key layout as ip_bundle but a smaller column set and no lastSelectedTime column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fav_server` (`ipId` INTEGER NOT NULL, `username` TEXT NOT NULL, `type` INTEGER NOT NULL, `ipName` TEXT, `isFav` INTEGER NOT NULL, `isFastServer` INTEGER NOT NULL, `ip` TEXT, `countryCode` TEXT, `isFree` INTEGER NOT NULL, `isconnected` INTEGER NOT NULL, `isrecent` INTEGER NOT NULL, `countryName` TEXT, `serverCity` TEXT, PRIMARY KEY(`username`, `ipId`))");
        // Same columns as fav_server plus lastSelectedTime, again defaulting to 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_server` (`ipId` INTEGER NOT NULL, `username` TEXT NOT NULL, `type` INTEGER NOT NULL, `ipName` TEXT, `isFav` INTEGER NOT NULL, `isFastServer` INTEGER NOT NULL, `ip` TEXT, `countryCode` TEXT, `isFree` INTEGER NOT NULL, `isconnected` INTEGER NOT NULL, `isrecent` INTEGER NOT NULL, `countryName` TEXT, `serverCity` TEXT, `lastSelectedTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`username`, `ipId`))");
        // Keyed by a single integer id; every column is NOT NULL, and price is stored as REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_package` (`id` INTEGER NOT NULL, `featureTitle` TEXT NOT NULL, `highlightedText` TEXT NOT NULL, `name` TEXT NOT NULL, `price` REAL NOT NULL, `skuIds` TEXT NOT NULL, `subTitle` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity that later opens are checked against.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row; the hash written here equals
        // the first hash given to RoomOpenHelper, so a freshly created file passes the identity
        // check on its next open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e73c370d2849717f71c81a664207abcf')");
      }

      // Used by RoomOpenHelper for destructive migration: drops the four data tables but leaves
      // room_master_table, then lets registered callbacks react.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ip_bundle`");
        db.execSQL("DROP TABLE IF EXISTS `fav_server`");
        db.execSQL("DROP TABLE IF EXISTS `recent_server`");
        db.execSQL("DROP TABLE IF EXISTS `purchase_package`");
        // mCallbacks is null when no callbacks were registered; the indexed loop calls each one in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand new file; it only forwards the event to registered
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialised, because the tracker works
        // against this open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        // Callbacks run last so they observe a database whose tracker is already set up.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes Room's FTS sync triggers before migrations alter tables; this schema declares no
      // FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to restore after migration, since no FTS tables or views are declared.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file; checks run in order ip_bundle, fav_server, recent_server,
      // purchase_package, and the first mismatch is returned as a failure.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 31 matches the 31 columns of ip_bundle; the map is keyed by column name, so
        // insertion order does not matter.
        final HashMap<String, TableInfo.Column> _columnsIpBundle = new HashMap<String, TableInfo.Column>(31);
        // Column arguments are name, type affinity, NOT NULL flag, primary key position, default
        // value and origin; ipId is position 2 and username position 1, matching the order PRIMARY
        // KEY(username, ipId) in the CREATE statement.
        _columnsIpBundle.put("ipId", new TableInfo.Column("ipId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("bundleName", new TableInfo.Column("bundleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("connectionType", new TableInfo.Column("connectionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("ipConfig", new TableInfo.Column("ipConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("ipName", new TableInfo.Column("ipName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("isAdblocker", new TableInfo.Column("isAdblocker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("isFastServer", new TableInfo.Column("isFastServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("isGaming", new TableInfo.Column("isGaming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("isOnlineStream", new TableInfo.Column("isOnlineStream", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("lng", new TableInfo.Column("lng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("network", new TableInfo.Column("network", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("serverCity", new TableInfo.Column("serverCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("site", new TableInfo.Column("site", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("sslIp", new TableInfo.Column("sslIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("typeTxt", new TableInfo.Column("typeTxt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("vpnServerId", new TableInfo.Column("vpnServerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("isconnected", new TableInfo.Column("isconnected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIpBundle.put("isrecent", new TableInfo.Column("isrecent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" must match DEFAULT 0 in the CREATE statement; changing one without the
        // other makes the table unequal and validation fails.
        _columnsIpBundle.put("lastSelectedTime", new TableInfo.Column("lastSelectedTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean a table that gained an index or foreign key on
        // disk would no longer compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysIpBundle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIpBundle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIpBundle = new TableInfo("ip_bundle", _columnsIpBundle, _foreignKeysIpBundle, _indicesIpBundle);
        // Reads the actual columns, keys and indices of ip_bundle from the open database.
        final TableInfo _existingIpBundle = TableInfo.read(db, "ip_bundle");
        // Any difference in a column's type, nullability, key position or default makes this
        // comparison fail.
        if (!_infoIpBundle.equals(_existingIpBundle)) {
          // The message names the table and its entity class and prints both descriptions, so the
          // mismatch can be read from the error.
          return new RoomOpenHelper.ValidationResult(false, "ip_bundle(com.evtevel.android.room.dataClass.IpBundle).\n"
                  + " Expected:\n" + _infoIpBundle + "\n"
                  + " Found:\n" + _existingIpBundle);
        }
        // fav_server has 13 columns and, unlike recent_server, no lastSelectedTime.
        final HashMap<String, TableInfo.Column> _columnsFavServer = new HashMap<String, TableInfo.Column>(13);
        // Key positions again follow PRIMARY KEY(username, ipId): username 1, ipId 2.
        _columnsFavServer.put("ipId", new TableInfo.Column("ipId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavServer.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavServer.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavServer.put("ipName", new TableInfo.Column("ipName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavServer.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavServer.put("isFastServer", new TableInfo.Column("isFastServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavServer.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavServer.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavServer.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavServer.put("isconnected", new TableInfo.Column("isconnected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavServer.put("isrecent", new TableInfo.Column("isrecent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavServer.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavServer.put("serverCity", new TableInfo.Column("serverCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavServer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavServer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavServer = new TableInfo("fav_server", _columnsFavServer, _foreignKeysFavServer, _indicesFavServer);
        final TableInfo _existingFavServer = TableInfo.read(db, "fav_server");
        if (!_infoFavServer.equals(_existingFavServer)) {
          // Failure stops validation here, so later tables are not checked.
          return new RoomOpenHelper.ValidationResult(false, "fav_server(com.evtevel.android.room.dataClass.Fav).\n"
                  + " Expected:\n" + _infoFavServer + "\n"
                  + " Found:\n" + _existingFavServer);
        }
        // Fourteen columns: the fav_server set plus lastSelectedTime.
        final HashMap<String, TableInfo.Column> _columnsRecentServer = new HashMap<String, TableInfo.Column>(14);
        _columnsRecentServer.put("ipId", new TableInfo.Column("ipId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentServer.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentServer.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentServer.put("ipName", new TableInfo.Column("ipName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentServer.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentServer.put("isFastServer", new TableInfo.Column("isFastServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentServer.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentServer.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentServer.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentServer.put("isconnected", new TableInfo.Column("isconnected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentServer.put("isrecent", new TableInfo.Column("isrecent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentServer.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentServer.put("serverCity", new TableInfo.Column("serverCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Default "0" mirrors DEFAULT 0 in recent_server's CREATE statement.
        _columnsRecentServer.put("lastSelectedTime", new TableInfo.Column("lastSelectedTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentServer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentServer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentServer = new TableInfo("recent_server", _columnsRecentServer, _foreignKeysRecentServer, _indicesRecentServer);
        final TableInfo _existingRecentServer = TableInfo.read(db, "recent_server");
        if (!_infoRecentServer.equals(_existingRecentServer)) {
          // Same failure shape as the other tables, naming recent_server and its entity class.
          return new RoomOpenHelper.ValidationResult(false, "recent_server(com.evtevel.android.room.dataClass.RecentServer).\n"
                  + " Expected:\n" + _infoRecentServer + "\n"
                  + " Found:\n" + _existingRecentServer);
        }
        // Seven columns with id as the sole key at position 1; every column is declared NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPurchasePackage = new HashMap<String, TableInfo.Column>(7);
        _columnsPurchasePackage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasePackage.put("featureTitle", new TableInfo.Column("featureTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasePackage.put("highlightedText", new TableInfo.Column("highlightedText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasePackage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL here must match the REAL affinity in the CREATE statement for price.
        _columnsPurchasePackage.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasePackage.put("skuIds", new TableInfo.Column("skuIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasePackage.put("subTitle", new TableInfo.Column("subTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchasePackage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchasePackage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchasePackage = new TableInfo("purchase_package", _columnsPurchasePackage, _foreignKeysPurchasePackage, _indicesPurchasePackage);
        final TableInfo _existingPurchasePackage = TableInfo.read(db, "purchase_package");
        if (!_infoPurchasePackage.equals(_existingPurchasePackage)) {
          // Last table checked; a mismatch here still stops validation before the success result.
          return new RoomOpenHelper.ValidationResult(false, "purchase_package(com.evtevel.android.room.dataClass.PurchasePackage).\n"
                  + " Expected:\n" + _infoPurchasePackage + "\n"
                  + " Found:\n" + _existingPurchasePackage);
        }
        // Reached only when all four tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e73c370d2849717f71c81a664207abcf", "72619425cd24aa8a10318ff1a4be6af7");
    // The helper is named from the configuration, and the RoomOpenHelper callback built above
    // drives create, open and migrate events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration chooses the concrete SQLite helper implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four table names are watched; a table left off this list would not trigger
    // invalidation for observing queries.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ip_bundle","fav_server","recent_server","purchase_package");
  }

  // Empties every table while keeping the schema and room_master_table.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database allows main thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ip_bundle`");
      _db.execSQL("DELETE FROM `fav_server`");
      _db.execSQL("DELETE FROM `recent_server`");
      _db.execSQL("DELETE FROM `purchase_package`");
      // Marks the transaction for commit; if a delete throws, this is skipped and endTransaction
      // rolls back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the transaction is always closed.
      super.endTransaction();
      // A full checkpoint writes the write-ahead log into the main file before VACUUM; the cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation reports needing.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry asks the matching implementation class for its list, so adding a DAO means adding
    // a line here too.
    _typeConvertersMap.put(IpBundleDao.class, IpBundleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Favdao.class, Favdao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentServerDao.class, RecentServerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchasePackageDao.class, PurchasePackageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so an empty set is returned.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist, so the given spec map is ignored and an empty list is returned.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // Fast path returns the cached DAO without locking; otherwise the synchronized block checks
  // again so two racing threads both get the one instance. Example: threads A and B both see null;
  // A enters first and creates it, B then finds it non-null and returns the same object.
  @Override
  public IpBundleDao IpBundleDao() {
    if (_ipBundleDao != null) {
      return _ipBundleDao;
    } else {
      synchronized(this) {
        if(_ipBundleDao == null) {
          _ipBundleDao = new IpBundleDao_Impl(this);
        }
        return _ipBundleDao;
      }
    }
  }

  // Same once-per-instance creation as IpBundleDao, guarded by the same lock on this.
  @Override
  public Favdao FavDao() {
    if (_favdao != null) {
      return _favdao;
    } else {
      synchronized(this) {
        if(_favdao == null) {
          _favdao = new Favdao_Impl(this);
        }
        return _favdao;
      }
    }
  }

  // Same double-checked creation; all four getters share the lock on this, so they never build in
  // parallel.
  @Override
  public RecentServerDao RecentServerDao() {
    if (_recentServerDao != null) {
      return _recentServerDao;
    } else {
      synchronized(this) {
        if(_recentServerDao == null) {
          _recentServerDao = new RecentServerDao_Impl(this);
        }
        return _recentServerDao;
      }
    }
  }

  // Same pattern again; the returned PurchasePackageDao is shared by every caller of this database
  // instance.
  @Override
  public PurchasePackageDao PurchasePackageDao() {
    if (_purchasePackageDao != null) {
      return _purchasePackageDao;
    } else {
      synchronized(this) {
        if(_purchasePackageDao == null) {
          _purchasePackageDao = new PurchasePackageDao_Impl(this);
        }
        return _purchasePackageDao;
      }
    }
  }
}
