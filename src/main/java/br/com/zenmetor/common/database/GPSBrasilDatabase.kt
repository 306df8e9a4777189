/*
 * Declares the Room database over the device, history and notification tables; Room generates the
 * DAO implementations that the three accessors return.
 */
package br.com.zenmetor.common.database

import androidx.room.Database
import androidx.room.RoomDatabase
import br.com.zenmetor.common.database.device.DeviceDao
import br.com.zenmetor.common.database.device.Device
import br.com.zenmetor.common.database.device.DeviceHistoryDao
import br.com.zenmetor.common.database.device.DeviceHistory
import br.com.zenmetor.common.database.device.DeviceNotificationDao
import br.com.zenmetor.common.database.device.DeviceNotification

/**
 * Raising the version without a migration clears all three tables, because the factory enables
 * destructive fallback.
 */
@Database(entities = [
    Device::class,
    DeviceHistory::class,
    DeviceNotification::class], version = 5)
abstract class GPSBrasilDatabase : RoomDatabase() {

    abstract fun deviceDao(): DeviceDao

    abstract fun deviceHistoryDao(): DeviceHistoryDao

    abstract fun deviceNotificationDao(): DeviceNotificationDao
}
