package br.com.zenmetor.common.database

import androidx.room.Database
import androidx.room.RoomDatabase
import br.com.zenmetor.common.database.device.DeviceDao
import br.com.zenmetor.common.database.device.DeviceEntity
import br.com.zenmetor.common.database.device.DeviceHistoryDao
import br.com.zenmetor.common.database.device.DeviceHistoryEntity
import br.com.zenmetor.common.database.device.DeviceNotificationDao
import br.com.zenmetor.common.database.device.DeviceNotificationEntity

/**
 * Raise version whenever any listed entity changes; with the destructive fallback, that change
 * clears the data.
 */
@Database(entities = [
    DeviceEntity::class,
    DeviceHistoryEntity::class,
    DeviceNotificationEntity::class], version = 5)
/**
 * Room generates the implementation; each abstract dao method returns that table's access object.
 */
abstract class GPSBrasilDatabase : RoomDatabase() {

    abstract fun deviceDao(): DeviceDao

    abstract fun deviceHistoryDao(): DeviceHistoryDao

    abstract fun deviceNotificationDao(): DeviceNotificationDao
}
