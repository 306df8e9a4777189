/*
 * Reads and writes SmsApiDtoValue as a JSON object with the string keys to and msg. Reading fills
 * two nullable locals key by key, skips unknown keys and builds the value only after the object
 * closes. Writing always emits to before msg.
 */
package br.com.zenmetor.devices.map.command

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SmsApiDtoValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SmsApiDtoValue>() {
    /**
     * Index 0 is to and index 1 is msg; these positions are the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("to", "msg")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "to")

    /**
     * Capacity 36 is the exact result length: 21 characters for the prefix, 14 for the class name
     * and 1 for the bracket.
     */
    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("SmsApiDtoValue").append(')') }

    /**
     * Both keys are required strings. An object holding only to throws missingProperty for msg
     * after the loop, and a to whose value is null throws unexpectedNull as soon as it is read.
     */
    public override fun fromJson(reader: JsonReader): SmsApiDtoValue {
        var to: String? = null
        var msg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
                1 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SmsApiDtoValue(
            to = to ?: throw Util.missingProperty("to", "to", reader),
            msg = msg ?: throw Util.missingProperty("msg", "msg", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: SmsApiDtoValue?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("to")
        stringAdapter.toJson(writer, value.to)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.endObject()
    }
}
