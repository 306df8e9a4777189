/*
 * Supplies ViewModelProvider with a DeviceListViewModel built from the four dependencies it holds.
 */
package br.com.zenmetor.devices.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.zenmetor.common.authentication.AuthenticationManager
import br.com.zenmetor.common.database.device.DeviceDao
import br.com.zenmetor.common.database.device.DeviceNotificationDao
import br.com.zenmetor.devices.domain.DeviceManager

class DeviceListViewModelFactory(
    private val deviceDao: DeviceDao,
    private val deviceManager: DeviceManager,
    private val authenticationManager: AuthenticationManager,
    private val deviceNotificationDao: DeviceNotificationDao
) : ViewModelProvider.Factory {

    /**
     * Returns a DeviceListViewModel whatever modelClass asks for; note the constructor takes the
     * notification DAO second, unlike this class.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        DeviceListViewModel(
            deviceDao,
            deviceNotificationDao,
            deviceManager,
            authenticationManager
        ) as T
}
