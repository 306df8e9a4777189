/*
 * Describes one tracked device as both a row of the Room table devices and a Moshi JSON model,
 * with each @Json name mapping a server key onto a property. The id is the primary key, so
 * DeviceDao's replace-on-conflict insert overwrites any row with the same id. The last two
 * properties have no @Json name, so their property names serve as keys.
 */
package br.com.zenmetor.common.database.device

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses a generated adapter for this class. Every constructor parameter has a default, so
 * JSON lacking a key still parses, giving id 0, an empty plate and model, false for online, and
 * null elsewhere.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "devices")
data class Device(
    @PrimaryKey
    @Json(name = "id")
    var id:Int = 0,

    @Json(name = "placa")
    var plate: String = "",

    @Json(name = "description")
    var model: String = "",

    @Json(name = "ultimaComunicacion")
    var lastReport: String? = null,

    @Json(name = "fechaVencimiento")
    var expiration: Int? = null,

    @Json(name = "image")
    var image: String? = null,

    @Json(name = "googleLat")
    var latitude: Double? = null,

    @Json(name = "googleLong")
    var longitude: Double? = null,

    @Json(name = "speed")
    var speed: Double? = null,

    @Json(name = "largeAddress")
    var address: String? = null,

    @Json(name = "id_tipo_gps")
    var gpsType: Int? = null,

    @Json(name = "satellites")
    var satellites: String? = null,

    @Json(name = "antena")
    var antenna: String? = null,

    @Json(name = "battery")
    var battery: String? = null,

    @Json(name = "tipo_data")
    var dataType: String? = null,

    @Json(name = "on_off")
    var onOff: String? = null,

    @Json(name = "ignition")
    var ignition: String? = null,

    @Json(name = "acc")
    var acc: String? = null,

    @Json(name = "course")
    var course: Int? = null,

    @Json(name = "gpspassword")
    var gpsPassword: String? = null,

    @Json(name = "telefono")
    var phone: String? = null,

    @Json(name = "intervalo_mantenimiento")
    var maintenanceInterval: String? = null,

    @Json(name = "id_tipo_vehiculo")
    var vehicleType: Int? = null,

    @Json(name = "oil")
    var oil: String? = null,

    @Json(name = "bloqueio")
    var block: Int? = null,

    var online:Boolean = false,

    var localLastReport: String? = null
)
