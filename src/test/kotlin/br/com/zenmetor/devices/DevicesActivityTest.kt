/*
 * Drives DevicesActivity under Robolectric after a session is stored and an AppGraph is prepared.
 * The property initializers run in declaration order, so the init block installs the manifest
 * providers after the graph exists and before the activity is built. The first test reads the rows
 * of the RecyclerView through a forced layout and checks rendering, the filter tabs, the search,
 * the tap that asks for location permission, and pull to refresh. The second test clicks every
 * menu item and checks that logout stops the service, opens login, ends the session and empties
 * the three tables.
 */
package br.com.zenmetor.devices

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.zenmetor.AppGraph
import br.com.zenmetor.R
import br.com.zenmetor.awaitUntil
import br.com.zenmetor.awaitValue
import br.com.zenmetor.common.authentication.AuthenticationManager
import br.com.zenmetor.common.authentication.Unauthenticated
import br.com.zenmetor.devices.domain.DeviceService
import br.com.zenmetor.devices.list.DeviceListFragment
import br.com.zenmetor.devices.map.DeviceMapActivity
import br.com.zenmetor.history.DeviceHistoryActivity
import br.com.zenmetor.installManifestProviders
import br.com.zenmetor.latestDialogMessage
import br.com.zenmetor.login.LoginActivity
import br.com.zenmetor.offMainThread
import br.com.zenmetor.settings.SettingsActivity
import br.com.zenmetor.StandInTest
import br.com.zenmetor.storeSession
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DevicesActivityTest : StandInTest() {


    private val app = RuntimeEnvironment.getApplication()
    private val session = storeSession()
    private val graph = AppGraph().apply { pollBehindLicence() }
    init { installManifestProviders() }
    private val activity = Robolectric.buildActivity(DevicesActivity::class.java).setup().get()
    private val list = activity.findViewById<RecyclerView>(R.id.deviceList)

    /**
     * Forces a measure and layout at a fixed 1080x4000 size so the RecyclerView binds a child for
     * each row; without it, childCount reflects only the last layout.
     */
    private fun rows(): List<String> {
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
    }

    /**
     * Waits until the visible names match, then returns them so the assertion compares the same
     * list.
     */
    private fun awaitRows(expected: List<String>) = awaitUntil { rows() == expected }.let { rows() }

    @Test
    fun listFiltersSearchesRefreshesAndOpensTheMap() {
        // Rows appear in order of model name.
        assertEquals(listOf("Fiat Strada", "Honda CG 160", "Mercedes Accelo", "VW Gol"),
            awaitRows(listOf("Fiat Strada", "Honda CG 160", "Mercedes Accelo", "VW Gol")))
        val strada = list.getChildAt(0)
        assertEquals("95.0 KM/h", strada.findViewById<TextView>(R.id.speed).text.toString())
        assertEquals("Ligado", strada.findViewById<TextView>(R.id.ignitionStatus).text.toString())
        assertEquals("12 GSM", strada.findViewById<TextView>(R.id.antennaStatus).text.toString())
        assertEquals("Rastreando", strada.findViewById<TextView>(R.id.satelliteStatus).text.toString())

        val tabs = activity.findViewById<TabLayout>(R.id.filterTab)
        // Tab 2 narrows the list to the Honda and tab 1 to the other three; tab 0 restores all
        // four before the search is applied.
        tabs.getTabAt(2)!!.select()
        awaitRows(listOf("Honda CG 160"))
        tabs.getTabAt(1)!!.select()
        awaitRows(listOf("Fiat Strada", "Mercedes Accelo", "VW Gol"))
        tabs.getTabAt(0)!!.select()
        // The search view is a private field of the fragment and is read by reflection; a query of
        // "gol" that is not submitted still filters, and matches VW Gol regardless of case.
        val fragment = activity.supportFragmentManager.fragments.single { it is DeviceListFragment }
        (DeviceListFragment::class.java.getDeclaredField("searchDevices").apply { isAccessible = true }
            .get(fragment) as SearchView).setQuery("gol", false)
        awaitRows(listOf("VW Gol"))

        // A tap on a row not laid out yet is ignored.
        list.adapter!!.onCreateViewHolder(list, 0).itemView.performClick()
        assertNull(activity.viewModel.deviceHistoryClickLiveData.value)

        // Tap: the location permission is asked first; the map opens once it is granted.
        list.getChildAt(0).performClick()
        // The first tap only requests fine location. Robolectric records the request as a started
        // activity with the permission action, and that entry must be consumed before the map
        // intent can be read.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // 10 is passed as the request code with a granted result; the activity then opens the map
        // for the row that was tapped, VW Gol, which has id 102.
        activity.onRequestPermissionsResult(10, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceMapActivity::class.java.name, map.component!!.className)
        assertEquals(102, map.getIntExtra("deviceId", 0))
        assertNull(activity.viewModel.deviceHistoryClickLiveData.value)

        // Pull to refresh restarts polling, whose licence check the stand-in refuses.
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.deviceListRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The login start is queued on the application, not the activity, so it is awaited there.
        awaitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        // Stops the device manager so the polling restarted by the refresh does not outlive the
        // test.
        graph.service.deviceManager.stop()
    }

    @Test
    fun menuItems() {
        val shadow = shadowOf(activity)
        shadow.clickMenuItem(R.id.alerts)
        assertEquals(DeviceHistoryActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        shadow.clickMenuItem(R.id.settings)
        assertEquals(SettingsActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        shadow.clickMenuItem(R.id.rate_at_playstore)
        val rate = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // The rating item opens a market details URI with ACTION_VIEW.
        assertEquals(Uri.parse("market://details?id=br.com.smarttotalgps"), rate.data)
        shadow.clickMenuItem(R.id.verify_expiration)
        // The expiration dialog formats the session's expiration as dd/MM/yyyy in the US locale
        // through the string resource.
        assertEquals(activity.getString(R.string.device_expiration_due_date_message,
            java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).format(session.expiration)), latestDialogMessage())

        // Clearing earlier service starts ensures the next one read is the one logout sends.
        shadowOf(app).clearStartedServices()
        shadow.clickMenuItem(R.id.logout)
        val stop = shadowOf(app).nextStartedService
        assertEquals(DeviceService::class.java.name, stop.component!!.className)
        // Logout stops polling by starting DeviceService with the stop-me extra set.
        assertTrue(stop.getBooleanExtra("stop-me", false))
        // The login start comes after asynchronous work, so it is awaited before the session and
        // the three tables are checked.
        awaitUntil { shadow.peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(AuthenticationManager(app).currentAuthentication() is Unauthenticated)
        assertEquals(0, graph.deviceDao.selectAll().awaitValue().size)
        assertEquals(0, graph.notificationDao.findAll().awaitValue().size)
        assertEquals(0, offMainThread { graph.historyDao.findAll() }.size)
    }
}
