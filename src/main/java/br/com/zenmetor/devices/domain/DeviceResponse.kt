/*
 * Holds the device list read from a JSON object's "devices" field.
 */
package br.com.zenmetor.devices.domain

import br.com.zenmetor.common.database.device.Device

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceResponse(
                @Json(name = "devices")
                val devices: List<Device>
)
