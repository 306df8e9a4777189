/*
 * Wires the device list screen for Dagger. It first builds a DeviceListViewModelFactory from four
 * injected dependencies, then uses that factory to get the DeviceListViewModel scoped to
 * DevicesActivity.
 */
package br.com.zenmetor.devices.list

import androidx.lifecycle.ViewModelProviders
import br.com.zenmetor.common.authentication.AuthenticationManager
import br.com.zenmetor.common.database.device.DeviceDao
import br.com.zenmetor.common.database.device.DeviceNotificationDao
import br.com.zenmetor.devices.DevicesActivity
import br.com.zenmetor.devices.domain.DeviceManager
import dagger.Module
import dagger.Provides

@Module
class DeviceListActivityModule {

    @Provides
    internal fun provideDeviceListViewModelFactory(
        deviceDao: DeviceDao,
        deviceManager: DeviceManager,
        authenticationManager: AuthenticationManager,
        deviceNotificationDao: DeviceNotificationDao
    ): DeviceListViewModelFactory {
        return DeviceListViewModelFactory(deviceDao, deviceManager, authenticationManager, deviceNotificationDao)
    }

    @Provides
    internal fun provideDeviceListViewModel(
        deviceActivity: DevicesActivity,
        deviceListViewModelFactory: DeviceListViewModelFactory
    ): DeviceListViewModel {
        // ViewModelProviders keeps the view model in the activity's store, so each request for the
        // same activity, including after a configuration change, returns the existing instance;
        // the factory runs only when none exists yet.
        return ViewModelProviders.of(deviceActivity, deviceListViewModelFactory).get(DeviceListViewModel::class.java)
    }
}
