/*
 * Reads and writes RouteResponseValueDto as a JSON object whose only known key is
 * overview_polyline, passing the nested value to a RouteOverviewPolylineValue adapter from Moshi.
 * Reading skips unknown names along with their values and keeps the last overview_polyline it
 * sees. It builds the DTO only after the object closes, and a null or missing value throws.
 * Writing always emits exactly that one key.
 */
package br.com.zenmetor.devices.map.route

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RouteResponseValueDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RouteResponseValueDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("overview_polyline")

    private val routeOverviewPolylineValueAdapter: JsonAdapter<RouteOverviewPolylineValue> =
        moshi.adapter(RouteOverviewPolylineValue::class.java, emptySet(), "overviewPolyline")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RouteResponseValueDto").append(')')
    }

    override fun fromJson(reader: JsonReader): RouteResponseValueDto {
        var overviewPolyline: RouteOverviewPolylineValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    overviewPolyline = routeOverviewPolylineValueAdapter.fromJson(reader)
                    if (overviewPolyline == null) {
                        // The error names both the Kotlin property and its JSON key, because the
                        // two differ here.
                        throw Util.unexpectedNull("overviewPolyline", "overview_polyline", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The reader stops on the unmatched name, so skipName must come before
                    // skipValue. Consuming both lets the loop resume at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (overviewPolyline == null) {
            throw Util.missingProperty("overviewPolyline", "overview_polyline", reader)
        }
        return RouteResponseValueDto(
            overviewPolyline = overviewPolyline
        )
    }

    override fun toJson(writer: JsonWriter, value: RouteResponseValueDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overview_polyline")
        routeOverviewPolylineValueAdapter.toJson(writer, value.overviewPolyline)
        writer.endObject()
    }
}
