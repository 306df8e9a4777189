/*
 * Pins the display rules of DeviceAndHistory and Device. Ignition, antenna, battery and satellite
 * each become a pair of drawable and text, or null when nothing is shown. Whether a value is shown
 * and how it is read depends mostly on gpsType. The last test writes three devices into a database
 * from DatabaseFactory and drives DeviceListViewModel through filterType and searchQuery. It waits
 * on devicesResult, whose emissions carry their filter type, until the expected one arrives.
 */
package br.com.zenmetor.devices.list

import br.com.zenmetor.AppGraph
import br.com.zenmetor.R
import br.com.zenmetor.awaitValue
import br.com.zenmetor.common.database.DatabaseFactory
import br.com.zenmetor.common.database.device.Device
import br.com.zenmetor.common.database.device.DeviceAndHistory
import br.com.zenmetor.common.database.device.DeviceHistory
import br.com.zenmetor.devices.list.DeviceListFilterResult.FilterType
import br.com.zenmetor.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceListRulesTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Adds a history row only when a report time is given, because for gpsType 1 that report can
     * turn ignition off.
     */
    private fun ignition(device: Device, historyReport: String? = null) =
        DeviceAndHistory(device, historyReport?.let { DeviceHistory(device.id, it, null, null) }).ignitionComponents

    @Test
    fun ignitionFollowsGpsType() {
        val on = R.drawable.ic_ignition_on to R.string.device_list_item_on
        val off = R.drawable.ic_ignition_off to R.string.device_list_item_off
        assertEquals(on, ignition(Device(gpsType = 1, onOff = "1", speed = 10.0)))
        assertEquals(off, ignition(Device(gpsType = 1, onOff = "0", speed = 0.0)))
        // onOff 1 does not decide alone: at zero speed with a history report from 2000, the result
        // is off.
        assertEquals(off, ignition(Device(gpsType = 1, onOff = "1", speed = 0.0), "2000-01-01 00:00:00"))
        // A null onOff falls back on a speed of 40 and reads as on, while the unknown value "3"
        // gives null.
        assertEquals(on, ignition(Device(gpsType = 1, onOff = null, speed = 40.0)))
        assertNull(ignition(Device(gpsType = 1, onOff = "3", speed = 40.0)))
        // gpsType 17 reads acc and 13 reads ignition; an empty ignition on gpsType 15, and gpsType
        // 22, give no icon.
        assertEquals(on, ignition(Device(gpsType = 17, acc = "true")))
        assertEquals(off, ignition(Device(gpsType = 13, ignition = "0")))
        assertNull(ignition(Device(gpsType = 15, ignition = "")))
        assertNull(ignition(Device(gpsType = 22, onOff = "1")))
    }

    @Test
    fun antennaBatteryAndSatelliteBands() {
        // For gpsType 1 the oil value replaces the antenna reading. Otherwise the GSM value picks
        // a band: 3 gives the 25 icon and 31 the 100 icon. 0 gives the 0 icon with no text, or
        // nothing at all when satellites are present.
        assertEquals(R.drawable.ic_oil to "12%", Device(gpsType = 1, oil = "12%", antenna = "9").antennaComponents)
        assertEquals(R.drawable.ic_satellite_25 to "3 GSM", Device(antenna = "3").antennaComponents)
        assertEquals(R.drawable.ic_satellite_100 to "31 GSM", Device(antenna = "31").antennaComponents)
        assertEquals(R.drawable.ic_satellite_0 to null, Device(antenna = "0").antennaComponents)
        assertNull(Device(antenna = "0", satellites = "5").antennaComponents)

        // The battery reading depends on gpsType. For 22 the raw number is shown as a float
        // percentage (80 gives 80.0%), and for 17 a value of 1200 gives 25%. For 19 the value is a
        // voltage: 3.85 gives 50% and 4.15 gives 75%, while 3.2 and null give nothing. gpsType 1
        // shows no battery.
        assertEquals(R.drawable.ic_bat_75 to "80.0%", Device(gpsType = 22, battery = "80").batteryComponents)
        assertEquals(R.drawable.ic_bat_25 to "25%", Device(gpsType = 17, battery = "1200").batteryComponents)
        assertEquals(R.drawable.ic_bat_50 to "50%", Device(gpsType = 19, battery = "3.85").batteryComponents)
        assertNull(Device(gpsType = 19, battery = "3.2").batteryComponents)
        assertEquals(R.drawable.ic_bat_75 to "75%", Device(gpsType = 19, battery = "4.15").batteryComponents)
        assertNull(Device(gpsType = 19, battery = null).batteryComponents)
        assertNull(Device(gpsType = 1, battery = "80").batteryComponents)

        // An empty dataType shows the speed alert and "sos" the request for help. A null dataType
        // falls back on the satellite count, and an unknown type with a non-numeric count gives
        // null.
        assertEquals(R.drawable.ic_speed_alert to "Alerta de velocidade", Device(dataType = "").satelliteComponents(context))
        assertEquals(R.drawable.ic_alarm_on to "Pedido de socorro", Device(dataType = "sos").satelliteComponents(context))
        assertEquals(R.drawable.ic_satellite_50 to "7 GPS", Device(dataType = null, satellites = "7").satelliteComponents(context))
        assertNull(Device(dataType = "other", satellites = "x").satelliteComponents(context))
    }

    @Test
    fun filterAndSearchNarrowTheSortedList() {
        val db = DatabaseFactory.newInstance(context)
        offMainThread {
            db.deviceDao().updateData(listOf(Device(1, model = "VW Gol", online = true), Device(2, model = "Fiat Uno", online = false),
                Device(3, model = "Gol Quadrado", online = false)))
        }
        val viewModel = DeviceListViewModel(db.deviceDao(), db.deviceNotificationDao(), AppGraph().service.deviceManager,
            br.com.zenmetor.common.authentication.AuthenticationManager(context))
        // Waits for an emission with the requested filter and at least one device, skipping the
        // empty result from before the query lands.
        fun shown(type: FilterType) = viewModel.devicesResult.awaitValue { it.filterType == type && it.devices.isNotEmpty() }
            .devices.map { it.device.model }

        // Results are sorted by model name; OFFLINE keeps only the two offline devices.
        assertEquals(listOf("Fiat Uno", "Gol Quadrado", "VW Gol"), shown(FilterType.ALL))
        viewModel.filterType = FilterType.OFFLINE
        assertEquals(listOf("Fiat Uno", "Gol Quadrado"), shown(FilterType.OFFLINE))
        viewModel.searchQuery = "gol"
        // The query combines with the current filter and ignores case, and switching to ONLINE
        // keeps the query, leaving only VW Gol.
        assertEquals(listOf("Gol Quadrado"), viewModel.devicesResult.awaitValue { it.devices.size == 1 }.devices.map { it.device.model })
        viewModel.filterType = FilterType.ONLINE
        assertEquals(listOf("VW Gol"), viewModel.devicesResult.awaitValue { it.filterType == FilterType.ONLINE }.devices.map { it.device.model })
    }
}
