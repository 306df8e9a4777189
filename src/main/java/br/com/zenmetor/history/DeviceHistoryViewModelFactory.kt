/*
 * Builds a DeviceHistoryViewModel around the given DeviceNotificationDao for any requested class,
 * since create never checks modelClass.
 */
package br.com.zenmetor.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import br.com.zenmetor.common.database.device.DeviceNotificationDao

class DeviceHistoryViewModelFactory(private val deviceNotificationDao: DeviceNotificationDao) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return DeviceHistoryViewModel(deviceNotificationDao) as T
    }
}
