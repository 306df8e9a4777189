/*
 * Checks the device, history and notification DAOs against one database built by DatabaseFactory
 * for the Robolectric application. Writes run inside offMainThread, while observable reads are
 * awaited with a predicate, so each assertion sees the state left by the write before it. The
 * first test shows that updateData replaces the whole device set, while history rows stay until
 * deleteHistory. The second shows that notifications keep an embedded device and are joined to the
 * history row with that device id.
 */
package br.com.zenmetor.common.database

import br.com.zenmetor.awaitValue
import br.com.zenmetor.common.database.device.Device
import br.com.zenmetor.common.database.device.DeviceHistory
import br.com.zenmetor.common.database.device.DeviceNotification
import br.com.zenmetor.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DaoTest {

    private val db = DatabaseFactory.newInstance(RuntimeEnvironment.getApplication())
    private val devices = db.deviceDao()
    private val history = db.deviceHistoryDao()
    private val notifications = db.deviceNotificationDao()

    /**
     * Only id and model vary, so two calls with the same arguments give equal devices, which the
     * equality assertions rely on.
     */
    private fun device(id: Int, model: String) = Device(id = id, model = model, latitude = -23.5, gpsType = 1, online = true)

    @Test
    fun devicesJoinTheirHistoryAndUpdateReplacesThem() {
        offMainThread {
            devices.updateData(listOf(device(1, "A"), device(2, "B")))
            history.insert(listOf(DeviceHistory(1, "2026-01-01 10:00:00", "true", "1")))
        }
        // Waiting for size 2 skips any emission made before both writes land; keying by id keeps
        // the checks independent of row order.
        val joined = devices.selectAll().awaitValue { it.size == 2 }.associateBy { it.device.id }
        assertEquals(device(1, "A"), joined.getValue(1).device)
        assertEquals(DeviceHistory(1, "2026-01-01 10:00:00", "true", "1"), joined.getValue(1).history)
        // Device 2 has no history row, so the join keeps the device and gives it a null history.
        assertNull(joined.getValue(2).history)
        assertEquals(device(2, "B"), devices.findById(2).awaitValue { it != null })

        offMainThread {
            // Passing only device 3 removes devices 1 and 2, as the size-1 wait below shows.
            devices.updateData(listOf(device(3, "C")))
            // A second row for id 1 replaces the first, since findAll returns a single row, and it
            // is kept even though device 1 is gone.
            history.insert(listOf(DeviceHistory(1, null, "false", "0")))
        }
        assertEquals(listOf(3), devices.selectAll().awaitValue { it.size == 1 }.map { it.device.id })
        assertEquals(listOf(DeviceHistory(1, null, "false", "0")), offMainThread { history.findAll() })

        offMainThread { devices.deleteHistory() }
        assertEquals(emptyList<DeviceHistory>(), offMainThread { history.findAll() })
    }

    @Test
    fun notificationsKeepTheirDeviceAndClearEmptiesThem() {
        val alert = DeviceNotification(ticker = "t", title = "Alerta", text = "texto", device = device(7, "Moto"))
        offMainThread {
            notifications.insert(listOf(alert, alert.copy(title = "Outro")))
            history.insert(listOf(DeviceHistory(7, null, null, "1")))
        }
        val rows = notifications.findAll().awaitValue { it.size == 2 }
        assertEquals(listOf(device(7, "Moto"), device(7, "Moto")), rows.map { it.device })
        assertEquals("1", rows.first().history!!.historyOnOff)

        offMainThread { notifications.clear() }
        assertEquals(emptyList<Any>(), notifications.findAll().awaitValue())
    }
}
