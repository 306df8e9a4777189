/*
 * Provides the device list view model to Dagger. It first builds DeviceListViewModelFactory from
 * four injected dependencies. It then asks ViewModelProviders for a DeviceListViewModel that
 * belongs to the fragment's host activity.
 */
package br.com.zenmetor.devices.list

import androidx.lifecycle.ViewModelProviders
import br.com.zenmetor.common.authentication.AuthenticationManager
import br.com.zenmetor.common.database.device.DeviceDao
import br.com.zenmetor.common.database.device.DeviceNotificationDao
import br.com.zenmetor.devices.domain.DeviceManager
import dagger.Module
import dagger.Provides

@Module
class DeviceListModule {

    @Provides
    internal fun provideDeviceListViewModelFactory(
        deviceDao: DeviceDao,
        deviceManager: DeviceManager,
        authenticationManager: AuthenticationManager,
        deviceNotificationDao: DeviceNotificationDao
    ): DeviceListViewModelFactory {
        return DeviceListViewModelFactory(
            deviceDao,
            deviceManager,
            authenticationManager,
            deviceNotificationDao
        )
    }

    @Provides
    internal fun provideDeviceListViewModel(
        deviceListFragment: DeviceListFragment,
        deviceListViewModelFactory: DeviceListViewModelFactory
    ): DeviceListViewModel {
        // The view model is scoped to the activity rather than the fragment. As a result, it
        // outlives the fragment's view, and any fragment in that activity resolving it gets the
        // same instance.
        return ViewModelProviders.of(
            deviceListFragment.requireActivity(),
            deviceListViewModelFactory
        )
            .get(DeviceListViewModel::class.java)
    }
}
