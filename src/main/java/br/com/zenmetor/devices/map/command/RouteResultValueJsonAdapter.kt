/*
 * Converts RouteResultValue to and from JSON whose keys differ from its property names:
 * largeAddress, ultimaComunicacion, speed, googleLat and googleLong map to address, lastReport,
 * speed, latitude and longitude. fromJson collects each key into a nullable local and builds the
 * object only after the closing brace. toJson writes all five keys in that fixed order.
 */
package br.com.zenmetor.devices.map.command

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RouteResultValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RouteResultValue>() {
    /**
     * selectName returns a key's position in this list, so this order fixes the branch numbers 0
     * to 4 in fromJson; reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("largeAddress",
            "ultimaComunicacion", "speed", "googleLat", "googleLong")

    /**
     * One String adapter serves both string properties, and one Double adapter below serves all
     * three numbers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "speed")

    /**
     * Capacity 38 is the exact result length: 21 characters for the prefix, 16 for the class name
     * and 1 for the bracket.
     */
    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("RouteResultValue").append(')') }

    /**
     * All five keys are required and none may be JSON null. A null value fails at once with
     * unexpectedNull, while an absent key fails with missingProperty after the object is read. A
     * repeated key is read again and its last value wins.
     */
    public override fun fromJson(reader: JsonReader): RouteResultValue {
        var address: String? = null
        var lastReport: String? = null
        var speed: Double? = null
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "largeAddress", reader)
                1 -> lastReport = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastReport",
                        "ultimaComunicacion", reader)
                2 -> speed = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed", reader)
                3 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                        "googleLat", reader)
                4 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                        "googleLong", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an object holding every key but ultimaComunicacion, the loop ends normally and the
        // lastReport check here throws, naming both lastReport and its JSON key.
        return RouteResultValue(
            address = address ?: throw Util.missingProperty("address", "largeAddress", reader),
            lastReport = lastReport ?: throw Util.missingProperty("lastReport", "ultimaComunicacion", reader),
            speed = speed ?: throw Util.missingProperty("speed", "speed", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "googleLat", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "googleLong", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: RouteResultValue?) {
        // A null value is refused here; a nullable value must go through nullSafe to be written as
        // JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("largeAddress")
        stringAdapter.toJson(writer, value.address)
        writer.name("ultimaComunicacion")
        stringAdapter.toJson(writer, value.lastReport)
        writer.name("speed")
        doubleAdapter.toJson(writer, value.speed)
        writer.name("googleLat")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("googleLong")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }
}
