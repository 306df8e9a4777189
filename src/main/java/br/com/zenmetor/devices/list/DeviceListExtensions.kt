/*
 * Extension members that turn a Device record, and for ignition its DeviceAndHistory pairing, into
 * the pieces of a list row: image path and scale type, lock and online icons, speed text, and
 * drawable-plus-label pairs for ignition, antenna, battery and satellite state. The pair builders
 * read the numeric fields as strings and parse them leniently. A missing or unparsable number
 * falls back to 9999, which every range checked here stops short of. Each pair builder returns
 * null when no case matches.
 */
package br.com.zenmetor.devices.list

import android.content.Context
import android.widget.ImageView
import br.com.zenmetor.R
import br.com.zenmetor.common.database.device.Device
import br.com.zenmetor.common.database.device.DeviceAndHistory
import br.com.zenmetor.common.extensions.getDifferenceBetweenNow
import br.com.zenmetor.common.extensions.getToLocalDate

/**
 * The image name is appended to the fixed base path unchanged.
 */
val Device.fullImagePath get() = "http://tracking.example/images/vehiculos/$image"

/**
 * Only a block value of 0 counts as unlocked; any other value, such as 2, shows the lock icon.
 */
val Device.lockStatusImageRes get() = if (block == 0) R.drawable.ic_unlock else R.drawable.ic_lock

/**
 * A null or empty image gives CENTER, and any non-empty name gives CENTER_CROP.
 */
val Device.imageScaleType get() = if (image?.isEmpty() != false) ImageView.ScaleType.CENTER else ImageView.ScaleType.CENTER_CROP

val Device.onlineStatusImageRes get() = if (online) R.drawable.ic_online else R.drawable.ic_offline

/**
 * A null speed prints as "0.0 KM/h", and 12.5 prints as "12.5 KM/h".
 */
val Device.formattedSpeed get() = "${speed ?: 0.0} KM/h"

/**
 * gpsType picks the fields read. Type 1 uses onOff, speed and the last report time, types 13, 15
 * and 17 use ignition and acc, and any other type gives null.
 */
val DeviceAndHistory.ignitionComponents: Pair<Int, Int>? get() {
    val offRes = R.drawable.ic_ignition_off to R.string.device_list_item_off
    val onRes = R.drawable.ic_ignition_on to R.string.device_list_item_on
    // Stopped and the last report is more than ten minutes old
    val stoppedForTenMinutes = (device.speed == 0.0) && (history?.historyLocalLastReport?.getToLocalDate()?.getDifferenceBetweenNow() ?: 0L) > 600_000L

    return when (device.gpsType) {
        1 -> when {
            device.onOff?.isEmpty() == true || device.onOff == "3" -> null
            // This runs before the onOff "1" test, so a unit reporting "1" that is stopped with a
            // stale report shows off. A null speed never equals 0.0.
            device.onOff == "0" && device.speed == 0.0 || stoppedForTenMinutes && device.onOff == "1" -> offRes
            // With onOff null and speed 45, neither earlier branch matches, and a speed over 30
            // gives on.
            device.onOff == "1" || (device.speed ?: 0.0) > 30.0 -> onRes
            else -> null
        }

        13, 15, 17 -> when {
            // An empty ignition or "3" yields null before acc is looked at, even if acc says
            // "true".
            device.ignition?.isEmpty() == true || device.ignition == "3" -> null
            // On is tested before off, so ignition "1" with acc "false" still shows on.
            device.ignition == "1" || device.ignition == "true" || device.acc == "true" -> onRes
            device.ignition == "0" || device.ignition == "false" || device.acc == "false" -> offRes
            else -> null
        }

        else -> null
    }
}

val Device.antennaComponents: Pair<Int, String?>? get() {
    // For gpsType 1, a non-empty oil reading replaces the antenna indicator, and the oil text
    // becomes the label.
    if (gpsType == 1 && !oil.isNullOrEmpty()) return R.drawable.ic_oil to oil

    // 9999 stands for a missing or unparsable value
    val antMark = (antenna?.toIntOrNull() ?: 9999)
    val satMark = (satellites?.toIntOrNull() ?: 9999)
    val batMark = (battery?.toDoubleOrNull() ?: 9999.0)

    return when (antMark) {
        0 -> {
            // Antenna 0 gives an icon with no label only when satellites and battery are both
            // missing.
            if (satMark == 9999 && batMark == 9999.0) R.drawable.ic_satellite_0 to null
            else null
        }

        // The label repeats the parsed number. Antenna "6" gives ic_satellite_50 with "6 GSM",
        // while a negative value gives null.
        1, 2 -> R.drawable.ic_satellite_0 to "${antMark} GSM"
        3, 4 -> R.drawable.ic_satellite_25 to "${antMark} GSM"
        5, 6, 7, 8, 9 -> R.drawable.ic_satellite_50 to "${antMark} GSM"
        in 10..9998 -> R.drawable.ic_satellite_100 to "${antMark} GSM"
        else -> null
    }
}

val Device.batteryComponents: Pair<Int, String>? get() {
    val batMark = (battery?.toDoubleOrNull() ?: 9999.0)
    return when (gpsType) {
        // Type 22 treats battery as a percentage and shows it as given, so "82.5" gives ic_bat_75
        // with "82.5%".
        22 -> when (batMark) {
            100.0 -> R.drawable.ic_bat_100 to "${batMark}%"
            // Each band ends where the one above starts, so fractional percentages match too.
            in 75.0 ..100.0 -> R.drawable.ic_bat_75 to "${batMark}%"
            in 50.0 ..75.0 -> R.drawable.ic_bat_50 to "${batMark}%"
            in 25.0 ..50.0 -> R.drawable.ic_bat_25 to "${batMark}%"
            in 0.0 ..25.0 -> R.drawable.ic_bat_0 to "${batMark}%"
            else -> null
        }

        // Type 17 reads a larger value as an emptier battery. For example, 700 gives ic_bat_50
        // with "50%", and 100.0 takes the first band because when stops at the first match.
        17 -> when (batMark) {
            in 0.0..100.0 -> R.drawable.ic_bat_100 to "100%"
            in 100.0..500.0 -> R.drawable.ic_bat_75 to "75%"
            in 500.0..1000.0 -> R.drawable.ic_bat_50 to "50%"
            in 1000.0..1500.0 -> R.drawable.ic_bat_25 to "25%"
            in 1500.0..9998.0 -> R.drawable.ic_bat_0 to "0%"
            else -> null
        }

        // Battery reported as a voltage; the 9999 placeholder of a missing one stays out
        19 -> when {
            // Exactly 4.2 matches here first, so it shows 100%.
            batMark in 4.2..9998.0 -> R.drawable.ic_bat_100 to "100%"
            // Each band ends where the one above starts, so a voltage such as 4.15 or 3.95 takes
            // the band it lies in.
            batMark in 4.0..4.2 -> R.drawable.ic_bat_75 to "75%"
            batMark in 3.8..4.0 -> R.drawable.ic_bat_50 to "50%"
            batMark in 3.6..3.8 -> R.drawable.ic_bat_25 to "25%"
            // Anything under 3.5, including negatives, yields null.
            batMark in 3.5..3.6 -> R.drawable.ic_bat_0 to "0%"
            else -> null
        }

        else -> null
    }
}

/**
 * An empty dataType means a speed alert. A null or unlisted dataType falls through to the
 * satellite count. The context is used only to resolve label strings.
 */
fun Device.satelliteComponents(context: Context): Pair<Int, String>? {
    return when {
        dataType?.isEmpty() == true -> R.drawable.ic_speed_alert to context.getString(R.string.device_list_speed_alert)
        else -> when (dataType) {
            "door alarm" -> R.drawable.ic_alarm_on to context.getString(R.string.device_list_door_alarm)
            "poweron", "powerOn" -> R.drawable.ic_satellite_0 to context.getString(R.string.device_list_ignition_on)
            "et", "sos" -> R.drawable.ic_alarm_on to context.getString(R.string.device_list_help_me)
            "ac alarm", "powerCut" -> R.drawable.ic_alarm_on to context.getString(R.string.device_list_alarm_battery)
            "tracker" -> R.drawable.ic_alarm_off to context.getString(R.string.device_list_tracker)
            "powerOff", "poweroff" -> R.drawable.ic_satellite_0 to context.getString(R.string.device_list_ignition_off)
            "lowBattery" -> R.drawable.ic_bat_75 to context.getString(R.string.device_list_low_battery)
            "no gps" -> R.drawable.ic_satellite_0 to context.getString(R.string.device_list_no_gps)
            else -> {
                // "12" gives ic_satellite_100 with "12 GPS", and unparsable text becomes 9999,
                // which gives null.
                val satMark = (satellites?.toIntOrNull() ?: 9999)
                when (satMark) {
                    in 10..9998 -> R.drawable.ic_satellite_100 to "$satMark GPS"
                    5, 6, 7, 8, 9 -> R.drawable.ic_satellite_50 to "$satMark GPS"
                    3, 4 -> R.drawable.ic_satellite_25 to "$satMark GPS"
                    0, 1, 2 -> R.drawable.ic_satellite_0 to "$satMark GPS"
                    else -> null
                }
            }
        }
    }
}
