/*
 * Builds the content view for a Google Maps marker's info window, filling a layout from whatever
 * object is stored in the marker's tag. Because getInfoWindow returns null, the map keeps its
 * default window frame and asks getInfoContents, which delegates to bindInfoWindow. A Device tag
 * fills every field. A RouteResultValue tag hides the image and model views. Any other tag, or a
 * null marker, returns the layout unfilled.
 */
package br.com.zenmetor.devices.map

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import br.com.zenmetor.R
import br.com.zenmetor.common.database.device.Device
import br.com.zenmetor.common.extensions.getDateTimeValue
import br.com.zenmetor.common.extensions.getToLocalDate
import br.com.zenmetor.common.extensions.setImageUrl
import br.com.zenmetor.common.extensions.utcToLocal
import br.com.zenmetor.devices.list.formattedSpeed
import br.com.zenmetor.devices.list.fullImagePath
import br.com.zenmetor.devices.map.command.RouteResultValue
import br.com.zenmetor.devices.map.command.formattedSpeed
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import kotlinx.android.synthetic.main.view_device_info_window.view.*

class DeviceInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker?): View? {
        return null
    }

    override fun getInfoContents(marker: Marker?): View? {
        return bindInfoWindow(marker)
    }

    private fun bindInfoWindow(marker: Marker?): View? {
        // A fresh view is inflated on every call, so views hidden for a route marker never stay
        // hidden for a later device marker.
        val viewInfoWindow = LayoutInflater.from(context).inflate(R.layout.view_device_info_window, null)

        if (marker?.tag is Device) {
            val device = marker.tag as Device

            viewInfoWindow.image.setImageUrl(device.fullImagePath)
            viewInfoWindow.model.text = device.model
            viewInfoWindow.address.text = device.address
            viewInfoWindow.speed.text = device.formattedSpeed
            // If localLastReport is null, the safe calls set the text to null, which leaves the
            // field blank.
            viewInfoWindow.lastReport.text = device.localLastReport?.getToLocalDate()?.getDateTimeValue()
        } else if (marker?.tag is RouteResultValue) {
            val route = marker.tag as RouteResultValue

            viewInfoWindow.image.visibility = View.GONE

            viewInfoWindow.model.visibility = View.GONE

            viewInfoWindow.address.text = route.address

            viewInfoWindow.speed.text = route.formattedSpeed

            // Route times are converted from UTC here, while device times go through a separate
            // local-date conversion.
            viewInfoWindow.lastReport.text = route.lastReport?.utcToLocal()
        }

        return viewInfoWindow
    }
}
