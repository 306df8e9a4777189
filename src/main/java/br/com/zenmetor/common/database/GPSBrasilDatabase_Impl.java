/*
 * Opens and checks the SQLite database behind the three device DAOs through Room. createOpenHelper
 * wires a RoomOpenHelper whose delegate creates the Device, DeviceHistory and DeviceNotification
 * tables, drops them for destructive migrations, and on open checks that each table on disk
 * matches the column layout declared in onValidateSchema. onOpen stores the connection and starts
 * the invalidation tracker from createInvalidationTracker, which watches the same three tables.
 * The DAO getters each build one instance on first use and share it across threads, and
 * clearAllTables empties all three tables in one transaction.
 */
package br.com.zenmetor.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import br.com.zenmetor.common.database.device.DeviceDao;
import br.com.zenmetor.common.database.device.DeviceDao_Impl;
import br.com.zenmetor.common.database.device.DeviceHistoryDao;
import br.com.zenmetor.common.database.device.DeviceHistoryDao_Impl;
import br.com.zenmetor.common.database.device.DeviceNotificationDao;
import br.com.zenmetor.common.database.device.DeviceNotificationDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GPSBrasilDatabase_Impl extends GPSBrasilDatabase {
  // Each DAO field starts null and its getter fills it at most once; volatile lets the unlocked
  // first read in the getter see an instance stored by another thread.
  private volatile DeviceDao _deviceDao;

  private volatile DeviceHistoryDao _deviceHistoryDao;

  private volatile DeviceNotificationDao _deviceNotificationDao;

  // The returned helper is built by the factory carried in the configuration, so which SQLite
  // implementation runs is decided there; this method only supplies the name and the callback.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(5) sets schema version 5, which the helper compares with the version stored in the
    // file to choose between create, migrate and open. The first string passed after the delegate
    // is the identity hash also written into room_master_table by createAllTables. The second is
    // accepted as a legacy identity hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This SQL must give exactly the columns, types, NOT NULL flags and key that
        // onValidateSchema expects for Device. For example, id is INTEGER NOT NULL with
        // primary-key position 1 in both places. Changing one side alone makes validation fail on
        // the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`id` INTEGER NOT NULL, `plate` TEXT NOT NULL, `model` TEXT NOT NULL, `lastReport` TEXT, `expiration` INTEGER, `image` TEXT, `latitude` REAL, `longitude` REAL, `speed` REAL, `address` TEXT, `gpsType` INTEGER, `satellites` TEXT, `antenna` TEXT, `battery` TEXT, `dataType` TEXT, `onOff` TEXT, `ignition` TEXT, `acc` TEXT, `course` INTEGER, `gpsPassword` TEXT, `phone` TEXT, `maintenanceInterval` TEXT, `vehicleType` INTEGER, `oil` TEXT, `block` INTEGER, `online` INTEGER NOT NULL, `localLastReport` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceHistory` (`deviceId` INTEGER NOT NULL, `historyLocalLastReport` TEXT, `historyIgnition` TEXT, `historyOnOff` TEXT, PRIMARY KEY(`deviceId`))");
        // DeviceNotification repeats every Device column after its own four, but its key is the
        // AUTOINCREMENT notificationId, so id is an ordinary NOT NULL column and many rows may
        // share one device id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceNotification` (`notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticker` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `id` INTEGER NOT NULL, `plate` TEXT NOT NULL, `model` TEXT NOT NULL, `lastReport` TEXT, `expiration` INTEGER, `image` TEXT, `latitude` REAL, `longitude` REAL, `speed` REAL, `address` TEXT, `gpsType` INTEGER, `satellites` TEXT, `antenna` TEXT, `battery` TEXT, `dataType` TEXT, `onOff` TEXT, `ignition` TEXT, `acc` TEXT, `course` INTEGER, `gpsPassword` TEXT, `phone` TEXT, `maintenanceInterval` TEXT, `vehicleType` INTEGER, `oil` TEXT, `block` INTEGER, `online` INTEGER NOT NULL, `localLastReport` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this key, so running table creation again
        // overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f1c2b7e9a0d4c6e8b3a1f2d4c6e8a0b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped and room_master_table stays. A DROP that throws
        // stops the method before any onDestructiveMigration call.
        _db.execSQL("DROP TABLE IF EXISTS `Device`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceNotification`");
        // A null mCallbacks means no listener is told; each notification loop in this delegate
        // checks for null first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Only forwards to the registered callbacks; the tables themselves are made in
        // createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker starts and before callbacks run, so anything they
        // trigger through this database finds the open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration runs; none of the three CREATE
        // statements declares a full-text table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to rebuild after a migration, as no full-text table or view is declared.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with the live file, in the
      // order Device, DeviceHistory, DeviceNotification. The first mismatch returns false with an
      // Expected/Found message naming the table and entity class, and later tables are not
      // checked.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 27 equals the number of Device columns put below. Column arguments are name,
        // SQL type, NOT NULL flag, primary-key position (0 for none), default value (none here)
        // and the column's origin.
        final HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(27);
        _columnsDevice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("plate", new TableInfo.Column("plate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("lastReport", new TableInfo.Column("lastReport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("expiration", new TableInfo.Column("expiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("gpsType", new TableInfo.Column("gpsType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("satellites", new TableInfo.Column("satellites", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("antenna", new TableInfo.Column("antenna", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("battery", new TableInfo.Column("battery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("dataType", new TableInfo.Column("dataType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("onOff", new TableInfo.Column("onOff", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("ignition", new TableInfo.Column("ignition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("acc", new TableInfo.Column("acc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("course", new TableInfo.Column("course", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("gpsPassword", new TableInfo.Column("gpsPassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("maintenanceInterval", new TableInfo.Column("maintenanceInterval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("vehicleType", new TableInfo.Column("vehicleType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("oil", new TableInfo.Column("oil", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("block", new TableInfo.Column("block", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("localLastReport", new TableInfo.Column("localLastReport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices; both sets take part in the
        // comparison below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevice = new TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        // TableInfo.read inspects the table as it exists in the open file, so the check reflects
        // the real schema and not the CREATE text above.
        final TableInfo _existingDevice = TableInfo.read(_db, "Device");
        if (! _infoDevice.equals(_existingDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "Device(br.com.zenmetor.common.database.device.Device).\n"
                  + " Expected:\n" + _infoDevice + "\n"
                  + " Found:\n" + _existingDevice);
        }
        // Capacity 4 matches its four columns. deviceId is both NOT NULL and the only key, so the
        // table holds at most one history row per device id.
        final HashMap<String, TableInfo.Column> _columnsDeviceHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsDeviceHistory.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHistory.put("historyLocalLastReport", new TableInfo.Column("historyLocalLastReport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHistory.put("historyIgnition", new TableInfo.Column("historyIgnition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceHistory.put("historyOnOff", new TableInfo.Column("historyOnOff", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceHistory = new TableInfo("DeviceHistory", _columnsDeviceHistory, _foreignKeysDeviceHistory, _indicesDeviceHistory);
        final TableInfo _existingDeviceHistory = TableInfo.read(_db, "DeviceHistory");
        if (! _infoDeviceHistory.equals(_existingDeviceHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceHistory(br.com.zenmetor.common.database.device.DeviceHistory).\n"
                  + " Expected:\n" + _infoDeviceHistory + "\n"
                  + " Found:\n" + _existingDeviceHistory);
        }
        // 31 columns: the four notification fields plus the 27 Device fields. notificationId is
        // the only primary key, at position 1.
        final HashMap<String, TableInfo.Column> _columnsDeviceNotification = new HashMap<String, TableInfo.Column>(31);
        _columnsDeviceNotification.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("ticker", new TableInfo.Column("ticker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("plate", new TableInfo.Column("plate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("lastReport", new TableInfo.Column("lastReport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("expiration", new TableInfo.Column("expiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("gpsType", new TableInfo.Column("gpsType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("satellites", new TableInfo.Column("satellites", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("antenna", new TableInfo.Column("antenna", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("battery", new TableInfo.Column("battery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("dataType", new TableInfo.Column("dataType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("onOff", new TableInfo.Column("onOff", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("ignition", new TableInfo.Column("ignition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("acc", new TableInfo.Column("acc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("course", new TableInfo.Column("course", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("gpsPassword", new TableInfo.Column("gpsPassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("maintenanceInterval", new TableInfo.Column("maintenanceInterval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("vehicleType", new TableInfo.Column("vehicleType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("oil", new TableInfo.Column("oil", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("block", new TableInfo.Column("block", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceNotification.put("localLastReport", new TableInfo.Column("localLastReport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceNotification = new TableInfo("DeviceNotification", _columnsDeviceNotification, _foreignKeysDeviceNotification, _indicesDeviceNotification);
        final TableInfo _existingDeviceNotification = TableInfo.read(_db, "DeviceNotification");
        if (! _infoDeviceNotification.equals(_existingDeviceNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceNotification(br.com.zenmetor.common.database.device.DeviceNotification).\n"
                  + " Expected:\n" + _infoDeviceNotification + "\n"
                  + " Found:\n" + _existingDeviceNotification);
        }
        // Reached only when all three tables matched; true with a null message marks the schema as
        // valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f1c2b7e9a0d4c6e8b3a1f2d4c6e8a0b", "a7c3e91b5d2f4086b1e3c5a7d9f20468");
    // The helper configuration takes only the context, the database file name and the callback
    // built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No shadow tables or views are mapped, so the tracker watches exactly the three entity tables
  // named here.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Device","DeviceHistory","DeviceNotification");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since deleting and vacuuming the whole database
    // blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs share one transaction: either all tables are emptied or, if one
      // statement throws, endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Device`");
      _db.execSQL("DELETE FROM `DeviceHistory`");
      _db.execSQL("DELETE FROM `DeviceNotification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This is inside finally, so the checkpoint and VACUUM also run after a rolled-back delete.
      // A FULL checkpoint copies WAL pages into the main file first, so VACUUM can shrink it. The
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection, for example when clearAllTables runs inside another
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DeviceDao deviceDao() {
    // The unlocked read covers the common case. The second check under the lock stops racing
    // threads from building two DAOs. For example, if threads A and B both see null, A builds and
    // stores the DAO, and B then finds it set and returns A's instance.
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  @Override
  public DeviceHistoryDao deviceHistoryDao() {
    // Same lazy creation as deviceDao, locking on the same database object, so the three getters
    // never build at the same time.
    if (_deviceHistoryDao != null) {
      return _deviceHistoryDao;
    } else {
      synchronized(this) {
        if(_deviceHistoryDao == null) {
          _deviceHistoryDao = new DeviceHistoryDao_Impl(this);
        }
        return _deviceHistoryDao;
      }
    }
  }

  @Override
  public DeviceNotificationDao deviceNotificationDao() {
    // Same lazy creation as the other getters; later calls return the first instance built.
    if (_deviceNotificationDao != null) {
      return _deviceNotificationDao;
    } else {
      synchronized(this) {
        if(_deviceNotificationDao == null) {
          _deviceNotificationDao = new DeviceNotificationDao_Impl(this);
        }
        return _deviceNotificationDao;
      }
    }
  }

}
