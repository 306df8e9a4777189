/*
 * Drives DeviceMapActivity under Robolectric against the server inherited from StandInTest. It
 * checks the device marker and its info window, the command sheet, the map layers, route history,
 * Street View and the route from the user to the device. Every test starts from open, which builds
 * a fresh activity for a device id and waits until a marker is drawn. Each test then reads
 * markers, polylines and camera updates from what googleMap returns. A write through graph's
 * deviceDao is expected to reach the open map.
 */
package br.com.zenmetor.devices.map

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.zenmetor.AppGraph
import br.com.zenmetor.R
import br.com.zenmetor.awaitUntil
import br.com.zenmetor.awaitValue
import br.com.zenmetor.devices.map.command.Command
import br.com.zenmetor.devices.map.command.CommandSelectFragmentDialog
import br.com.zenmetor.devices.map.command.RouteResultValue
import br.com.zenmetor.devices.map.streetview.StreetViewActivity
import br.com.zenmetor.googleMap
import br.com.zenmetor.installManifestProviders
import br.com.zenmetor.latestDialogMessage
import br.com.zenmetor.offMainThread
import br.com.zenmetor.StandInTest
import br.com.zenmetor.startStandIn
import br.com.zenmetor.storeSession
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.StreetViewPanoramaFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DeviceMapActivityTest : StandInTest() {


    private val app = RuntimeEnvironment.getApplication()
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the session is
     * stored and the manifest providers are installed before graph is built on the next property.
     */
    init {
        storeSession()
        installManifestProviders()
    }
    private val graph = AppGraph().apply { pollBehindLicence() }

    /**
     * Each call builds a separate activity through create, start and resume, so opening device 101
     * twice gives two independent screens.
     */
    private fun open(deviceId: Int): DeviceMapFragment {
        val activity = Robolectric.buildActivity(DeviceMapActivity::class.java, DeviceMapActivity.newIntent(app, deviceId)).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.deviceMapFragment) as DeviceMapFragment
        // Markers are drawn asynchronously, and returning before one exists would leave callers
        // reading an empty marker list.
        awaitUntil { fragment.googleMap().markers.isNotEmpty() }
        return fragment
    }

    private fun text(view: android.view.View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Sets the shadow LocationManager's last known GPS fix, stamped with the current time, for the
     * user-route tests to read.
     */
    private fun userAt(latitude: Double, longitude: Double) = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(
        LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() })

    @Test
    fun deviceMarkerCameraAndInfoWindow() {
        // Device 104 must show the danger drawable instead of a vehicle icon; MapRulesTest ties
        // that drawable to devices whose online is false.
        assertEquals(R.drawable.danger, open(104).googleMap().markers.single().icon.resourceId)
        val map = open(101).googleMap()
        val marker = map.markers.single()
        assertEquals(LatLng(-23.55052, -46.633308), marker.position)
        assertEquals(R.drawable.green_pickup, marker.icon.resourceId)
        assertEquals(LatLng(-23.55052, -46.633308), map.cameraUpdate.target)
        assertEquals(15f, map.cameraUpdate.zoom)
        val info = marker.infoWindow!!
        assertEquals("Fiat Strada", text(info, R.id.model))
        assertEquals("Av. Paulista, 1000 - Bela Vista, São Paulo - SP", text(info, R.id.address))
        // Speed prints with one decimal before the unit.
        assertEquals("95.0 KM/h", text(info, R.id.speed))
        // Only the dd/dd/dddd dd:dd shape is checked, since the exact digits depend on the default
        // time zone.
        assertTrue(text(info, R.id.lastReport).matches(Regex("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d")))

        // A later change of the stored device moves the same marker.
        val moved = graph.deviceDao.findById(101).awaitValue { it != null }!!.copy(latitude = -23.6)
        // The row is awaited until it is non-null, and copy changes only its latitude, so the same
        // marker must reach -23.6 with its longitude kept. The count check then shows that no
        // second marker was added.
        offMainThread { graph.deviceDao.updateData(listOf(moved)) }
        awaitUntil { marker.position == LatLng(-23.6, -46.633308) }
        assertEquals(1, map.markers.size)
    }

    @Test
    fun commandSheetAndMapLayers() {
        val fragment = open(101)
        fragment.requireView().findViewById<FloatingActionButton>(R.id.moreOptions).performClick()
        awaitUntil { fragment.childFragmentManager.fragments.any { it is CommandSelectFragmentDialog } }
        val sheet = fragment.childFragmentManager.fragments.single { it is CommandSelectFragmentDialog } as CommandSelectFragmentDialog
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.commandList)
        // RecyclerView creates rows only during layout, so the list is measured and laid out by
        // hand, tall enough for all eight rows to exist.
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        val names = (0 until list.childCount).map { text(list.getChildAt(it), R.id.itemName) }
        // Device 101 gets rows in the order Command.availableCommands returns them: the three
        // layer commands, LOCK and UNLOCK, then ROUTE, STREET_VIEW and USER_ROUTE.
        assertEquals(listOf("Mapa", "Trânsito", "Satélite", "Bloquear", "Desbloquear", "Histórico de rota", "Street View", "Rota até o veículo"), names)
        // A tap on a row not laid out yet is ignored.
        list.adapter!!.onCreateViewHolder(list, 0).itemView.performClick()

        list.getChildAt(1).performClick()
        val map = fragment.googleMap()
        assertEquals(GoogleMap.MAP_TYPE_NORMAL to true, map.mapType to map.isTrafficEnabled)
        // Row 1 turned traffic on over the normal map. SATELLITE then clears traffic, and MAP
        // afterwards restores the normal type without turning traffic back on.
        fragment.sendCommand(Command.SATELLITE)
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE to false, map.mapType to map.isTrafficEnabled)
        fragment.sendCommand(Command.MAP)
        assertEquals(GoogleMap.MAP_TYPE_NORMAL to false, map.mapType to map.isTrafficEnabled)
    }

    @Test
    fun routeHistoryForTheHourPicked() {
        // The default zone is saved here and restored in the outer finally, so the São Paulo zone
        // used for picking local hours does not leak into other tests.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"))
        try {
            graph.pollBehindLicence() // polling runs in the phone's zone
            val fragment = open(101)
            // The text is captured before any route exists, so the last check on the device marker
            // can show that a route point's info window did not alter it.
            val lastReport = text(fragment.googleMap().markers.first().infoWindow!!, R.id.lastReport)
            // Sends ROUTE, lets the caller adjust the date dialog and confirms it. It then waits
            // for the time dialog, which opens only after that confirmation, and adjusts and
            // confirms it the same way.
            fun pickRoute(date: (DatePickerDialog) -> Unit, time: (TimePickerDialog) -> Unit) {
                fragment.sendCommand(Command.ROUTE)
                (ShadowDialog.getLatestDialog() as DatePickerDialog).also(date).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                awaitUntil { ShadowDialog.getLatestDialog() is TimePickerDialog }
                (ShadowDialog.getLatestDialog() as TimePickerDialog).also(time).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            // 09:00 in São Paulo is 12:00 UTC: the stand-in's positions of 12:00:00, 12:05, 12:20 and 12:40 UTC.
            pickRoute({ it.updateDate(2026, 2, 10) }, { it.updateTime(9, 0) })
            val map = fragment.googleMap()
            awaitUntil { map.polylines.isNotEmpty() }
            // The first marker is the device's own; all later ones are route positions, in route
            // order.
            val positions = map.markers.drop(1)
            // Each position marker carries its RouteResultValue as its tag, and that is where its
            // speed is read from.
            assertEquals(listOf(12.0, 30.0, 45.0, 52.0), positions.map { (it.tag as RouteResultValue).speed })
            assertEquals(positions.map { it.position }, map.polylines.single().points)
            // The camera fits bounds around the device and every position. The lowest latitude and
            // longitude, -23.56301 and -46.65412, come from the route, so the device's -23.55052,
            // -46.633308 becomes the northeast corner.
            assertEquals(LatLng(-23.56301, -46.65412), map.cameraUpdate.bounds.southwest)
            assertEquals(LatLng(-23.55052, -46.633308), map.cameraUpdate.bounds.northeast)
            positions.first().showInfoWindow()
            assertEquals("Av. Paulista, 50 - Bela Vista, São Paulo - SP", text(positions.first().infoWindow!!, R.id.address))
            assertEquals("12.0 KM/h", text(positions.first().infoWindow!!, R.id.speed))
            // the vehicle's last report reads the same after a route point's info window was shown
            assertEquals(lastReport, text(map.markers.first().apply { showInfoWindow() }.infoWindow!!, R.id.lastReport))
            // The result is handled once: its toast shows and the main thread goes idle again.
            awaitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.device_command_sent_ok) && shadowOf(Looper.getMainLooper()).isIdle }

            // With the server stopped, the route request fails into the no-internet dialog. server
            // is reassigned in the inner finally, so the field holds a running server again even
            // if the wait fails.
            server.stop()
            try {
                pickRoute({}, {})
                awaitUntil { latestDialogMessage() == app.getString(R.string.no_internet_available) }
            } finally {
                server = startStandIn()
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun streetViewAtTheDevice() {
        val fragment = open(103)
        fragment.sendCommand(Command.STREET_VIEW)
        // nextStartedActivity removes the recorded intent, and that same intent builds the Street
        // View activity, so the panorama check sees exactly the position the map sent.
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(StreetViewActivity::class.java.name, intent.component!!.className)
        val streetView = Robolectric.buildActivity(StreetViewActivity::class.java, intent).setup().get()
        // The panorama is found in the platform fragmentManager, not the support one, because
        // StreetViewPanoramaFragment is a framework fragment.
        val panorama = streetView.fragmentManager.findFragmentById(R.id.streetViewFragment) as StreetViewPanoramaFragment
        var position: LatLng? = null
        // The assertion below needs this callback to have run already; otherwise position would
        // still be null.
        panorama.getStreetViewPanoramaAsync { position = it.position }
        assertEquals(LatLng(-19.916681, -43.934493), position)
        assertFalse(streetView.isFinishing)
        streetView.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(streetView.isFinishing)

        // A latitude of 0.0 makes the activity finish during setup even though the longitude is
        // nonzero.
        val atZero = StreetViewActivity.newIntent(app, 0.0, -43.9)
        assertTrue(Robolectric.buildActivity(StreetViewActivity::class.java, atZero).setup().get().isFinishing)
    }

    @Test
    fun routeFromTheUserToTheDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // No last known location is set yet, so the first request ends in the location-not-found
        // toast.
        open(101).sendCommand(Command.USER_ROUTE)
        awaitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.device_route_user_location_not_found) }

        // The user now lies south and west of the device. The route's first point, the user,
        // therefore also becomes the southwest corner of the camera bounds checked below.
        userAt(-23.5614, -46.6559)
        val fragment = open(101)
        fragment.sendCommand(Command.USER_ROUTE)
        val map = fragment.googleMap()
        awaitUntil { map.polylines.isNotEmpty() }
        // the decoded polyline runs from the user to the device, at the encoding's 1e-5 degrees
        assertEquals(listOf(-23.5614 to -46.6559, -23.55052 to -46.63331),
            map.polylines.single().points.map { Math.round(it.latitude * 1e5) / 1e5 to Math.round(it.longitude * 1e5) / 1e5 })
        assertEquals(map.polylines.single().points.first(), map.cameraUpdate.bounds.southwest)

        // A user at exactly the device's position gets the no-positions dialog instead of a route.
        userAt(-23.55052, -46.633308)
        open(101).sendCommand(Command.USER_ROUTE)
        awaitUntil { latestDialogMessage() == app.getString(R.string.device_route_no_positions) }
    }

    @Test
    fun routeFromTheUserAskedAgainStartsAtTheNewLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        userAt(-23.5614, -46.6559)
        val fragment = open(101)
        val map = fragment.googleMap()
        fragment.sendCommand(Command.USER_ROUTE)
        awaitUntil { map.polylines.size == 1 }
        userAt(-23.5587, -46.6621)
        // Asking again on the same screen keeps the first polyline and adds a second one. The
        // second must start at the location set in between, compared at five decimals.
        fragment.sendCommand(Command.USER_ROUTE)
        awaitUntil { map.polylines.size == 2 }
        assertEquals(-23.5587 to -46.6621, map.polylines.last().points.first().let { Math.round(it.latitude * 1e5) / 1e5 to Math.round(it.longitude * 1e5) / 1e5 })
    }
}
