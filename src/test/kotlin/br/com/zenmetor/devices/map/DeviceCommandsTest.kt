/*
 * Sends commands from the device map for devices taken from the polled data, passing through the
 * password confirmation screen each time. open builds DeviceMapActivity for an id and waits until
 * the fragment's view model has the device. confirmed picks the command, checks that a wrong
 * password is refused, enters the session's password and hands the OK result back to the map
 * activity, which then issues the command. The outcome shows up as an smsto intent, an SMS
 * recorded by the server, a toast or an error dialog; blockState asks the API for a device's block
 * flag.
 */
package br.com.zenmetor.devices.map

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import br.com.zenmetor.AppGraph
import br.com.zenmetor.R
import br.com.zenmetor.awaitUntil
import br.com.zenmetor.devices.map.command.Command
import br.com.zenmetor.devices.map.password.AuthenticationConfirmationActivity
import br.com.zenmetor.installManifestProviders
import br.com.zenmetor.latestDialogMessage
import br.com.zenmetor.StandInTest
import br.com.zenmetor.storeSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeviceCommandsTest : StandInTest() {


    private val app = RuntimeEnvironment.getApplication()
    private val session = storeSession()
    /**
     * Runs between the session and the AppGraph, in declaration order, so the providers are
     * installed before the graph starts polling.
     */
    init { installManifestProviders() }
    private val graph = AppGraph().apply { pollBehindLicence() }

    private fun open(deviceId: Int): Pair<Activity, DeviceMapFragment> {
        val activity = Robolectric.buildActivity(DeviceMapActivity::class.java, DeviceMapActivity.newIntent(app, deviceId)).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.deviceMapFragment) as DeviceMapFragment
        // Commands sent before the device is loaded would have no device to act on, so the load is
        // awaited first.
        awaitUntil { fragment.viewModel.deviceResult.value != null }
        return activity to fragment
    }

    /** Picks the command on the map, confirms the password on its screen and hands the result back. */
    private fun confirmed(activity: Activity, fragment: DeviceMapFragment, command: Command) {
        fragment.sendCommand(command)
        // Robolectric only records the request, so the confirmation screen is built by hand from
        // that intent.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val confirmation = Robolectric.buildActivity(AuthenticationConfirmationActivity::class.java, request).setup().get()
        val password = confirmation.findViewById<TextInputLayout>(R.id.passwordInput).editText!!
        password.setText("wrong")
        confirmation.findViewById<Button>(R.id.confirmAction).performClick()
        // A wrong password shows the error dialog and keeps the screen open.
        assertEquals(app.getString(R.string.password_confirmation_error), latestDialogMessage())
        assertFalse(confirmation.isFinishing)
        password.setText(session.password)
        confirmation.findViewById<Button>(R.id.confirmAction).performClick()
        assertTrue(confirmation.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(confirmation).resultCode)
        // Delivers the confirmation's result intent to the map activity, as if that screen had
        // returned.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(confirmation).resultIntent)
    }

    private fun awaitSms(activity: Activity): Intent {
        // Waits for a started activity with the smsto scheme, then removes it from the queue.
        awaitUntil { shadowOf(activity).peekNextStartedActivity()?.data?.scheme == "smsto" }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * runBlocking calls the suspending API from the test thread; single throws unless exactly one
     * device has the id.
     */
    private fun blockState(id: Int) = runBlocking { graph.mainApi.devices() }.devices.single { it.id == id }.block

    @Test
    fun lockAndUnlockBlockTheDeviceAndOpenTheSmsApp() {
        val (activity, fragment) = open(101)
        confirmed(activity, fragment, Command.LOCK)
        val sms = awaitSms(activity)
        // Lock sends the stored command text to the device's phone number and sets the block flag
        // to 1; unlock sends the resume text and sets it back to 0.
        assertEquals(Uri.parse("smsto:+5511987650001"), sms.data)
        assertEquals("stop123456", sms.getStringExtra("sms_body"))
        assertEquals(1, blockState(101))

        confirmed(activity, fragment, Command.UNLOCK)
        assertEquals("resume123456", awaitSms(activity).getStringExtra("sms_body"))
        assertEquals(0, blockState(101))
    }

    @Test
    fun positionIntervalAndBatteryStatusForGpsType18() {
        val (activity, fragment) = open(103)
        confirmed(activity, fragment, Command.POSITION_INTERVAL)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The picker lists the frequency_options array in order.
        assertEquals(app.resources.getStringArray(R.array.frequency_options).toList(),
            (0 until picker.listView.adapter.count).map { picker.listView.adapter.getItem(it).toString() })
        (picker.listView as ListView).performItemClick(null, 1, 1)
        // Picking position 1 posts work to the main looper, which must be drained before the SMS
        // appears.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("!RP,262,0,600", awaitSms(activity).getStringExtra("sms_body"))

        confirmed(activity, fragment, Command.BATTERY_STATUS)
        assertEquals("!RG", awaitSms(activity).getStringExtra("sms_body"))
    }

    @Test
    fun withoutAnSmsAppTheServerSendsIt() {
        // With checkActivities on, starting an intent that no activity resolves fails. The smsto
        // intent then has no handler, so the server sends the SMS and the sent-ok toast appears.
        shadowOf(app).checkActivities(true)
        val (activity, fragment) = open(102)
        confirmed(activity, fragment, Command.LOCK)
        awaitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.device_command_sent_ok) }
        // The server records the recipient and text of each SMS as a map, and the last entry is
        // checked.
        assertEquals(mapOf("to" to "+5521987650002", "msg" to "0000,654321,5,0"), server.sentSms().last())
    }

    @Test
    fun aDeviceWithoutCommandEndsInTheErrorDialog() {
        val (activity, fragment) = open(104)
        confirmed(activity, fragment, Command.LOCK)
        // Device 104 has no command, so the flow ends in the generic server_error dialog.
        awaitUntil { latestDialogMessage() == app.getString(R.string.server_error) }
    }
}
