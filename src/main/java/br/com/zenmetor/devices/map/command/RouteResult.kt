package br.com.zenmetor.devices.map.command

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Result of route consult command.
 */
@JsonClass(generateAdapter = true)
data class RouteResult(
    @Json(name = "positions") val positions: List<RouteResultValue>,
)
