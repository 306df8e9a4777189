/*
 * Stores device notifications, each carrying an embedded device snapshot spread over its own
 * columns, and exposes them joined with stored device history as observable data. insert writes a
 * list in one transaction through a reusable insertion adapter, and clear deletes all
 * notifications through a shared prepared statement. findAll returns LiveData whose query reruns
 * whenever DeviceNotification or DeviceHistory changes. The binding in the adapter and the row
 * mapping in findAll must agree on column names and on null conventions, since a device is read
 * back as null only when all its columns are NULL.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceNotificationDao_Impl extends DeviceNotificationDao {
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insert call.
  private final EntityInsertionAdapter<DeviceNotification> __insertionAdapterOfDeviceNotification;

  // Compiled DELETE shared across clear calls; each use must acquire it and release it afterwards
  // so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public DeviceNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceNotification = new EntityInsertionAdapter<DeviceNotification>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound notificationId of 0 into NULL; any other value is stored
        // unchanged. OR ABORT makes a constraint clash throw instead of overwriting, which rolls
        // back the whole insert call.
        return "INSERT OR ABORT INTO `DeviceNotification` (`notificationId`,`ticker`,`title`,`text`,`id`,`plate`,`model`,`lastReport`,`expiration`,`image`,`latitude`,`longitude`,`speed`,`address`,`gpsType`,`satellites`,`antenna`,`battery`,`dataType`,`onOff`,`ignition`,`acc`,`course`,`gpsPassword`,`phone`,`maintenanceInterval`,`vehicleType`,`oil`,`block`,`online`,`localLastReport`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceNotification value) {
        // Slots 1 to 4 hold the notification's own fields and slots 5 to 31 the device columns in
        // the order of the column list, so a new device field needs the SQL, this bind and the
        // findAll mapping changed together.
        stmt.bindLong(1, value.getNotificationId());
        if (value.getTicker() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTicker());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        // Device fields are written only when a device is attached; otherwise the else branch
        // binds NULL to every device slot.
        final Device _tmpDevice = value.getDevice();
        if (_tmpDevice != null) {
          stmt.bindLong(5, _tmpDevice.getId());
          if (_tmpDevice.getPlate() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpDevice.getPlate());
          }
          if (_tmpDevice.getModel() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpDevice.getModel());
          }
          if (_tmpDevice.getLastReport() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpDevice.getLastReport());
          }
          // Boxed numbers such as expiration, gpsType, course, vehicleType and block, and the
          // doubles latitude, longitude and speed, are null-checked first so a missing value stays
          // NULL instead of becoming 0.
          if (_tmpDevice.getExpiration() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpDevice.getExpiration());
          }
          if (_tmpDevice.getImage() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpDevice.getImage());
          }
          if (_tmpDevice.getLatitude() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindDouble(11, _tmpDevice.getLatitude());
          }
          if (_tmpDevice.getLongitude() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindDouble(12, _tmpDevice.getLongitude());
          }
          if (_tmpDevice.getSpeed() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindDouble(13, _tmpDevice.getSpeed());
          }
          if (_tmpDevice.getAddress() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpDevice.getAddress());
          }
          if (_tmpDevice.getGpsType() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpDevice.getGpsType());
          }
          if (_tmpDevice.getSatellites() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpDevice.getSatellites());
          }
          if (_tmpDevice.getAntenna() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpDevice.getAntenna());
          }
          if (_tmpDevice.getBattery() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpDevice.getBattery());
          }
          if (_tmpDevice.getDataType() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpDevice.getDataType());
          }
          if (_tmpDevice.getOnOff() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpDevice.getOnOff());
          }
          if (_tmpDevice.getIgnition() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpDevice.getIgnition());
          }
          if (_tmpDevice.getAcc() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDevice.getAcc());
          }
          if (_tmpDevice.getCourse() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmpDevice.getCourse());
          }
          if (_tmpDevice.getGpsPassword() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpDevice.getGpsPassword());
          }
          if (_tmpDevice.getPhone() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpDevice.getPhone());
          }
          if (_tmpDevice.getMaintenanceInterval() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpDevice.getMaintenanceInterval());
          }
          if (_tmpDevice.getVehicleType() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpDevice.getVehicleType());
          }
          if (_tmpDevice.getOil() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpDevice.getOil());
          }
          if (_tmpDevice.getBlock() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmpDevice.getBlock());
          }
          final int _tmp;
          // online is converted to 1 or 0, so with a device attached slot 30 is never NULL;
          // findAll relies on this to tell a present device from an absent one.
          _tmp = _tmpDevice.getOnline() ? 1 : 0;
          stmt.bindLong(30, _tmp);
          if (_tmpDevice.getLocalLastReport() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpDevice.getLocalLastReport());
          }
        } else {
          // No device: all 27 device slots are NULL, online included, which is exactly the pattern
          // findAll reads back as a null device.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every notification row; DeviceHistory rows are left in place.
        final String _query = "DELETE FROM DeviceNotification";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<DeviceNotification> deviceNotifications) {
    // The list commits as a whole: an ABORT conflict on any row skips setTransactionSuccessful,
    // and endTransaction rolls back rows already inserted in this call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceNotification.insert(deviceNotifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DeviceAndHistory>> findAll() {
    // LEFT JOIN keeps notifications that have no history, with their history columns NULL; a
    // notification matching several history rows yields one result per match.
    final String _sql = "SELECT * FROM DeviceNotification LEFT JOIN DeviceHistory ON DeviceNotification.id = DeviceHistory.deviceId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns whenever the invalidation tracker reports a write to either listed table
    // while the LiveData is observed; false means the query is not wrapped in a transaction. The
    // statement is kept for all reruns, not released after each one.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DeviceNotification","DeviceHistory"}, false, new Callable<List<DeviceAndHistory>>() {
      @Override
      public List<DeviceAndHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are resolved by name once per run; a missing column throws rather than
          // reading the wrong field. notificationId, ticker, title and text are in the cursor but
          // not mapped into the result.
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
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfHistoryLocalLastReport = CursorUtil.getColumnIndexOrThrow(_cursor, "historyLocalLastReport");
          final int _cursorIndexOfHistoryIgnition = CursorUtil.getColumnIndexOrThrow(_cursor, "historyIgnition");
          final int _cursorIndexOfHistoryOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "historyOnOff");
          // Sized to the row count; no notifications give an empty list.
          final List<DeviceAndHistory> _result = new ArrayList<DeviceAndHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Device _tmpDevice;
            // The device counts as absent only when all 27 device columns are NULL. Because insert
            // writes online as 0 or 1 whenever a device exists, a stored device whose optional
            // fields are all null still has online set and is rebuilt, not dropped.
            final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPlate) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfLastReport) && _cursor.isNull(_cursorIndexOfExpiration) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfGpsType) && _cursor.isNull(_cursorIndexOfSatellites) && _cursor.isNull(_cursorIndexOfAntenna) && _cursor.isNull(_cursorIndexOfBattery) && _cursor.isNull(_cursorIndexOfDataType) && _cursor.isNull(_cursorIndexOfOnOff) && _cursor.isNull(_cursorIndexOfIgnition) && _cursor.isNull(_cursorIndexOfAcc) && _cursor.isNull(_cursorIndexOfCourse) && _cursor.isNull(_cursorIndexOfGpsPassword) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfMaintenanceInterval) && _cursor.isNull(_cursorIndexOfVehicleType) && _cursor.isNull(_cursorIndexOfOil) && _cursor.isNull(_cursorIndexOfBlock) && _cursor.isNull(_cursorIndexOfOnline) && _cursor.isNull(_cursorIndexOfLocalLastReport);
            if (_tmpIsNull) {
              _tmpDevice = null;
            } else {
              // getString yields null for NULL, so string fields need no check; numeric fields
              // below are tested with isNull first because getInt and getDouble return a
              // primitive, so a NULL speed could not otherwise be told from 0.0.
              final String _tmpLastReport;
              _tmpLastReport = _cursor.getString(_cursorIndexOfLastReport);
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
              // Stored as an integer: 0 reads as false and any nonzero value as true.
              _tmp = _cursor.getInt(_cursorIndexOfOnline);
              _tmpOnline = _tmp != 0;
              final String _tmpLocalLastReport;
              _tmpLocalLastReport = _cursor.getString(_cursorIndexOfLocalLastReport);
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpPlate;
              _tmpPlate = _cursor.getString(_cursorIndexOfPlate);
              final String _tmpModel;
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
              final Integer _tmpExpiration;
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
              // Arguments follow the Device constructor's parameter order, not the order the
              // columns were read in above.
              _tmpDevice = new Device(_tmpId,_tmpPlate,_tmpModel,_tmpLastReport,_tmpExpiration,_tmpImage,_tmpLatitude,_tmpLongitude,_tmpSpeed,_tmpAddress,_tmpGpsType,_tmpSatellites,_tmpAntenna,_tmpBattery,_tmpDataType,_tmpOnOff,_tmpIgnition,_tmpAcc,_tmpCourse,_tmpGpsPassword,_tmpPhone,_tmpMaintenanceInterval,_tmpVehicleType,_tmpOil,_tmpBlock,_tmpOnline,_tmpLocalLastReport);
            }
            final DeviceHistory _tmpHistory;
            // History is null when the LEFT JOIN found no match, which leaves all four history
            // columns NULL; a matched row always has a non-null deviceId, since the join compares
            // it for equality with the notification's id.
            final boolean _tmpIsNull_1 = _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfHistoryLocalLastReport) && _cursor.isNull(_cursorIndexOfHistoryIgnition) && _cursor.isNull(_cursorIndexOfHistoryOnOff);
            if (_tmpIsNull_1) {
              _tmpHistory = null;
            } else {
              final int _tmpDeviceId;
              _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
              final String _tmpHistoryLocalLastReport;
              _tmpHistoryLocalLastReport = _cursor.getString(_cursorIndexOfHistoryLocalLastReport);
              final String _tmpHistoryIgnition;
              _tmpHistoryIgnition = _cursor.getString(_cursorIndexOfHistoryIgnition);
              final String _tmpHistoryOnOff;
              _tmpHistoryOnOff = _cursor.getString(_cursorIndexOfHistoryOnOff);
              _tmpHistory = new DeviceHistory(_tmpDeviceId,_tmpHistoryLocalLastReport,_tmpHistoryIgnition,_tmpHistoryOnOff);
            }
            // Device and history are nullable on their own; a notification stored without a device
            // still gives an entry, and its history is null as well because a NULL id matches no
            // deviceId.
            _result.add(new DeviceAndHistory(_tmpDevice,_tmpHistory));
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query statement stays alive for later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once this callable is garbage collected, which can happen only
        // after the LiveData holding it is no longer referenced.
        _statement.release();
      }
    });
  }
}
