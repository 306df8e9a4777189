/*
 * Opens the Room database once per application component through DatabaseFactory. The DAO
 * providers are unscoped, but each one reads from that single database, so every DAO works against
 * the same database.
 */
package br.com.zenmetor.common.di

import android.app.Application

import br.com.zenmetor.common.database.DatabaseFactory
import br.com.zenmetor.common.database.GPSBrasilDatabase
import br.com.zenmetor.common.database.device.DeviceDao
import br.com.zenmetor.common.database.device.DeviceHistoryDao
import br.com.zenmetor.common.database.device.DeviceNotificationDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(application: Application): GPSBrasilDatabase {
        // @Singleton matters here: without it, each DAO request would open a new database
        // instance.
        return DatabaseFactory.newInstance(application)
    }

    @Provides
    fun provideDeviceDao(db: GPSBrasilDatabase): DeviceDao {
        return db.deviceDao()
    }

    @Provides
    fun provideDeviceHistoryDao(db: GPSBrasilDatabase): DeviceHistoryDao {
        return db.deviceHistoryDao()
    }

    @Provides
    fun provideDeviceNotificationDao(db: GPSBrasilDatabase): DeviceNotificationDao {
        return db.deviceNotificationDao()
    }

}
