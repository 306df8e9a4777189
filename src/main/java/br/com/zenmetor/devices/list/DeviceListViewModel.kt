/*
 * Keeps a filtered, model-sorted list of stored devices for a device list screen and handles
 * refresh and logout. Rows from deviceDao feed devicesResult through invalidateData, and each
 * emission is filtered on a background coroutine by filterType and searchQuery, then posted.
 * Setting either property re-attaches the source so the current rows are filtered again. Logout
 * clears stored data and authentication before signalling logoutLiveData.
 */
package br.com.zenmetor.devices.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.zenmetor.common.authentication.AuthenticationManager
import br.com.zenmetor.common.database.device.DeviceAndHistory
import br.com.zenmetor.common.database.device.DeviceDao
import br.com.zenmetor.common.database.device.DeviceNotificationDao
import br.com.zenmetor.devices.domain.DeviceManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DeviceListViewModel(
    private val deviceDao: DeviceDao,
    private val deviceNotificationDao: DeviceNotificationDao,
    private val deviceManager: DeviceManager,
    private val authenticationManager: AuthenticationManager
) : ViewModel() {

    private var currentFilterJob: Job? = null

    /**
     * The initial value does not go through the setter; init calls invalidateData itself.
     */
    var filterType: DeviceListFilterResult.FilterType = DeviceListFilterResult.FilterType.ALL
        set(value) {
            field = value
            invalidateData()
        }
    var searchQuery: String? = null
        set(value) {
            field = value
            invalidateData()
        }

    val devicesResult = MediatorLiveData<DeviceListFilterResult>()
    val deviceHistoryClickLiveData by lazy {
        MutableLiveData<DeviceAndHistory>()
    }
    val logoutLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    private val dbLiveData: LiveData<List<DeviceAndHistory>> by lazy {
        deviceDao.selectAll()
    }

    init {
        invalidateData()
    }

    /**
     * Removing before adding is needed because MediatorLiveData throws if a source is added again
     * with a different observer; the re-added source then gets the latest rows again, so a filter
     * change re-filters without a new database emission.
     */
    private fun invalidateData() = devicesResult.removeSource(dbLiveData).also {
        devicesResult.addSource(dbLiveData) {
            filterAndPost(searchQuery, it)
        }
    }

    private fun filterAndPost(query: String?, devices: List<DeviceAndHistory>) {
        // Cancels the previous filter so a slower older run cannot post after a newer one; the
        // filter never suspends, so a cancelled run checks before it posts.
        currentFilterJob?.cancel()
        currentFilterJob = GlobalScope.launch {
            val filteredList = filter(query, devices)
            // filterType is read when the coroutine runs, not when filterAndPost was called.
            val result = DeviceListFilterResult(filterType, filteredList)
            if (isActive) devicesResult.postValue(result)
        }
    }

    /**
     * Example: ONLINE with query "ab" over "Xab" online, "abc" offline and "AB1" online keeps
     * "Xab" and "AB1", sorted to "AB1", "Xab". A null query skips the text match.
     */
    private fun filter(query: String?, devices: List<DeviceAndHistory>): List<DeviceAndHistory> {
        var filteredDevices = devices

        when (filterType) {
            DeviceListFilterResult.FilterType.ALL -> {
            } // Do nothing
            DeviceListFilterResult.FilterType.ONLINE -> filteredDevices =
                filteredDevices.filter { it.device.online }
            DeviceListFilterResult.FilterType.OFFLINE -> filteredDevices =
                filteredDevices.filter { !it.device.online }
        }

        query?.let {
            filteredDevices = filteredDevices.filter {
                it.device.model.contains(query, ignoreCase = true)
            }
        }

        return filteredDevices.sortedBy { it.device.model }
    }

    /**
     * Only starts the device manager; the list changes only through new emissions of dbLiveData.
     */
    fun refresh() {
        deviceManager.start()
    }

    fun logout() {
        // The steps run in order, so true is posted only after notifications, history, devices and
        // authentication are all cleared.
        GlobalScope.launch {
            deviceNotificationDao.clear()
            deviceDao.deleteHistory()
            deviceDao.deleteAll()
            authenticationManager.clearAuthentication()
            logoutLiveData.postValue(true)
        }
    }
}
