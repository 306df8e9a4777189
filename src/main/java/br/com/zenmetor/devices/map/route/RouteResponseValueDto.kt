/*
 * Holds one route entry whose JSON key overview_polyline maps to overviewPolyline.
 */
package br.com.zenmetor.devices.map.route

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteResponseValueDto(
    @Json(name = "overview_polyline") val overviewPolyline: RouteOverviewPolylineValue
)
