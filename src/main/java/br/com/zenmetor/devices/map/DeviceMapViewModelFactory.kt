/*
 * Lets ViewModelProvider construct DeviceMapViewModel with the four dependencies supplied by the
 * module.
 */
package br.com.zenmetor.devices.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.zenmetor.common.api.MainApi
import br.com.zenmetor.common.database.device.DeviceDao
import br.com.zenmetor.devices.map.command.SmsApi
import br.com.zenmetor.devices.map.route.RouteManager

class DeviceMapViewModelFactory(private val deviceDao: DeviceDao, private val mainApi: MainApi,
                                private val smsApi: SmsApi, private val routeManager: RouteManager) :
    ViewModelProvider.Factory {
    /**
     * A DeviceMapViewModel is returned whatever modelClass is requested, so the cast holds only
     * when that class is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DeviceMapViewModel(deviceDao, mainApi, smsApi, routeManager) as T
}
