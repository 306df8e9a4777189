package br.com.zenmetor.devices.map.command

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of the SMS fallback request.
 */
@JsonClass(generateAdapter = true)
data class SmsApiDto(
    @Json(name = "sms") val sms: SmsApiDtoValue
)
