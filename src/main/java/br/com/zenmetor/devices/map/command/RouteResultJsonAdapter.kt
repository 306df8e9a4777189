/*
 * Converts RouteResult to and from JSON with Moshi, mapping its single "positions" key to a list
 * of RouteResultValue. Reading walks the object's names and hands "positions" to a list adapter
 * taken from the given Moshi instance. Any other key is skipped, and the result is built only
 * after the closing brace. Writing emits one object containing just that key.
 */
package br.com.zenmetor.devices.map.command

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RouteResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RouteResult>() {
    /**
     * selectName returns 0 for "positions" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("positions")

    private val listOfRouteResultValueAdapter: JsonAdapter<List<RouteResultValue>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RouteResultValue::class.java),
            emptySet(), "positions")

    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("RouteResult").append(')') }

    public override fun fromJson(reader: JsonReader): RouteResult {
        var positions: List<RouteResultValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "positions" throws here instead of being stored. If the key
                // repeats, the last value wins.
                0 -> positions = listOfRouteResultValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positions",
                        "positions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, this throws. For example, {"other":1} is skipped through the
        // -1 branch and then fails here.
        return RouteResult(
            positions = positions ?: throw Util.missingProperty("positions", "positions", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: RouteResult?) {
        // Null input is rejected, so nullable values must go through nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("positions")
        listOfRouteResultValueAdapter.toJson(writer, value.positions)
        writer.endObject()
    }
}
