package br.com.zenmetor.devices.map.command

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Single coordinate from route consult result.
 */
@JsonClass(generateAdapter = true)
data class RouteResultValue(
    @Json(name = "largeAddress") val address: String,
    @Json(name = "ultimaComunicacion") val lastReport: String,
    @Json(name = "speed") val speed: Double,
    @Json(name = "googleLat") val latitude: Double,
    @Json(name = "googleLong") val longitude: Double,
)
