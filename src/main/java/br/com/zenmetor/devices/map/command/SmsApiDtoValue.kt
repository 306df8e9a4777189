package br.com.zenmetor.devices.map.command

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Phone number and text of one SMS command.
 */
@JsonClass(generateAdapter = true)
data class SmsApiDtoValue(
    @Json(name = "to") val to: String,
    @Json(name = "msg") val msg: String
)
