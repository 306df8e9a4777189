/*
 * Opens the device map screen. newIntent puts a device id into the Intent, and onCreate passes
 * that id to the DeviceMapFragment declared in the layout.
 */
package br.com.zenmetor.devices.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.zenmetor.R
import dagger.android.AndroidInjection

class DeviceMapActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_DEVICE_ID = "deviceId"

        fun newIntent(context: Context, deviceId: Int): Intent {
            return Intent(context, DeviceMapActivity::class.java).apply {
                putExtra(EXTRA_DEVICE_ID, deviceId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so dependencies are ready before fragments are
        // restored.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_device_map)

        // The id is pushed only on first creation, not when restoring from saved state. A missing
        // extra yields 0.
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.findFragmentById(R.id.deviceMapFragment)
            (fragment as? DeviceMapFragment)?.updateDeviceId(intent.getIntExtra(EXTRA_DEVICE_ID, 0))
        }
    }
}
