/*
 * Exposes the DAO's full device history as LiveData and clears it off the caller's thread.
 */
package br.com.zenmetor.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import br.com.zenmetor.common.database.device.DeviceAndHistory
import br.com.zenmetor.common.database.device.DeviceNotificationDao
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeviceHistoryViewModel(private val deviceNotificationDao: DeviceNotificationDao) : ViewModel() {

    /**
     * The DAO query is made once, on first access, and the same LiveData is returned afterwards.
     */
    val historyResult: LiveData<List<DeviceAndHistory>> by lazy {
        deviceNotificationDao.findAll()
    }

    fun clearHistory() {
        // GlobalScope is not tied to this view model, so the clear keeps running even if the view
        // model is cleared first.
        GlobalScope.launch {
            deviceNotificationDao.clear()
        }
    }
}
