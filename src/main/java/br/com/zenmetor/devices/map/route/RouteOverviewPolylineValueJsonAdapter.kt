/*
 * Converts RouteOverviewPolylineValue to and from JSON with Moshi, using an object with a single
 * required string field, "points". fromJson matches the object's names against the precomputed
 * options table and hands the value to the String adapter. toJson writes the same one-field
 * object.
 */
package br.com.zenmetor.devices.map.route

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RouteOverviewPolylineValueJsonAdapter(moshi: Moshi) : JsonAdapter<RouteOverviewPolylineValue>() {

    private val options: JsonReader.Options = JsonReader.Options.of("points")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "points")

    override fun toString(): String {
        val sb = StringBuilder(48)

        sb.append("GeneratedJsonAdapter(").append("RouteOverviewPolylineValue").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): RouteOverviewPolylineValue {
        var points: String? = null

        reader.beginObject()

        while(reader.hasNext()) {
            // selectName returns 0 for "points" and -1 for any other name; for those, both name
            // and value are skipped, so unknown keys are ignored.
            when (reader.selectName(options)) {
                0 -> points =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A missing points key throws here, while an explicit null value has already thrown inside
        // the loop.
        return RouteOverviewPolylineValue(
            points ?: throw Util.missingProperty("points", "points", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RouteOverviewPolylineValue?) {
        // Null values are rejected; callers that need them must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("points")
        stringAdapter.toJson(writer, value.points)
        writer.endObject()
    }
}
