/*
 * Data access for the device_notifications table: it inserts a batch of rows, observes the rows as
 * LiveData, and clears the whole table.
 */
package br.com.zenmetor.common.database.device

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class DeviceNotificationDao {

    @Insert
    abstract fun insert(notifications: List<DeviceNotification>)

    @Transaction
    @Query("select * from device_notifications group by deviceUid")
    abstract fun findAll(): LiveData<List<DeviceAndHistory>>

    @Query("delete from device_notifications")
    abstract fun clear()

}
