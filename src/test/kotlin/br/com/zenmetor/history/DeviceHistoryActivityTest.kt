/*
 * Checks DeviceHistoryActivity: a stored notification shows as a row named by its device's model,
 * clearing leaves the empty message, and Up starts DevicesActivity. texts collects every
 * TextView's text in a view tree, so the empty message can be found anywhere on screen. models
 * lays out the history list to read each row's name.
 */
package br.com.zenmetor.history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.zenmetor.AppGraph
import br.com.zenmetor.R
import br.com.zenmetor.awaitUntil
import br.com.zenmetor.common.database.device.Device
import br.com.zenmetor.common.database.device.DeviceNotification
import br.com.zenmetor.devices.DevicesActivity
import br.com.zenmetor.installManifestProviders
import br.com.zenmetor.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceHistoryActivityTest {

    /**
     * Walks the tree depth first. Views that are neither a TextView nor a ViewGroup add nothing,
     * and TextView subclasses such as buttons add their labels too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Rows exist only after layout, so the list is measured and laid out at a fixed 1080 by 2000
     * before its children are read.
     */
    private fun models(list: RecyclerView): List<String> {
        list.measure(1080, 2000)
        list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
    }

    @Test
    fun storedAlertsAreListedAndClearLeavesTheEmptyMessage() {
        installManifestProviders()
        val graph = AppGraph()
        val alert = DeviceNotification.sos(RuntimeEnvironment.getApplication(), Device(id = 103, model = "Mercedes Accelo"))
        offMainThread { graph.notificationDao.insert(listOf(alert)) }

        val activity = Robolectric.buildActivity(DeviceHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.historyList)
        val empty = activity.getString(R.string.device_history_empty_message)
        awaitUntil { models(list) == listOf("Mercedes Accelo") }
        // While a row is listed, the empty message appears nowhere in the window.
        assertEquals(false, empty in texts(activity.window.decorView))

        // Clear must remove the stored alerts, so the list empties and the message returns.
        shadowOf(activity).clickMenuItem(R.id.clear)
        awaitUntil { models(list).isEmpty() && empty in texts(activity.window.decorView) }
    }

    @Test
    fun upReturnsToDevices() {
        val activity = Robolectric.buildActivity(DeviceHistoryActivity::class.java).setup().get()
        awaitUntil { activity.getString(R.string.device_history_empty_message) in texts(activity.window.decorView) }
        // Up starts the parent with its task stack; Robolectric records no stack start, so a monitor counts it.
        val parent = InstrumentationRegistry.getInstrumentation().addMonitor(DevicesActivity::class.java.name, null, true)
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertEquals(1, parent.hits)
    }
}
