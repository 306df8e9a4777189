/*
 * Runs DeviceService end to end. Building DevicesActivity with a stored session starts the
 * service, which goes foreground and polls. A licence refusal is logged under the Crashlytics tag
 * as LicenseExpiredException, ends the session and restarts the app at LoginActivity in a new
 * task. The same service controller is then given stop intents, to check that the service stops
 * itself and that a poll cancelled while running schedules no next one. The second test turns on
 * every alert switch and checks the stored devices, their history rows and the resulting
 * notifications.
 */
package br.com.zenmetor.devices.domain

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.preference.PreferenceManager
import br.com.zenmetor.AppGraph
import br.com.zenmetor.awaitUntil
import br.com.zenmetor.awaitValue
import br.com.zenmetor.common.authentication.AuthenticationManager
import br.com.zenmetor.common.authentication.Unauthenticated
import br.com.zenmetor.devices.DevicesActivity
import br.com.zenmetor.history.DeviceHistoryActivity
import br.com.zenmetor.login.LoginActivity
import br.com.zenmetor.StandInTest
import br.com.zenmetor.storeSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DevicePollingTest : StandInTest() {


    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun everyPollRechecksTheLicenceAndTheRefusalEndsTheSession() {
        storeSession()
        Robolectric.buildActivity(DevicesActivity::class.java).setup()
        // The start intent from the activity is captured so the same intent can be replayed into a
        // service controller.
        val startIntent = shadowOf(app).nextStartedService
        assertEquals(DeviceService::class.java.name, startIntent.component!!.className)

        // Flags 0 and start id 1; each later command uses the next start id.
        val controller = Robolectric.buildService(DeviceService::class.java, startIntent).create().startCommand(0, 1)
        val running = shadowOf(controller.get()).lastForegroundNotification
        assertEquals("GPS Brasil ativo", running.extras.getString("android.title"))

        awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // NEW_TASK is needed because the start comes from the service rather than an activity, and
        // CLEAR_TASK drops the device screens beneath login.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        assertTrue(AuthenticationManager(app).currentAuthentication() is Unauthenticated)
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").any { it.throwable is LicenseExpiredException })

        // Logout sends the stop intent: polling stops and the service stops itself.
        controller.withIntent(DeviceService.newIntent(app, true)).startCommand(0, 2)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)

        // A poll stopped while it runs schedules no next one.
        storeSession()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("general_sync_interval", "1").commit()
        controller.withIntent(DeviceService.newIntent(app, false)).startCommand(0, 3)
        controller.withIntent(DeviceService.newIntent(app, true)).startCommand(0, 4)
        // Sleeping three seconds and then draining the main looper gives any scheduled poll time
        // to run and hit the refusal; an empty start queue means none was scheduled.
        Thread.sleep(3000)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun behindTheCheckDevicesAreStoredAndAlertsRaised() {
        storeSession()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("battery_alert_activate", true).putBoolean("sos_alert_activate", true)
            .putBoolean("speed_alert_activate", true).putBoolean("ignition_alert_activate", true).commit()
        val graph = AppGraph()
        graph.pollBehindLicence()

        val stored = graph.deviceDao.selectAll().awaitValue { it.size == 4 }.associateBy { it.device.id }
        assertEquals(mapOf(101 to true, 102 to true, 103 to true, 104 to false), stored.mapValues { it.value.device.online })
        // Every stored device has a local report time and a history row joined under its own id.
        assertTrue(stored.values.all { it.device.localLastReport != null && it.history?.deviceId == it.device.id })

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        val tickers = notifications.map { it.tickerText.toString() }.toSet()
        // As a set, the five tickers cover the seven notification rows counted below.
        assertEquals(setOf("Alerta de bateria", "Alerta de bateria fraca", "Alerta SOS", "Alerta de velocidade", "Ignição ligada"), tickers)
        // The saved intent inside the first alert's PendingIntent shows that a tap opens
        // DeviceHistoryActivity.
        val tap = shadowOf(notifications.first().contentIntent).savedIntent
        assertEquals(DeviceHistoryActivity::class.java.name, tap.component!!.className)
        // battery 102, low battery 101 and 104, SOS 103, speed 101, ignition 101 and 102
        assertEquals(7, graph.notificationDao.findAll().awaitValue { it.size == 7 }.size)
    }
}
