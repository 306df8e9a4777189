/*
 * Stores and reads vehicle tracking records in a Room database, implementing the abstract
 * DeviceDao methods against one RoomDatabase. Writes take two paths: an insertion adapter binds
 * each Device's 27 fields to positional placeholders, and two shared statements clear the Device
 * and DeviceHistory tables. Each write runs between beginTransaction and endTransaction and is
 * committed only if setTransactionSuccessful is reached. Reads return LiveData whose Callable
 * re-runs the query when a watched table changes, turning SQL NULLs back into Java nulls and
 * building Device, DeviceHistory and DeviceAndHistory objects through their constructors.
 */
package br.com.zenmetor.common.database.device;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method below shares the one database and the three statement helpers that the constructor
 * builds; no other state is kept between calls.
 */
public final class DeviceDao_Impl extends DeviceDao {
  /**
   * Database that runs every statement and transaction here, and that supplies the invalidation
   * tracker behind the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the per-object binding logic; only insertAll uses it.
   */
  private final EntityInsertionAdapter<Device> __insertionAdapterOfDevice;

  /**
   * Reusable statement that empties the Device table; it is borrowed with acquire and handed back
   * with release on every deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement that empties the DeviceHistory table, borrowed and returned the same way by
   * deleteHistory.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteHistory;

  /**
   * Runs no SQL: it only wires the three helpers to the given database, which must be the same
   * database the LiveData queries later track.
   */
  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDevice = new EntityInsertionAdapter<Device>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n matches the n-th column in this list, so bind must use the same numbering;
        // for example, placeholder 7 is latitude. With OR ABORT, a row that breaks a table
        // constraint makes the statement throw, and insertAll's transaction then rolls back the
        // whole batch.
        return "INSERT OR ABORT INTO `Device` (`id`,`plate`,`model`,`lastReport`,`expiration`,`image`,`latitude`,`longitude`,`speed`,`address`,`gpsType`,`satellites`,`antenna`,`battery`,`dataType`,`onOff`,`ignition`,`acc`,`course`,`gpsPassword`,`phone`,`maintenanceInterval`,`vehicleType`,`oil`,`block`,`online`,`localLastReport`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Device value) {
        // getId is bound with no null check, so the id column always gets a number from this
        // adapter.
        stmt.bindLong(1, value.getId());
        if (value.getPlate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlate());
        }
        if (value.getModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModel());
        }
        if (value.getLastReport() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastReport());
        }
        if (value.getExpiration() == null) {
          stmt.bindNull(5);
        } else {
          // A non-null Integer expiration is widened to long for binding; for example, 30 binds as
          // 30L and is read back with getInt.
          stmt.bindLong(5, value.getExpiration());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          // Latitude, longitude and speed bind as doubles; the read methods restore each as a
          // Double, or as null when the column is NULL.
          stmt.bindDouble(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getLongitude());
        }
        if (value.getSpeed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getSpeed());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getGpsType() == null) {
          stmt.bindNull(11);
        } else {
          // gpsType, course, vehicleType and block follow the same Integer-to-long pattern as
          // expiration.
          stmt.bindLong(11, value.getGpsType());
        }
        if (value.getSatellites() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSatellites());
        }
        if (value.getAntenna() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAntenna());
        }
        if (value.getBattery() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBattery());
        }
        if (value.getDataType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDataType());
        }
        if (value.getOnOff() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOnOff());
        }
        if (value.getIgnition() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIgnition());
        }
        if (value.getAcc() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAcc());
        }
        if (value.getCourse() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getCourse());
        }
        if (value.getGpsPassword() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getGpsPassword());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPhone());
        }
        if (value.getMaintenanceInterval() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMaintenanceInterval());
        }
        if (value.getVehicleType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getVehicleType());
        }
        if (value.getOil() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOil());
        }
        if (value.getBlock() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getBlock());
        }
        final int _tmp;
        // online is a primitive boolean stored as an integer: true binds 1 and false binds 0. The
        // read paths map any non-zero value back to true.
        _tmp = value.getOnline() ? 1 : 0;
        stmt.bindLong(26, _tmp);
        if (value.getLocalLastReport() == null) {
          stmt.bindNull(27);
        } else {
          // localLastReport fills the last placeholder, 27, which closes the column list above.
          stmt.bindString(27, value.getLocalLastReport());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every Device row is removed. DeviceHistory rows are left as they
        // are.
        final String _query = "DELETE FROM Device";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties DeviceHistory. Nothing in this class inserts into that table; its rows only come
        // back here through the join in selectAll.
        final String _query = "DELETE FROM DeviceHistory";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Device> devices) {
    // Room check that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDevice.insert(devices);
      // Without this mark, endTransaction rolls back every insert made since beginTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction starts and returned in the finally block
    // only after endTransaction, so it is handed back even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that this call returns is discarded; the method reports nothing
      // to its caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteHistory() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transact, release order as deleteAll, but on the history statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHistory.release(_stmt);
    }
  }

  @Override
  public void updateData(final List<Device> devices) {
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and the finally block rolls everything
      // back before the exception reaches the caller.
      super.updateData(devices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DeviceAndHistory>> selectAll() {
    final String _sql = "SELECT * FROM Device LEFT JOIN DeviceHistory ON Device.id = DeviceHistory.deviceId";
    // The query takes no arguments, so zero placeholders are reserved; this one statement is
    // reused on every re-run of the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both table names are watched, so a write to either invalidates the LiveData and the Callable
    // runs again. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Device","DeviceHistory"}, false, new Callable<List<DeviceAndHistory>>() {
      @Override
      public List<DeviceAndHistory> call() throws Exception {
        // Runs the joined query without a cancellation signal; the cursor is closed in the finally
        // block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once per run. If a named column is missing from
          // the result, this throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlate = CursorUtil.getColumnIndexOrThrow(_cursor, "plate");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfLastReport = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReport");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfGpsType = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsType");
          final int _cursorIndexOfSatellites = CursorUtil.getColumnIndexOrThrow(_cursor, "satellites");
          final int _cursorIndexOfAntenna = CursorUtil.getColumnIndexOrThrow(_cursor, "antenna");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
          final int _cursorIndexOfOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "onOff");
          final int _cursorIndexOfIgnition = CursorUtil.getColumnIndexOrThrow(_cursor, "ignition");
          final int _cursorIndexOfAcc = CursorUtil.getColumnIndexOrThrow(_cursor, "acc");
          final int _cursorIndexOfCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "course");
          final int _cursorIndexOfGpsPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsPassword");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfMaintenanceInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenanceInterval");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
          final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfLocalLastReport = CursorUtil.getColumnIndexOrThrow(_cursor, "localLastReport");
          // The history columns have names of their own (deviceId and the history-prefixed
          // fields), so the joined result can tell them apart from the Device columns of the same
          // meaning.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfHistoryLocalLastReport = CursorUtil.getColumnIndexOrThrow(_cursor, "historyLocalLastReport");
          final int _cursorIndexOfHistoryIgnition = CursorUtil.getColumnIndexOrThrow(_cursor, "historyIgnition");
          final int _cursorIndexOfHistoryOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "historyOnOff");
          // The list is sized to the row count, and one entry is added per cursor row.
          final List<DeviceAndHistory> _result = new ArrayList<DeviceAndHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Device _tmpDevice;
            // The Device is null only when all 27 of its columns are NULL. If any one column has a
            // value, a Device is built, and its NULL columns become Java nulls or, for primitives,
            // default readings.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPlate) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfLastReport) && _cursor.isNull(_cursorIndexOfExpiration) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfGpsType) && _cursor.isNull(_cursorIndexOfSatellites) && _cursor.isNull(_cursorIndexOfAntenna) && _cursor.isNull(_cursorIndexOfBattery) && _cursor.isNull(_cursorIndexOfDataType) && _cursor.isNull(_cursorIndexOfOnOff) && _cursor.isNull(_cursorIndexOfIgnition) && _cursor.isNull(_cursorIndexOfAcc) && _cursor.isNull(_cursorIndexOfCourse) && _cursor.isNull(_cursorIndexOfGpsPassword) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfMaintenanceInterval) && _cursor.isNull(_cursorIndexOfVehicleType) && _cursor.isNull(_cursorIndexOfOil) && _cursor.isNull(_cursorIndexOfBlock) && _cursor.isNull(_cursorIndexOfOnline) && _cursor.isNull(_cursorIndexOfLocalLastReport)) {
              _tmpDevice = null;
            } else {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpPlate;
              // Text columns need no null check, because getString returns null for a NULL column.
              _tmpPlate = _cursor.getString(_cursorIndexOfPlate);
              final String _tmpModel;
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
              final String _tmpLastReport;
              _tmpLastReport = _cursor.getString(_cursorIndexOfLastReport);
              final Integer _tmpExpiration;
              // Integer and Double columns are checked with isNull first, because getInt and
              // getDouble would return 0 for NULL and lose the difference.
              if (_cursor.isNull(_cursorIndexOfExpiration)) {
                _tmpExpiration = null;
              } else {
                _tmpExpiration = _cursor.getInt(_cursorIndexOfExpiration);
              }
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final Double _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              final Double _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              final Double _tmpSpeed;
              if (_cursor.isNull(_cursorIndexOfSpeed)) {
                _tmpSpeed = null;
              } else {
                _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
              }
              final String _tmpAddress;
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              final Integer _tmpGpsType;
              if (_cursor.isNull(_cursorIndexOfGpsType)) {
                _tmpGpsType = null;
              } else {
                _tmpGpsType = _cursor.getInt(_cursorIndexOfGpsType);
              }
              final String _tmpSatellites;
              _tmpSatellites = _cursor.getString(_cursorIndexOfSatellites);
              final String _tmpAntenna;
              _tmpAntenna = _cursor.getString(_cursorIndexOfAntenna);
              final String _tmpBattery;
              _tmpBattery = _cursor.getString(_cursorIndexOfBattery);
              final String _tmpDataType;
              _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
              final String _tmpOnOff;
              _tmpOnOff = _cursor.getString(_cursorIndexOfOnOff);
              final String _tmpIgnition;
              _tmpIgnition = _cursor.getString(_cursorIndexOfIgnition);
              final String _tmpAcc;
              _tmpAcc = _cursor.getString(_cursorIndexOfAcc);
              final Integer _tmpCourse;
              if (_cursor.isNull(_cursorIndexOfCourse)) {
                _tmpCourse = null;
              } else {
                _tmpCourse = _cursor.getInt(_cursorIndexOfCourse);
              }
              final String _tmpGpsPassword;
              _tmpGpsPassword = _cursor.getString(_cursorIndexOfGpsPassword);
              final String _tmpPhone;
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              final String _tmpMaintenanceInterval;
              _tmpMaintenanceInterval = _cursor.getString(_cursorIndexOfMaintenanceInterval);
              final Integer _tmpVehicleType;
              if (_cursor.isNull(_cursorIndexOfVehicleType)) {
                _tmpVehicleType = null;
              } else {
                _tmpVehicleType = _cursor.getInt(_cursorIndexOfVehicleType);
              }
              final String _tmpOil;
              _tmpOil = _cursor.getString(_cursorIndexOfOil);
              final Integer _tmpBlock;
              if (_cursor.isNull(_cursorIndexOfBlock)) {
                _tmpBlock = null;
              } else {
                _tmpBlock = _cursor.getInt(_cursorIndexOfBlock);
              }
              final boolean _tmpOnline;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfOnline);
              // Stored 1 or 0 from the adapter; any non-zero value reads as true.
              _tmpOnline = _tmp != 0;
              final String _tmpLocalLastReport;
              _tmpLocalLastReport = _cursor.getString(_cursorIndexOfLocalLastReport);
              // Constructor arguments follow the same column order as the INSERT list, so adding a
              // column means changing both places.
              _tmpDevice = new Device(_tmpId,_tmpPlate,_tmpModel,_tmpLastReport,_tmpExpiration,_tmpImage,_tmpLatitude,_tmpLongitude,_tmpSpeed,_tmpAddress,_tmpGpsType,_tmpSatellites,_tmpAntenna,_tmpBattery,_tmpDataType,_tmpOnOff,_tmpIgnition,_tmpAcc,_tmpCourse,_tmpGpsPassword,_tmpPhone,_tmpMaintenanceInterval,_tmpVehicleType,_tmpOil,_tmpBlock,_tmpOnline,_tmpLocalLastReport);
            }
            final DeviceHistory _tmpDeviceHistory;
            // History is null when all four of its columns are NULL, which is how the LEFT JOIN
            // shows a device with no history row.
            if (_cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfHistoryLocalLastReport) && _cursor.isNull(_cursorIndexOfHistoryIgnition) && _cursor.isNull(_cursorIndexOfHistoryOnOff)) {
              _tmpDeviceHistory = null;
            } else {
              // Only the history columns are read here; localLastReport, ignition and onOff come
              // from the history-prefixed names, not from the Device columns.
              final int _tmpDeviceId;
              _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
              final String _tmpLocalLastReport;
              _tmpLocalLastReport = _cursor.getString(_cursorIndexOfHistoryLocalLastReport);
              final String _tmpIgnition;
              _tmpIgnition = _cursor.getString(_cursorIndexOfHistoryIgnition);
              final String _tmpOnOff;
              _tmpOnOff = _cursor.getString(_cursorIndexOfHistoryOnOff);
              _tmpDeviceHistory = new DeviceHistory(_tmpDeviceId,_tmpLocalLastReport,_tmpIgnition,_tmpOnOff);
            }
            // One pair is added per row, even when both halves are null.
            _result.add(new DeviceAndHistory(_tmpDevice,_tmpDeviceHistory));
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws, but the pooled statement stays held
          // for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Device> findById(final int deviceId) {
    final String _sql = "SELECT * FROM Device WHERE Device.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id to the single placeholder, index 1 in SQLite's one-based numbering; for
    // example, findById(5) runs the query with id = 5.
    _statement.bindLong(_argIndex, deviceId);
    // The bound argument stays on the statement, so every re-run after an invalidation queries the
    // same id.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Device"}, false, new Callable<Device>() {
      @Override
      public Device call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup mirrors selectAll, minus the four history columns, which this query does
          // not select.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlate = CursorUtil.getColumnIndexOrThrow(_cursor, "plate");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfLastReport = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReport");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfGpsType = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsType");
          final int _cursorIndexOfSatellites = CursorUtil.getColumnIndexOrThrow(_cursor, "satellites");
          final int _cursorIndexOfAntenna = CursorUtil.getColumnIndexOrThrow(_cursor, "antenna");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
          final int _cursorIndexOfOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "onOff");
          final int _cursorIndexOfIgnition = CursorUtil.getColumnIndexOrThrow(_cursor, "ignition");
          final int _cursorIndexOfAcc = CursorUtil.getColumnIndexOrThrow(_cursor, "acc");
          final int _cursorIndexOfCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "course");
          final int _cursorIndexOfGpsPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsPassword");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfMaintenanceInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "maintenanceInterval");
          final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
          final int _cursorIndexOfOil = CursorUtil.getColumnIndexOrThrow(_cursor, "oil");
          final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfLocalLastReport = CursorUtil.getColumnIndexOrThrow(_cursor, "localLastReport");
          final Device _result;
          // Only the first row is read and any further rows are ignored. An empty result leaves
          // _result null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPlate;
            _tmpPlate = _cursor.getString(_cursorIndexOfPlate);
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            final String _tmpLastReport;
            _tmpLastReport = _cursor.getString(_cursorIndexOfLastReport);
            final Integer _tmpExpiration;
            // The same isNull checks as in selectAll keep NULL Integer and Double columns as Java
            // null instead of 0.
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmpExpiration = null;
            } else {
              _tmpExpiration = _cursor.getInt(_cursorIndexOfExpiration);
            }
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final Double _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
            }
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final Integer _tmpGpsType;
            if (_cursor.isNull(_cursorIndexOfGpsType)) {
              _tmpGpsType = null;
            } else {
              _tmpGpsType = _cursor.getInt(_cursorIndexOfGpsType);
            }
            final String _tmpSatellites;
            _tmpSatellites = _cursor.getString(_cursorIndexOfSatellites);
            final String _tmpAntenna;
            _tmpAntenna = _cursor.getString(_cursorIndexOfAntenna);
            final String _tmpBattery;
            _tmpBattery = _cursor.getString(_cursorIndexOfBattery);
            final String _tmpDataType;
            _tmpDataType = _cursor.getString(_cursorIndexOfDataType);
            final String _tmpOnOff;
            _tmpOnOff = _cursor.getString(_cursorIndexOfOnOff);
            final String _tmpIgnition;
            _tmpIgnition = _cursor.getString(_cursorIndexOfIgnition);
            final String _tmpAcc;
            _tmpAcc = _cursor.getString(_cursorIndexOfAcc);
            final Integer _tmpCourse;
            if (_cursor.isNull(_cursorIndexOfCourse)) {
              _tmpCourse = null;
            } else {
              _tmpCourse = _cursor.getInt(_cursorIndexOfCourse);
            }
            final String _tmpGpsPassword;
            _tmpGpsPassword = _cursor.getString(_cursorIndexOfGpsPassword);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpMaintenanceInterval;
            _tmpMaintenanceInterval = _cursor.getString(_cursorIndexOfMaintenanceInterval);
            final Integer _tmpVehicleType;
            if (_cursor.isNull(_cursorIndexOfVehicleType)) {
              _tmpVehicleType = null;
            } else {
              _tmpVehicleType = _cursor.getInt(_cursorIndexOfVehicleType);
            }
            final String _tmpOil;
            _tmpOil = _cursor.getString(_cursorIndexOfOil);
            final Integer _tmpBlock;
            if (_cursor.isNull(_cursorIndexOfBlock)) {
              _tmpBlock = null;
            } else {
              _tmpBlock = _cursor.getInt(_cursorIndexOfBlock);
            }
            final boolean _tmpOnline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOnline);
            // Non-zero means online, matching the 1 or 0 that the adapter stores.
            _tmpOnline = _tmp != 0;
            final String _tmpLocalLastReport;
            _tmpLocalLastReport = _cursor.getString(_cursorIndexOfLocalLastReport);
            // Built in the same argument order as in selectAll; both mappings must change together
            // with the column list.
            _result = new Device(_tmpId,_tmpPlate,_tmpModel,_tmpLastReport,_tmpExpiration,_tmpImage,_tmpLatitude,_tmpLongitude,_tmpSpeed,_tmpAddress,_tmpGpsType,_tmpSatellites,_tmpAntenna,_tmpBattery,_tmpDataType,_tmpOnOff,_tmpIgnition,_tmpAcc,_tmpCourse,_tmpGpsPassword,_tmpPhone,_tmpMaintenanceInterval,_tmpVehicleType,_tmpOil,_tmpBlock,_tmpOnline,_tmpLocalLastReport);
          } else {
            // For example, after deleteAll the LiveData re-runs and emits null for every watched
            // id.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed here on every path, while the statement is kept for later
          // re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
