/*
 * Moshi model for a Directions response: its status string and list of routes.
 */
package br.com.zenmetor.devices.map.route

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteResponseDto(
    @Json(name = "status") val status: String,
    @Json(name = "routes") val routes: List<RouteResponseValueDto>
)
