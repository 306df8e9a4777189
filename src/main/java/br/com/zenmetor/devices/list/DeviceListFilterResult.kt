/*
 * Holds a device list together with the all, online or offline filter applied to it.
 */
package br.com.zenmetor.devices.list

import br.com.zenmetor.common.database.device.DeviceAndHistory

data class DeviceListFilterResult(
    val filterType: FilterType,
    val devices: List<DeviceAndHistory>
) {

    enum class FilterType {
        ALL,
        ONLINE,
        OFFLINE
    }
}
