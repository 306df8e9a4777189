/*
 * Reads and writes SmsApiDto as a JSON object with the single key sms, and passes the nested
 * object to the SmsApiDtoValue adapter obtained from Moshi. Unknown keys are skipped when reading,
 * and sms must be present and not null.
 */
package br.com.zenmetor.devices.map.command

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SmsApiDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SmsApiDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sms")

    /**
     * Looked up once when this adapter is built; both directions hand the nested object to it.
     */
    private val smsApiDtoValueAdapter: JsonAdapter<SmsApiDtoValue> =
            moshi.adapter(SmsApiDtoValue::class.java, emptySet(), "sms")

    /**
     * Capacity 31 is the exact result length: 21 characters for the prefix, 9 for the class name
     * and 1 for the bracket.
     */
    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("SmsApiDto").append(')') }

    public override fun fromJson(reader: JsonReader): SmsApiDto {
        var sms: SmsApiDtoValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sms = smsApiDtoValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sms", "sms", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If sms never appeared, missingProperty is thrown here, after the closing brace has been
        // consumed.
        return SmsApiDto(
            sms = sms ?: throw Util.missingProperty("sms", "sms", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: SmsApiDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sms")
        smsApiDtoValueAdapter.toJson(writer, value.sms)
        writer.endObject()
    }
}
