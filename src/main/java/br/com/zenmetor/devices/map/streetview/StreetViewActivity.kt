/*
 * Opens a Street View panorama at a coordinate passed in the launching intent. newIntent stores
 * latitude and longitude as double extras, and onCreate reads them back only on a fresh start. If
 * either value is 0.0 the screen closes; otherwise it asks the layout's panorama fragment for its
 * panorama and moves it to that point once the panorama is ready. Any options item finishes the
 * activity.
 */
package br.com.zenmetor.devices.map.streetview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import br.com.zenmetor.R
import com.google.android.gms.maps.StreetViewPanoramaFragment
import com.google.android.gms.maps.model.LatLng

class StreetViewActivity : AppCompatActivity() {

    companion object {

        private const val EXTRA_DEVICE_LAT = "latitude"

        private const val EXTRA_DEVICE_LON = "longitude"

        fun newIntent(context: Context, latitude: Double, longitude: Double): Intent {
            val intent = Intent(context, StreetViewActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_LAT, latitude)
            intent.putExtra(EXTRA_DEVICE_LON, longitude)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_street_view)

        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Runs only on a fresh start, not when the activity is recreated with saved state.
        if (savedInstanceState == null) {
            val latitude = intent.getDoubleExtra(EXTRA_DEVICE_LAT, 0.0)
            val longitude = intent.getDoubleExtra(EXTRA_DEVICE_LON, 0.0)

            // A missing extra reads as 0.0, so a real point on the equator or prime meridian, such
            // as (0.0, -46.6), is also rejected.
            if (latitude == 0.0 || longitude == 0.0) {
                finish()
            } else {
                (fragmentManager.findFragmentById(R.id.streetViewFragment) as? StreetViewPanoramaFragment)?.getStreetViewPanoramaAsync { panorama ->
                    panorama.setPosition(LatLng(latitude, longitude))
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        finish()
        return true
    }
}
