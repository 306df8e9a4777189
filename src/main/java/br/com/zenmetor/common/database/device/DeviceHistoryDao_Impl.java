/*
 * Persists DeviceHistory rows through Room and reads every one of them back. The constructor
 * builds one insertion adapter that owns the INSERT statement and its binding. insert runs that
 * adapter over a whole list inside one transaction. findAll maps each table row back into a
 * DeviceHistory using the same four columns.
 */
package br.com.zenmetor.common.database.device;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceHistoryDao_Impl extends DeviceHistoryDao {
  private final RoomDatabase __db;

  // Built once per DAO and shared by every insert call; it compiles the statement below and calls
  // bind once per entity.
  private final EntityInsertionAdapter<DeviceHistory> __insertionAdapterOfDeviceHistory;

  public DeviceHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceHistory = new EntityInsertionAdapter<DeviceHistory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row clashing on a unique or primary key is deleted and the new one
        // written, so re-inserting an existing key overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `DeviceHistory` (`deviceId`,`historyLocalLastReport`,`historyIgnition`,`historyOnOff`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceHistory value) {
        // Placeholders are 1-based and follow the column list above; null strings are bound as SQL
        // NULL because bindString takes no null.
        stmt.bindLong(1, value.getDeviceId());
        if (value.getHistoryLocalLastReport() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHistoryLocalLastReport());
        }
        if (value.getHistoryIgnition() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHistoryIgnition());
        }
        if (value.getHistoryOnOff() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHistoryOnOff());
        }
      }
    };
  }

  @Override
  public void insert(List<DeviceHistory> deviceHistory) {
    __db.assertNotSuspendingTransaction();
    // One transaction per list: if any row throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back every row of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceHistory.insert(deviceHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DeviceHistory> findAll() {
    final String _sql = "SELECT * FROM DeviceHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfHistoryLocalLastReport = CursorUtil.getColumnIndexOrThrow(_cursor, "historyLocalLastReport");
      final int _cursorIndexOfHistoryIgnition = CursorUtil.getColumnIndexOrThrow(_cursor, "historyIgnition");
      final int _cursorIndexOfHistoryOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "historyOnOff");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<DeviceHistory> _result = new ArrayList<DeviceHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpDeviceId;
        _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        final String _tmpHistoryLocalLastReport;
        // getString returns null for a NULL column, so optional fields come back as they were
        // bound.
        _tmpHistoryLocalLastReport = _cursor.getString(_cursorIndexOfHistoryLocalLastReport);
        final String _tmpHistoryIgnition;
        _tmpHistoryIgnition = _cursor.getString(_cursorIndexOfHistoryIgnition);
        final String _tmpHistoryOnOff;
        _tmpHistoryOnOff = _cursor.getString(_cursorIndexOfHistoryOnOff);
        _result.add(new DeviceHistory(_tmpDeviceId,_tmpHistoryLocalLastReport,_tmpHistoryIgnition,_tmpHistoryOnOff));
      }
      return _result;
    } finally {
      // Runs even if a column lookup throws, so the cursor is closed and the pooled query
      // returned.
      _cursor.close();
      _statement.release();
    }
  }
}
