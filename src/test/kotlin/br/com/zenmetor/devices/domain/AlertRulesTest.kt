/*
 * Feeds batches of devices straight into graph.postProcessor and reads back the ticker of each
 * posted notification, showing which preference key enables each kind of alert. settings clears
 * the default shared preferences and turns on only the keys given, and poll cancels every
 * notification before a batch so only that batch's alerts are compared. One AppGraph serves all
 * the polls within a test, which is what lets the ignition test compare each batch with the one
 * before it. The last test reads the stored devices back to check how online is derived from the
 * age of the last report.
 */
package br.com.zenmetor.devices.domain

import android.app.NotificationManager
import android.content.Context
import androidx.preference.PreferenceManager
import br.com.zenmetor.AppGraph
import br.com.zenmetor.awaitValue
import br.com.zenmetor.common.database.device.Device
import br.com.zenmetor.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class AlertRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val graph = AppGraph()
    private val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Formats the moment that many seconds before now as UTC "yyyy-MM-dd HH:mm:ss"; for example,
     * 600 gives a report ten minutes old.
     */
    private fun reportedAgo(seconds: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(System.currentTimeMillis() - seconds * 1000))

    /**
     * The defaults give a ten-minute-old report, gpsType 22 and zero speed, so each test sets only
     * the fields an alert reads.
     */
    private fun device(id: Int, ageSeconds: Long = 600, gpsType: Int = 22, battery: String? = null, dataType: String? = null,
                       speed: Double = 0.0, onOff: String? = null, ignition: String? = null) =
        Device(id = id, model = "Carro $id", lastReport = reportedAgo(ageSeconds), gpsType = gpsType, battery = battery,
            dataType = dataType, speed = speed, onOff = onOff, ignition = ignition)

    private fun settings(vararg enabled: String) {
        // clear() drops keys left by an earlier call, so only the given switches are on; commit
        // writes them synchronously before the batch runs.
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit().clear()
        enabled.forEach { editor.putBoolean(it, true) }
        editor.commit()
    }

    /** The tickers of the alerts one batch posts. */
    private fun poll(vararg devices: Device): List<String> {
        notificationManager.cancelAll()
        offMainThread { graph.postProcessor.postProcessDevices(devices.toList()) }
        // Sorting makes the comparison independent of the order in which notifications are posted.
        return shadowOf(notificationManager).allNotifications.map { it.tickerText.toString() }.sorted()
    }

    /**
     * The same five devices go through every switch setting below, so each switch is seen in
     * isolation against the same input.
     */
    private val everyKind = arrayOf(
        device(1, gpsType = 1, battery = "50", onOff = "3"),
        device(2, dataType = "lowBattery"),
        device(3, dataType = "powerCut"),
        device(4, dataType = "et"),
        device(5, ageSeconds = 5, speed = 120.0))

    @Test
    fun eachAlertFollowsItsSetting() {
        settings()
        // With no switch on, none of the five devices posts anything.
        assertEquals(emptyList<String>(), poll(*everyKind))
        settings("battery_alert_activate")
        assertEquals(listOf("Alerta de bateria", "Alerta de bateria fraca"), poll(*everyKind))
        settings("sos_alert_activate")
        assertEquals(listOf("Alerta SOS"), poll(*everyKind))
        settings("speed_alert_activate")
        assertEquals(listOf("Alerta de velocidade"), poll(*everyKind))
    }

    @Test
    fun speedAlertsOnlyOnFreshReportsAtTheMaximum() {
        settings("speed_alert_activate")
        // The maximum is stored as a string. Device 2, at 150, is skipped because a 60-second-old
        // report is too old; device 1 at 99 is under the limit. A speed of 100 does alert, so
        // reaching the maximum is enough.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("speed_alert_max", "100").commit()
        assertEquals(emptyList<String>(), poll(device(1, ageSeconds = 5, speed = 99.0), device(2, ageSeconds = 60, speed = 150.0)))
        assertEquals(listOf("Alerta de velocidade"), poll(device(1, ageSeconds = 5, speed = 100.0)))
    }

    @Test
    fun ignitionAlertsOnChangeAgainstThePreviousBatch() {
        settings("ignition_alert_activate")
        assertEquals(listOf("Ignição ligada"), poll(device(1, gpsType = 1, onOff = "1"), device(2, gpsType = 17, ignition = "true")))
        // Repeating the same states posts nothing, because alerts need a change from the previous
        // batch.
        assertEquals(emptyList<String>(), poll(device(1, gpsType = 1, onOff = "1"), device(2, gpsType = 17, ignition = "true")))
        assertEquals(listOf("Ignição desligada"), poll(device(1, gpsType = 1, onOff = "0"), device(2, gpsType = 17, ignition = "true")))
        // Device 1 turns back on while device 2, now with gpsType 15, reports false, so one ticker
        // of each kind appears.
        assertEquals(listOf("Ignição desligada", "Ignição ligada"),
            poll(device(1, gpsType = 1, onOff = "1"), device(2, gpsType = 15, ignition = "false")))
        settings()
        // With the switch off, a change back to on posts nothing.
        assertEquals(emptyList<String>(), poll(device(1, gpsType = 1, onOff = "1")))
    }

    @Test
    fun onlineWhileTheLastReportIsUnderAnHourOld() {
        // A device with no report at all counts as offline.
        val noReport = device(3).apply { lastReport = null }
        // 3540 s is 59 minutes and 3660 s is 61, one on each side of the one-hour limit.
        offMainThread { graph.postProcessor.postProcessDevices(listOf(device(1, ageSeconds = 3540), device(2, ageSeconds = 3660), noReport)) }
        val online = graph.deviceDao.selectAll().awaitValue { it.size == 3 }.associate { it.device.id to it.device.online }
        assertEquals(mapOf(1 to true, 2 to false, 3 to false), online)
    }
}
