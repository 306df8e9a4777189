/*
 * Converts between JSON objects and Device instances with Moshi, mapping keys such as "placa" or
 * "googleLat" to Device properties. fromJson matches each key through the options table, reads its
 * value with a type-specific adapter, and records in a bit mask which keys appeared. It then
 * builds the Device reflectively through a constructor that takes that mask, so absent keys fall
 * back to Device's defaults. toJson writes the same 27 keys back in the same order. The reflective
 * constructor is looked up once and cached in constructorRef.
 */
package br.com.zenmetor.common.database.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here to obtain the value adapters and is not kept.
 */
class DeviceJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Device>() {

    @Volatile
    private var constructorRef: Constructor<Device>? = null

    /**
     * selectName returns the index of the matched key in this list, and each index is also a when
     * branch and a mask bit, so a new key must be appended at the end with a matching branch and
     * the next free bit.
     */
    private val options = JsonReader.Options.of("id", "placa", "description", "ultimaComunicacion",
            "fechaVencimiento", "image", "googleLat", "googleLong", "speed", "largeAddress", "id_tipo_gps",
            "satellites", "antena", "battery", "tipo_data", "on_off", "ignition", "acc", "course",
            "gpspassword", "telefono", "intervalo_mantenimiento", "id_tipo_vehiculo", "oil", "bloqueio",
            "online", "localLastReport")
    /**
     * Each adapter is shared by every field of its type; the non-null ones are paired in fromJson
     * with a throw on null, while those built from javaObjectType pass JSON null through as Kotlin
     * null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "plate")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastReport")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "expiration")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "online")

    override fun fromJson(reader: JsonReader): Device {
        // For a key that never appears, the placeholder is still passed to the constructor, but
        // its set mask bit makes the constructor use Device's default instead.
        var id: Int = 0
        var plate: String? = null
        var model: String? = null
        var lastReport: String? = null
        var expiration: Int? = null
        var image: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var speed: Double? = null
        var address: String? = null
        var gpsType: Int? = null
        var satellites: String? = null
        var antenna: String? = null
        var battery: String? = null
        var dataType: String? = null
        var onOff: String? = null
        var ignition: String? = null
        var acc: String? = null
        var course: Int? = null
        var gpsPassword: String? = null
        var phone: String? = null
        var maintenanceInterval: String? = null
        var vehicleType: Int? = null
        var oil: String? = null
        var block: Int? = null
        var online: Boolean = false
        var localLastReport: String? = null
        // Each cleared bit marks a field read from JSON; fields whose bit stays set take Device's defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the key's index in options, or -1 for an unlisted key, so the when
            // needs no else.
            when (reader.selectName(options)) { 
                0 -> {
                    // A JSON null for id throws an exception naming both the property and its JSON
                    // key; a missing id instead leaves bit 0 set.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Each branch clears only the bit numbered like its branch. A duplicate key
                    // overwrites the earlier value and clears the same bit again, so the last
                    // occurrence wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // plate and model are nullable locals read with the non-null adapter: an
                    // explicit null throws, while an absent key leaves the local null with its bit
                    // set, so the default applies.
                    plate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plate", "placa", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "description", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // For nullable fields a JSON null still clears the bit, so Device receives
                    // null rather than its default.
                    lastReport = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    expiration = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    speed = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    gpsType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    satellites = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    antenna = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    battery = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    dataType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    onOff = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    ignition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    acc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    course = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    gpsPassword = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    maintenanceInterval = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    vehicleType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    oil = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    block = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    // online is a primitive boolean: JSON null throws, and an absent key leaves
                    // false as placeholder with bit 25 set.
                    online = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online", "online", reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    localLastReport = nullableStringAdapter.fromJson(reader)
                    // Bit 26 is the highest one cleared, matching the 27th constructor parameter;
                    // bits 27 to 31 stay set.
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                -1 -> {
                    // Both name and value of an unknown key are consumed, whatever the value's
                    // type, so the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so an enclosing parser can continue after this object.
        reader.endObject()
        // Parameter types must match Device's default-taking constructor exactly: 27 property
        // types in order (primitive int for id, primitive boolean for online, boxed nullable
        // numbers), then the int mask and the marker; any mismatch makes getDeclaredConstructor
        // throw NoSuchMethodException.
        val localConstructor: Constructor<Device> = this.constructorRef
                ?: Device::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                        Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                        String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                        Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the parameter order above; mask0 picks which are replaced by defaults,
        // and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                id,
                plate,
                model,
                lastReport,
                expiration,
                image,
                latitude,
                longitude,
                speed,
                address,
                gpsType,
                satellites,
                antenna,
                battery,
                dataType,
                onOff,
                ignition,
                acc,
                course,
                gpsPassword,
                phone,
                maintenanceInterval,
                vehicleType,
                oil,
                block,
                online,
                localLastReport,
                mask0,
                null
        )
    }

    /**
     * Keys are written in options order, so output read back by fromJson clears all 27 bits;
     * whether null values appear as null entries depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Device?) {
        // A null Device is rejected rather than written as JSON null; nullSafe() handles that case
        // before this method runs.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("placa")
        stringAdapter.toJson(writer, value.plate)
        writer.name("description")
        stringAdapter.toJson(writer, value.model)
        writer.name("ultimaComunicacion")
        nullableStringAdapter.toJson(writer, value.lastReport)
        writer.name("fechaVencimiento")
        nullableIntAdapter.toJson(writer, value.expiration)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("googleLat")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("googleLong")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("speed")
        nullableDoubleAdapter.toJson(writer, value.speed)
        writer.name("largeAddress")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("id_tipo_gps")
        nullableIntAdapter.toJson(writer, value.gpsType)
        writer.name("satellites")
        nullableStringAdapter.toJson(writer, value.satellites)
        writer.name("antena")
        nullableStringAdapter.toJson(writer, value.antenna)
        writer.name("battery")
        nullableStringAdapter.toJson(writer, value.battery)
        writer.name("tipo_data")
        nullableStringAdapter.toJson(writer, value.dataType)
        writer.name("on_off")
        nullableStringAdapter.toJson(writer, value.onOff)
        writer.name("ignition")
        nullableStringAdapter.toJson(writer, value.ignition)
        writer.name("acc")
        nullableStringAdapter.toJson(writer, value.acc)
        writer.name("course")
        nullableIntAdapter.toJson(writer, value.course)
        writer.name("gpspassword")
        nullableStringAdapter.toJson(writer, value.gpsPassword)
        writer.name("telefono")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("intervalo_mantenimiento")
        nullableStringAdapter.toJson(writer, value.maintenanceInterval)
        writer.name("id_tipo_vehiculo")
        nullableIntAdapter.toJson(writer, value.vehicleType)
        writer.name("oil")
        nullableStringAdapter.toJson(writer, value.oil)
        writer.name("bloqueio")
        nullableIntAdapter.toJson(writer, value.block)
        writer.name("online")
        booleanAdapter.toJson(writer, value.online)
        writer.name("localLastReport")
        nullableStringAdapter.toJson(writer, value.localLastReport)
        writer.endObject()
    }

    /**
     * Fixed label naming the target type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Device" + ")"
    }
}
