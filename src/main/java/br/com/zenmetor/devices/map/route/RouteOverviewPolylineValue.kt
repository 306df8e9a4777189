/*
 * Moshi model for a route's encoded overview polyline, held as one string.
 */
package br.com.zenmetor.devices.map.route

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteOverviewPolylineValue(
    @Json(name = "points") val points: String
)
