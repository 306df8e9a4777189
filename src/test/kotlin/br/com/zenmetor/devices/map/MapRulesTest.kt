/*
 * Checks the device-side rules the map relies on: command strings chosen by gpsType, which
 * commands a device offers, marker icons, polyline decoding, and how RouteManager turns each
 * directions answer into an ApiResource. Each test builds Device values or a RouteManager
 * directly, so no server is involved. RouteManager is fed by a RouteApi object whose answer each
 * case supplies.
 */
package br.com.zenmetor.devices.map

import br.com.zenmetor.R
import br.com.zenmetor.awaitUntil
import br.com.zenmetor.common.api.response.ApiResource
import br.com.zenmetor.common.api.response.DeviceErrorApiResource
import br.com.zenmetor.common.api.response.ServerErrorApiResource
import br.com.zenmetor.common.api.response.SuccessApiResource
import br.com.zenmetor.common.database.device.Device
import br.com.zenmetor.devices.map.command.Command
import br.com.zenmetor.devices.map.command.Command.*
import br.com.zenmetor.devices.map.route.EmptyRouteApiResource
import br.com.zenmetor.devices.map.route.RouteApi
import br.com.zenmetor.devices.map.route.RouteManager
import br.com.zenmetor.devices.map.route.RouteOverviewPolylineValue
import br.com.zenmetor.devices.map.route.RouteResponseDto
import br.com.zenmetor.devices.map.route.RouteResponseValueDto
import br.com.zenmetor.devices.map.route.polyline
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class MapRulesTest {

    @Test
    fun commandTextsFollowGpsTypeAndInterval() {
        // gpsType 1 appends the password to fixed words, and type 13 places it between the fields
        // of one command. Type 15, checked just below, uses fixed strings without a password.
        val gt06 = Device(gpsType = 1, gpsPassword = "123456")
        assertEquals("stop123456" to "resume123456", gt06.blockCommand to gt06.unblockCommand)
        val st300 = Device(gpsType = 13, gpsPassword = "9")
        assertEquals("ST300CMD;9;02;Enable1" to "ST300CMD;9;02;Disable1", st300.blockCommand to st300.unblockCommand)
        assertEquals("RELAY,1#" to "RELAY,0#", Device(gpsType = 15).let { it.blockCommand to it.unblockCommand })
        // gpsType 22 and a null gpsType return null for both block and unblock.
        assertNull(Device(gpsType = 22).blockCommand)
        assertNull(Device(gpsType = null).unblockCommand)
        // Interval indexes 0, 1 and 2 end the command with 30, 600 and 3600; the battery command
        // takes no argument.
        assertEquals(listOf("!RP,262,0,30", "!RP,262,0,600", "!RP,262,0,3600"), (0..2).map { Device().positionIntervalCommand(it) })
        assertEquals("!RG", Device().batteryStatusCommand)
    }

    @Test
    fun availableCommandsHangOnMaintenanceIntervalAndGpsType() {
        val always = listOf(MAP, TRAFFIC, SATELLITE)
        val routes = listOf(ROUTE, STREET_VIEW, USER_ROUTE)
        // gpsType 18 with maintenanceInterval "9.999" offers only the layer and route commands.
        // The same type with default values also offers LOCK, UNLOCK, POSITION_INTERVAL and
        // BATTERY_STATUS. gpsType 1 with "10.000 km" keeps LOCK and UNLOCK.
        assertEquals(always + routes, Command.availableCommands(Device(gpsType = 18, maintenanceInterval = "9.999")))
        assertEquals(always + listOf(LOCK, UNLOCK) + routes, Command.availableCommands(Device(gpsType = 1, maintenanceInterval = "10.000 km")))
        assertEquals(always + listOf(LOCK, UNLOCK, POSITION_INTERVAL, BATTERY_STATUS) + routes,
            Command.availableCommands(Device(gpsType = 18)))

        // clearMaintenanceInterval keeps only the number, so "10.000 km" reads as 10000. A null
        // value, a value without digits and a value past the Int range all give 0.
        assertEquals(listOf(10000, 0, 0, 0), listOf("10.000 km", null, "sem", "99999999999").map { Device(maintenanceInterval = it).clearMaintenanceInterval })
    }

    @Test
    fun markerIconByVehicleTypeAndDangerWhenOffline() {
        // An offline device gets danger whatever its vehicle type. Online devices get an icon
        // picked by type, and a null type falls back to green_onibus.
        assertEquals(R.drawable.danger, Device(vehicleType = 1, online = false).markerIcon)
        assertEquals(R.drawable.green_car, Device(vehicleType = 1, online = true).markerIcon)
        assertEquals(R.drawable.green_carsedan, Device(vehicleType = 17, online = true).markerIcon)
        assertEquals(R.drawable.green_onibus, Device(vehicleType = null, online = true).markerIcon)
    }

    @Test
    fun polylineDecodesGooglesEncoding() {
        // Decoded values are rounded to five decimals, the encoding's precision, before comparing;
        // an empty string decodes to an empty list.
        val points = "_p~iF~ps|U_ulLnnqC_mqNvxq`@".polyline.map { LatLng(Math.round(it.latitude * 1e5) / 1e5, Math.round(it.longitude * 1e5) / 1e5) }
        assertEquals(listOf(LatLng(38.5, -120.2), LatLng(40.7, -120.95), LatLng(43.252, -126.453)), points)
        assertEquals(emptyList<LatLng>(), "".polyline)
    }

    @Test
    fun routeManagerMapsEachDirectionsAnswer() {
        // Builds a fresh RouteManager over a RouteApi object that returns or throws whatever
        // answer gives, and starts a route with arbitrary coordinates. It then waits for the
        // LiveData to be set, since the result arrives asynchronously.
        fun answerFor(answer: () -> RouteResponseDto): ApiResource? {
            val manager = RouteManager(RuntimeEnvironment.getApplication(), object : RouteApi {
                override suspend fun route(origin: String, destination: String) = answer()
            })
            manager.route(1.0, 2.0, 3.0, 4.0)
            awaitUntil { manager.routeResultLiveData.value != null }
            return manager.routeResultLiveData.value
        }
        val route = RouteResponseValueDto(RouteOverviewPolylineValue("_p~iF~ps|U"))
        // Status OK with a route gives a success holding that route's overview polyline string.
        // ZERO_RESULTS, or OK without routes, gives the empty-route resource. Any other status
        // gives a server error even with a route, and a thrown IOException gives a device error.
        assertEquals(SuccessApiResource("_p~iF~ps|U"), answerFor { RouteResponseDto("OK", listOf(route)) })
        assertTrue(answerFor { RouteResponseDto("ZERO_RESULTS", emptyList()) } is EmptyRouteApiResource)
        assertTrue(answerFor { RouteResponseDto("OK", emptyList()) } is EmptyRouteApiResource)
        assertTrue(answerFor { RouteResponseDto("OVER_QUERY_LIMIT", listOf(route)) } is ServerErrorApiResource)
        assertTrue(answerFor { throw IOException("offline") } is DeviceErrorApiResource)
    }
}
