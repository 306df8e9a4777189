/*
 * Derives map-screen values from a Device: a marker drawable from its online state and vehicle
 * type, and a maintenance interval parsed from free text. It also builds command strings chosen by
 * gpsType, many of which embed the device's gpsPassword.
 */
package br.com.zenmetor.devices.map

import br.com.zenmetor.R
import br.com.zenmetor.common.database.device.Device

/**
 * Offline devices always get the danger icon whatever their vehicleType. Unknown types fall back
 * to the same icon as type 13.
 */
internal val Device.markerIcon: Int
    get() = if (!this.online) {
        R.drawable.danger
    } else when (this.vehicleType) {
        1 -> R.drawable.green_car
        2 -> R.drawable.green_pickup
        3 -> R.drawable.green_truck
        4 -> R.drawable.green_bike
        5 -> R.drawable.green_car
        6 -> R.drawable.green_tracktor
        7 -> R.drawable.green_patroll
        8 -> R.drawable.green_cap
        9 -> R.drawable.green_suv
        10 -> R.drawable.green_chana
        11 -> R.drawable.green_van
        12 -> R.drawable.green_android_phone
        13 -> R.drawable.green_onibus
        14 -> R.drawable.green_cell1
        15 -> R.drawable.green_bike1
        16 -> R.drawable.green_jetsky
        17 -> R.drawable.green_carsedan
        else -> R.drawable.green_onibus
    }

/**
 * Strips every non-digit before parsing, so "10.000 km" becomes "10000" and then 10000. Null, no
 * digits, or a value too large for Int all give 0.
 */
internal val Device.clearMaintenanceInterval: Int
    get() = ((maintenanceInterval
        ?.replace("[\\D]".toRegex(), "")) ?: "0").toIntOrNull() ?: 0

/**
 * Returns null for any gpsType without a case here.
 */
internal val Device.blockCommand: String?
    get() = when (gpsType) {
        // GT02, GT06
        1 -> "stop$gpsPassword"

        // OkTrack
        11 -> "940$gpsPassword"
        // ST300 (+URURA)
        13 -> "ST300CMD;$gpsPassword;02;Enable1"

        // ST200 (+SA200)
        14 -> "SA200CMD;$gpsPassword;02;Enable1"

        // Fiamx
        15 -> "RELAY,1#"

        // MiniFinder (+IMEti)
        16 -> "#stopoil#$gpsPassword#"

        // GT06n (VXTracker)
        17 -> "0000,$gpsPassword,5,0"

        // Diatec GPS
        18 -> "!R3,8,0"

        20 -> "DY$gpsPassword"

        // GT06N
        21 -> "relay $gpsPassword 1"

        // S5C
        25 -> "cut123456"

        // S5C2
        26 -> "#cortar,$gpsPassword#"

        else -> null
    }

/**
 * Covers the same gpsType values as blockCommand, returning each one's reversing command, or null
 * otherwise.
 */
internal val Device.unblockCommand: String?
    get() = when (gpsType) {
        // GT02, GT06
        1 -> "resume$gpsPassword"

        // OkTrack
        11 -> "941$gpsPassword"
        // ST300
        13 -> "ST300CMD;$gpsPassword;02;Disable1"

        // ST200 (+SA200)
        14 -> "SA200CMD;$gpsPassword;02;Disable1"

        // Fiamx
        15 -> "RELAY,0#"

        // MiniFinder (+IMEti)
        16 -> "#supplyoil#$gpsPassword#"

        // GT06n (VXTracker)
        17 -> "0000,$gpsPassword,5,1"

        // Diatec GPS
        18 -> "!R3,9,0"

        20 -> "TY$gpsPassword"

        // GT06N
        21 -> "relay $gpsPassword 0"

        // S5C
        25 -> "resume123456"

        // S5C2
        26 -> "#religar,$gpsPassword#"

        else -> null
    }

/**
 * Selection 1 gives 600, 2 gives 3600, and any other value gives 30.
 */
fun Device.positionIntervalCommand(intervalSelection: Int): String = when (intervalSelection) {
    1 -> "!RP,262,0,600"
    2 -> "!RP,262,0,3600"
    else -> "!RP,262,0,30"
}

/**
 * Returns the same string for every device.
 */
internal val Device.batteryStatusCommand: String
    get() = "!RG"
