/*
 * Converts LoginResponse to and from a JSON object for Moshi. fromJson reads the object's keys in
 * a single pass. Each key is matched against options by index and stored in a local variable, and
 * the response is built at the end. Only error is required. toJson always writes the six keys in a
 * fixed order. The boolean and string delegate adapters come from the Moshi instance passed to the
 * constructor.
 */
package br.com.zenmetor.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {
    /**
     * selectName returns this list's index, 0 through 5, so reordering the keys would send values
     * to the wrong branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "error",
        "message",
        "appKey",
        "s_password",
        "nombreUsuario",
        "fechaVencimiento")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "error")
    /**
     * One nullable string adapter serves all five string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "message")

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("LoginResponse").append(')')
        }
    }

    /**
     * A repeated key keeps its last value, because each match overwrites its local variable.
     */
    override fun fromJson(reader: JsonReader): LoginResponse {
        var _error: Boolean? = null
        var _message: String? = null
        var _appKey: String? = null
        var _password: String? = null
        var _nombreUsuario: String? = null
        var _fechaVencimiento: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _error = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                    "error",
                    reader)
                1 -> _message = nullableStringAdapter.fromJson(reader)
                2 -> _appKey = nullableStringAdapter.fromJson(reader)
                3 -> _password = nullableStringAdapter.fromJson(reader)
                4 -> _nombreUsuario = nullableStringAdapter.fromJson(reader)
                5 -> _fechaVencimiento = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the entire value, nested objects and arrays included, so an
                    // unknown key never stops parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing error key throws missingProperty, and any other missing key becomes null. For
        // example, {"error":false} gives a response whose five strings are all null.
        return LoginResponse(
                error = _error ?: throw Util.missingProperty("error", "error", reader),
                message = _message,
                appKey = _appKey,
                password = _password,
                login = _nombreUsuario,
                expiration = _fechaVencimiento
                )
    }

    override fun toJson(writer: JsonWriter, value: LoginResponse?) {
        // A null value cannot be written here; wrapping the adapter with nullSafe handles it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        booleanAdapter.toJson(writer, value.error)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("appKey")
        nullableStringAdapter.toJson(writer, value.appKey)
        writer.name("s_password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.name("nombreUsuario")
        nullableStringAdapter.toJson(writer, value.login)
        writer.name("fechaVencimiento")
        nullableStringAdapter.toJson(writer, value.expiration)
        writer.endObject()
    }
}
