/*
 * Turns a string of printable characters into a list of LatLng points. Each point is read as a
 * latitude delta and then a longitude delta, and each delta is added to a running total.
 */
package br.com.zenmetor.devices.map.route

import com.google.android.gms.maps.model.LatLng

/**
 * Decodes route information
 */
internal val String.polyline: List<LatLng>
    get() {
        val polyline = this

        val len = polyline.length
        var index = 0
        val decoded = mutableListOf<LatLng>()
        var lat = 0
        var lng = 0

        while (index < len) {
            var shift = 0
            // Starting at 1 and subtracting 64 makes the continuation bits cancel out. For '?',
            // result is 1 + (-1) = 0; for '@', it is 1.
            var result = 1

            do {
                val byteInc = polyline[index++].code - 63 - 1
                result += byteInc shl shift
                shift += 5
            } while (byteInc >= 0x1f)

            // An odd result is negative: 1 becomes (0).inv() = -1.
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1

            shift = 0
            result = 1

            do {
                val byteInc = polyline[index++].code - 63 - 1
                result += byteInc shl shift
                shift += 5
            } while (byteInc >= 0x1f)

            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1

            decoded.add(LatLng(lat * 1e-5, lng * 1e-5))
        }

        return decoded
    }
