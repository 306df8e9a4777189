/*
 * Converts RouteResponseDto to and from a JSON object with the keys status and routes, passing
 * each value to an adapter obtained from the Moshi instance at construction. Reading walks the
 * object's names once, fills local variables and builds the DTO only after the object is closed.
 * Writing emits both keys in a fixed order. A null or absent field makes reading throw.
 */
package br.com.zenmetor.devices.map.route

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Components converters
 */

internal class RouteResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RouteResponseDto>() {
    /**
     * The order of names here sets the branch numbers in fromJson: 0 is status and 1 is routes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "routes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")

    /**
     * The element type is built with Types so that Moshi resolves an adapter for List of
     * RouteResponseValueDto rather than for a raw List.
     */
    private val listOfRouteResponseValueDtoAdapter: JsonAdapter<List<RouteResponseValueDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RouteResponseValueDto::class.java),
            emptySet(), "routes")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RouteResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): RouteResponseDto {
        var status: String? = null
        var routes: List<RouteResponseValueDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one, so the last occurrence
            // wins. The value -1 means a name that is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                1 -> {
                    routes = listOfRouteResponseValueDtoAdapter.fromJson(reader)
                    if (routes == null) {
                        throw Util.unexpectedNull("routes", "routes", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so a missing key is reported only once the whole object
        // has been read.
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        if (routes == null) {
            throw Util.missingProperty("routes", "routes", reader)
        }
        return RouteResponseDto(
            status = status,
            routes = routes
        )
    }

    override fun toJson(writer: JsonWriter, value: RouteResponseDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("routes")
        listOfRouteResponseValueDtoAdapter.toJson(writer, value.routes)
        writer.endObject()
    }
}
