/*
 * Shows the device list screen, starts the background device service on creation, and reacts to
 * two LiveData streams from the injected view model: a device-history click and a logout result. A
 * click opens that device on a map, inside the embedded map fragment when the layout has one or in
 * a separate map activity otherwise, but only after fine location permission is granted. When
 * permission is missing, the click stays in the LiveData until onRequestPermissionsResult replays
 * or drops it. The options menu opens history, settings, an expiration dialog or a store page, or
 * logs out, which stops the service before asking the view model to log out.
 */
package br.com.zenmetor.devices

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import br.com.zenmetor.R
import br.com.zenmetor.common.authentication.Authenticated
import br.com.zenmetor.common.authentication.AuthenticationManager
import br.com.zenmetor.common.database.device.Device
import br.com.zenmetor.common.extensions.dialogWithMessage
import br.com.zenmetor.common.extensions.displayString
import br.com.zenmetor.devices.domain.DeviceService
import br.com.zenmetor.devices.list.DeviceListViewModel
import br.com.zenmetor.devices.map.DeviceMapActivity
import br.com.zenmetor.devices.map.DeviceMapFragment
import br.com.zenmetor.history.DeviceHistoryActivity
import br.com.zenmetor.login.LoginActivity
import br.com.zenmetor.settings.SettingsActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class DevicesActivity : AppCompatActivity() {

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise the reply to the location permission
         * request made in hasGPSPermissionGranted.
         */
        private const val PERMISSION_REQUEST_CODE = 10
        fun newIntent(context: Context): Intent {
            return Intent(context, DevicesActivity::class.java)
        }
    }

    @Inject
    internal lateinit var authenticationManager: AuthenticationManager
    @Inject
    internal lateinit var viewModel: DeviceListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else so the lateinit fields are set before the code below
        // reads them; reading them earlier throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_devices)

        // Runs on every creation, including recreation after a configuration change.
        startDeviceService()

        // Null values are ignored, and null is what the LiveData holds after a click has been
        // handled, so resetting it does not loop.
        viewModel.deviceHistoryClickLiveData.observe(this, Observer {
            if (it != null) {
                if (hasGPSPermissionGranted()) {
                    finishWithDevice(it.device)
                    // Consumed once handled; without permission the click is kept for
                    // onRequestPermissionsResult, which consumes it.
                    viewModel.deviceHistoryClickLiveData.value = null
                }
            }
        })
        // Only a true result navigates; finish() removes this screen so going back does not return
        // to the device list after logout.
        viewModel.logoutLiveData.observe(this, Observer { success ->
            if (success) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        })
    }

    private fun startDeviceService() {
        startService(DeviceService.newIntent(this, false))
    }

    private fun stopDeviceService() {
        // Stopping is done with another startService call, with the flag true instead of false.
        startService(DeviceService.newIntent(this, true))
    }

    /**
     * Not a pure check: when the permission is denied it also requests it and returns false, and
     * the answer arrives later in onRequestPermissionsResult.
     */
    private fun hasGPSPermissionGranted(): Boolean {
        return if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSION_REQUEST_CODE
            )

            false
        } else {
            true
        }
    }

    private fun finishWithDevice(device: Device) {
        // The safe cast yields null when the layout has no fragment with this id or it holds
        // another type, which selects the separate map activity.
        val fragment = supportFragmentManager.findFragmentById(R.id.deviceMapFragment) as? DeviceMapFragment
        if (fragment == null) {
            startActivity(DeviceMapActivity.newIntent(this, device.id))
        } else {
            fragment.updateDeviceId(device.id)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_device_activity, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    private fun showExpiration() {
        val auth = authenticationManager.currentAuthentication()
        // When the user is not Authenticated, no dialog is shown.
        if (auth is Authenticated) {
            val message = getString(
                R.string.device_expiration_due_date_message,
                auth.details.expiration.displayString
            )

            dialogWithMessage(message)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item matches no id and falls through to the superclass.
        return when (item?.itemId) {
            R.id.alerts -> {
                startActivity(DeviceHistoryActivity.newIntent(this))
                true
            }
            R.id.settings -> {
                startActivity(SettingsActivity.newIntent(this))
                true
            }
            R.id.verify_expiration -> {
                showExpiration()
                true
            }
            R.id.rate_at_playstore -> {
                val uri = Uri.parse("market://details?id=br.com.smarttotalgps")
                startActivity(Intent(Intent.ACTION_VIEW, uri))

                true
            }
            R.id.logout -> {
                // The service is stopped before the view model logs out; moving to the login
                // screen happens in the logoutLiveData observer once logout reports success.
                stopDeviceService()
                viewModel.logout()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // firstOrNull treats an empty result array, as from an interrupted request, as not
            // granted.
            val granted = grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
            if (granted) {
                viewModel.deviceHistoryClickLiveData.value?.let { finishWithDevice(it.device) }
            }
            // Cleared whether or not permission was granted, so a denied click is never replayed
            // later.
            viewModel.deviceHistoryClickLiveData.value = null
        }
    }
}
