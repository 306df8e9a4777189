/*
 * Dagger module that supplies the history view model to DeviceHistoryActivity. A factory is built
 * around the notification DAO, and ViewModelProviders scoped to the activity uses that factory. As
 * a result, the activity gets one view model instance that survives its recreation, rather than a
 * new one per injection.
 */
package br.com.zenmetor.history

import androidx.lifecycle.ViewModelProviders
import br.com.zenmetor.common.database.device.DeviceNotificationDao
import dagger.Module
import dagger.Provides

@Module
class DeviceHistoryModule {

    @Provides
    fun provideDeviceHistoryViewModelFactory(deviceNotificationDao: DeviceNotificationDao):
            DeviceHistoryViewModelFactory =
        DeviceHistoryViewModelFactory(
            deviceNotificationDao
        )


    @Provides
    fun provideDeviceHistoryViewModel(
        deviceHistoryActivity: DeviceHistoryActivity,
        deviceHistoryViewModelFactory: DeviceHistoryViewModelFactory
    ): DeviceHistoryViewModel =
        ViewModelProviders.of(deviceHistoryActivity, deviceHistoryViewModelFactory).get(
            DeviceHistoryViewModel::class.java
        )
}
