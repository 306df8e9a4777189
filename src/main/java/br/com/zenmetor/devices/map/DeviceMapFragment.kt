/*
 * Shows one device on a Google map and lets the user run commands on it from a floating button.
 * Commands that only change the view are handled here: map type, traffic, a route picked by date
 * and time, Street View and the route from the user's location. All other commands first pass
 * through AuthenticationConfirmationActivity, and onActivityResult then hands them to the view
 * model. The view model's LiveData drive the screen: device updates move a single marker, while
 * position lists and route results draw markers and polylines. Command results become toasts,
 * dialogs, an interval picker or an SMS intent. Injection in onAttach must come before
 * onViewCreated reads the view model.
 */
package br.com.zenmetor.devices.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import br.com.zenmetor.R
import br.com.zenmetor.common.api.response.SuccessApiResource
import br.com.zenmetor.common.database.device.Device
import br.com.zenmetor.common.extensions.dialogWithMessage
import br.com.zenmetor.common.extensions.errorDialog
import br.com.zenmetor.devices.map.command.Command
import br.com.zenmetor.devices.map.command.CommandResult
import br.com.zenmetor.devices.map.command.CommandSelectFragmentDialog
import br.com.zenmetor.devices.map.command.RouteResultValue
import br.com.zenmetor.devices.map.password.AuthenticationConfirmationActivity
import br.com.zenmetor.devices.map.route.EmptyRouteApiResource
import br.com.zenmetor.devices.map.route.FailUserLocationResult
import br.com.zenmetor.devices.map.route.SuccessUserLocationResult
import br.com.zenmetor.devices.map.route.UserLocationResult
import br.com.zenmetor.devices.map.route.polyline
import br.com.zenmetor.devices.map.streetview.StreetViewActivity
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.android.support.AndroidSupportInjection
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Map screen for one device; all remote work goes through the injected view model, and this class
 * only renders results and starts dialogs or activities.
 */
class DeviceMapFragment : Fragment() {

    /**
     * Set by AndroidSupportInjection in onAttach, so every lifecycle callback after attach can use
     * it.
     */
    @Inject
    internal lateinit var viewModel: DeviceMapViewModel

    /**
     * The single marker for the device, null until the first device update draws it on the current
     * view's map.
     */
    private var deviceMarker: Marker? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_device_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Does nothing until deviceResult holds a device; the command picked in the dialog goes
        // through sendCommand like any other command.
        view.findViewById<FloatingActionButton>(R.id.moreOptions).setOnClickListener {
            val device = viewModel.deviceResult.value
            if(device != null) {
                CommandSelectFragmentDialog.newInstance(device) { command ->
                    sendCommand(command)
                }.show(childFragmentManager)
            }
        }

        viewModel.commandResultLiveData.observe(viewLifecycleOwner, Observer {
            if(it != null) {
                // Any non-null value that is not a CommandResult is treated as an error and shown
                // with errorDialog.
                if(it is CommandResult) {
                    handleCommandResult(it)
                } else {
                    requireContext().errorDialog(it)
                }

                // Clearing the value after handling keeps a re-subscribing observer, such as one
                // attached after a view recreation, from showing the same dialog or toast twice.
                // It is cleared at once: a later post, such as the SMS fallback's, must not be lost.
                viewModel.commandResultLiveData.value = null
            }
        })

        viewModel.deviceResult.observe(viewLifecycleOwner, Observer {
            if(it != null) {
                updateDevice(it)
            }
        })

        viewModel.positionLiveData.observe(viewLifecycleOwner, Observer {
            updatePositions(it)
        })

        viewModel.routeResultLiveData.observe(viewLifecycleOwner, Observer {
            // Empty and error results are reset to null after their dialog so they are shown once.
            // A success is left in place, so an observer attached to a recreated view draws the
            // route again.
            when (it) {
                null -> {}
                is EmptyRouteApiResource -> {
                    requireContext().dialogWithMessage(getString(R.string.device_route_no_positions))
                    viewModel.routeResultLiveData.postValue(null)
                }
                is SuccessApiResource<*> -> {
                    // The success result must be a String; any other type makes this cast throw.
                    val polyline = it.result as String

                    traceRouteWithPolyline(polyline)
                }
                else -> {
                    requireContext().errorDialog(it)
                    viewModel.routeResultLiveData.postValue(null)
                }
            }
        })
    }

    /**
     * If no SupportMapFragment is found under mapFragment, nothing is drawn; otherwise drawing
     * waits until the map is ready.
     */
    private fun traceRouteWithPolyline(polyline: String) {
        (childFragmentManager.findFragmentById(R.id.mapFragment) as? SupportMapFragment)
            ?.getMapAsync { googleMap ->
                val polylineOption = PolylineOptions()
                    .addAll(polyline.polyline)

                googleMap.addPolyline(polylineOption)

                val cameraUpdate = cameraUpdateForPolyline(polylineOption)

                googleMap.moveCamera(cameraUpdate)
            }
    }

    private fun cameraUpdateForPolyline(polyline: PolylineOptions): CameraUpdate {
        // An empty list goes to a plain zoom-in, because building LatLngBounds with no points
        // throws IllegalStateException.
        return if(polyline.points.isEmpty()) {
            CameraUpdateFactory.zoomIn()
        } else {
            val bounds = LatLngBounds.builder()
            polyline.points.forEach {
                bounds.include(it)
            }

            // The 15 is padding in pixels around the bounds. For example, two points produce a
            // view that fits both with 15 px to spare at the edges.
            CameraUpdateFactory.newLatLngBounds(bounds.build(), 15)
        }
    }

    private fun updatePositions(positions: List<RouteResultValue>) {
        (childFragmentManager.findFragmentById(R.id.mapFragment) as? SupportMapFragment)
            ?.getMapAsync { googleMap ->
                val polyline = PolylineOptions()

                // Each position gets its own marker tagged with its RouteResultValue, and the
                // points are joined into the line in list order.
                positions.forEach { position ->
                    val latLng = LatLng(position.latitude, position.longitude)

                    val markerOptions = MarkerOptions().apply {
                        position(latLng)
                    }
                    googleMap.addMarker(markerOptions).apply {
                        tag = position
                    }

                    polyline.add(latLng)
                }

                googleMap.addPolyline(polyline)

                val cameraUpdate = cameraUpdateForPolyline(polyline)

                googleMap.moveCamera(cameraUpdate)
            }
    }

    private fun handleCommandResult(commandResult: CommandResult) {
        when (commandResult.status) {
            CommandResult.Status.REQUIRES_ACTIVITY_RESOLUTION -> {
                // If no SMS app could be opened, the view model is told so it can handle the
                // command another way.
                if (!canHandleWithIntent(commandResult)) {
                    viewModel.cantHandleCommandWithApp(commandResult)
                }
            }
            // The chosen row index reaches the view model through requireIntervalSelect.
            CommandResult.Status.REQUIRES_INTERVAL_SELECTION -> requireIntervalSelect()
            CommandResult.Status.COMMAND_SENT -> Toast.makeText(requireContext(), R.string.device_command_sent_ok, Toast.LENGTH_SHORT).show()
            else -> {}
        }
    }

    /**
     * Defaults to today. Calendar.MONTH is zero-based and is passed on unchanged, which matches
     * the zero-based month that Calendar.set expects in requireTimeSelection.
     */
    private fun requireDateSelection() {
        val now = Calendar.getInstance()

        DatePickerDialog(
            requireContext(),
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                requireTimeSelection(year, month, dayOfMonth)
            },
            now.get(Calendar.YEAR),
            now.get(Calendar.MONTH),
            now.get(Calendar.DATE
            )).show()
    }

    private fun requireTimeSelection(year: Int, month: Int, dayOfMonth: Int) {
        val now = Calendar.getInstance()

        TimePickerDialog(
            requireContext(),
            TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                now.set(year, month, dayOfMonth, hour, minute, 0)

                route(now.time)
            },
            now.get(Calendar.HOUR_OF_DAY),
            now.get(Calendar.MINUTE),
            true
        ).show()
    }

    // The requested route spans one hour from the selected start
    private fun route(startDate: Date) = with(Calendar.getInstance()) {
        // The Calendar is lenient, so adding one hour to HOUR_OF_DAY rolls over. For example, a
        // 23:30 start ends at 00:30 on the next day.
        time = startDate

        set(Calendar.HOUR_OF_DAY, get(Calendar.HOUR_OF_DAY) + 1)

        val endDate = time

        viewModel.route(startDate, endDate)
    }

    private fun canHandleWithIntent(commandResult: CommandResult): Boolean {
        // Both phone and command are needed. The smsto intent carries them as address and sms_body
        // extras and returns true only once an activity has been started.
        return if (commandResult.phone != null && commandResult.command != null) {
            val defaultPackage = Telephony.Sms.getDefaultSmsPackage(requireContext())
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("smsto:${commandResult.phone}")).apply {
                putExtra("address", commandResult.phone)
                putExtra("sms_body", commandResult.command)
                // With no default SMS app, the package is left unset and the system picks the
                // handler.
                if (defaultPackage != null) {
                    setPackage(defaultPackage)
                }
            }

            try {
                startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                // No matching activity, so the caller falls back to cantHandleCommandWithApp.
                false
            }
        } else {
            false
        }
    }

    private fun openStreetView() {
        // No-op when no device is loaded; missing coordinates become 0.0.
        viewModel.deviceResult.value?.apply {
            startActivity(
                StreetViewActivity.newIntent(
                    requireContext(),
                    latitude ?: 0.0,
                    longitude ?: 0.0
                )
            )
        }
    }

    private fun userRoute() {
        // Without fine location permission this silently does nothing; no permission request is
        // made here.
        if(isGpsPermissionEnabled()) {
            this.traceUserRoute()
        }
    }

    private fun traceUserRoute() {
        // An observer still attached means an earlier request has not yet received its result, so
        // a second one is not added.
        if(viewModel.userLocationLiveData.hasObservers()) {
            return
        }

        viewModel.userLocationLiveData.observe(viewLifecycleOwner, object : Observer<UserLocationResult?> {
            override fun onChanged(userLocationResult: UserLocationResult?) {
                when (userLocationResult) {
                    // A null value returns before the removal below, so the observer stays
                    // attached and keeps waiting for a real result.
                    null -> return
                    is FailUserLocationResult -> {
                        // The result may arrive after the fragment has detached, when context is
                        // null and no toast can be shown.
                        if (context != null) {
                            Toast.makeText(context, R.string.device_route_user_location_not_found, Toast.LENGTH_LONG).show()
                        }
                    }
                    is SuccessUserLocationResult -> {
                        viewModel.userRoute(userLocationResult.latitude, userLocationResult.longitude)
                    }
                }

                // Removes itself after the first result, so each request handles one location
                // result, whether success or failure; the handled result is cleared so the next
                // request waits for the location fetched for it.
                viewModel.userLocationLiveData.removeObserver(this)
                viewModel.userLocationLiveData.value = null
            }
        })
    }

    /**
     * The listed commands act only on this screen. Every other command needs confirmation first
     * and comes back through onActivityResult under request code 1.
     */
    internal fun sendCommand(command: Command) {
        when (command) {
            Command.MAP -> switchMapType(GoogleMap.MAP_TYPE_NORMAL, false)
            Command.TRAFFIC -> switchMapType(GoogleMap.MAP_TYPE_NORMAL, true)
            Command.SATELLITE -> switchMapType(GoogleMap.MAP_TYPE_SATELLITE, false)
            Command.ROUTE -> requireDateSelection()
            Command.STREET_VIEW -> openStreetView()
            Command.USER_ROUTE -> userRoute()
            else -> {
                val intent = AuthenticationConfirmationActivity.newIntent(
                    requireContext(),
                    command
                )
                startActivityForResult(intent, 1)
            }
        }
    }

    /**
     * The view model receives the position of the tapped row, not its text, so the order of
     * frequency_options decides which interval is meant.
     */
    private fun requireIntervalSelect() {
        val options =
            ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1, resources.getStringArray(R.array.frequency_options))

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.device_command_frequency_title)
            .setAdapter(options, DialogInterface.OnClickListener { _, which ->
                viewModel.handleCommandInterval(which)
            }).show()
    }

    /**
     * MAP and SATELLITE both turn traffic off; TRAFFIC keeps the normal map with the traffic layer
     * on.
     */
    private fun switchMapType(mapType: Int, enableTrafic: Boolean) {
        (childFragmentManager.findFragmentById(R.id.mapFragment) as? SupportMapFragment)
            ?.getMapAsync {
                it.mapType = mapType
                it.isTrafficEnabled = enableTrafic
            }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the view model exists before any fragment
        // callback that uses it.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The marker belongs to this view's map; a recreated view gets a new map and a new marker.
        deviceMarker = null
    }

    fun updateDeviceId(deviceId: Int) {
        // Uses setValue, so this must be called on the main thread.
        viewModel.deviceIdLiveData.value = deviceId
    }

    private fun updateDevice(device: Device) {
        (childFragmentManager.findFragmentById(R.id.mapFragment) as? SupportMapFragment)
            ?.getMapAsync {
                updateDeviceOnMap(device, it)
            }
    }

    private fun isGpsPermissionEnabled(): Boolean {
        return ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    private fun updateDeviceOnMap(device: Device, map: GoogleMap) {
        // The my-location layer is switched on only after this check, which is why the
        // MissingPermission lint warning is suppressed.
        if(isGpsPermissionEnabled()) {
            map.isMyLocationEnabled = true
        }

        // The adapter is set again on every device update.
        map.setInfoWindowAdapter(DeviceInfoWindowAdapter(requireContext()))

        // Missing coordinates place the marker at 0,0.
        val point = LatLng(device.latitude ?: 0.0, device.longitude ?: 0.0)

        // The marker is created only once per view. Later updates reuse it and refresh its icon,
        // position and tag with the latest device.
        if (deviceMarker == null) {
            val markerOptions = MarkerOptions().apply {
                icon(BitmapDescriptorFactory.fromResource(device.markerIcon))
                position(point)
            }

            deviceMarker = map.addMarker(markerOptions)
        }

        deviceMarker?.apply {
                setIcon(BitmapDescriptorFactory.fromResource(device.markerIcon))
                position = point
                tag = device
        }

        // Every update recenters the camera on the device at zoom level 15, which overrides any
        // pan or zoom the user made.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15f))

        // Opens the info window drawn by the adapter set above, using the device stored in the
        // marker's tag.
        deviceMarker?.showInfoWindow()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 matches the launch in sendCommand. Cancelled results, or a missing or
        // wrongly typed command extra, are ignored.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            (data?.extras?.getSerializable(AuthenticationConfirmationActivity.EXTRA_COMMAND) as? Command)?.apply {
                viewModel.sendCommand(this)
            }
        }
    }
}
