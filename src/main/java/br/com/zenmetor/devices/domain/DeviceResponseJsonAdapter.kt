/*
 * Converts between DeviceResponse and a JSON object whose only recognised key is "devices",
 * delegating the list itself to a Moshi adapter for List<Device>. fromJson skips unknown keys and
 * rejects a missing or null "devices", while toJson writes exactly that one key.
 */
package br.com.zenmetor.devices.domain

import br.com.zenmetor.common.database.device.Device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter that reads and writes [DeviceResponse].
 */
class DeviceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("devices")

    /**
     * Built once from the Moshi instance with no qualifier annotations; the last argument names
     * the field for error messages.
     */
    private val listOfDeviceAdapter: JsonAdapter<List<Device>> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java,
                            Device::class.java
                    ),
                    emptySet(),
                    "devices"
            )

    override fun toString(): String {
        return StringBuilder(36).apply {
            append("GeneratedJsonAdapter(")
            append("DeviceResponse")
            append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): DeviceResponse {

        var devices: List<Device>? = null

        reader.apply {

            beginObject()

            while (hasNext()) {

                // selectName returns the key's index in options (0 for "devices") or -1 for any
                // other key. An unmatched name is not consumed, so skipName must run before
                // skipValue.
                when (selectName(options)) {

                    0 -> {
                        // If "devices" appears twice, the later value overwrites the earlier one.
                        devices = listOfDeviceAdapter.fromJson(this)
                        if (devices == null) {
                            throw Util.unexpectedNull(
                                    "devices",
                                    "devices",
                                    reader
                            )
                        }
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }

            endObject()
        }

        // An absent key fails here with missingProperty, while an explicit null was already
        // rejected inside the loop with unexpectedNull.
        return DeviceResponse(devices = devices ?: throw Util.missingProperty(
                "devices",
                "devices",
                reader
        ))
    }

    override fun toJson(writer: JsonWriter, value: DeviceResponse?) {

        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.apply {

            beginObject()

            name("devices")

            listOfDeviceAdapter.toJson(
                    writer,
                    value.devices
            )

            endObject()
        }
    }
}
