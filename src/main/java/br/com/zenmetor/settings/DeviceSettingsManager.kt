/*
 * Reads the alert and sync settings from the default SharedPreferences into a SettingsData
 * snapshot and falls back to defaults for unset keys.
 */
package br.com.zenmetor.settings

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

class DeviceSettingsManager(context: Context) {

    /**
     * Lazy, so the preferences are only loaded on the first fetch.
     */
    private val preference: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    fun fetchSettings() = SettingsData(
        enableSpeedAlert = preference.getBoolean("speed_alert_activate", false),
        maxSpeedAlert = fetchMaxSpeed(),
        enableIgnitionAlert = preference.getBoolean("ignition_alert_activate", false),
        enableSosAlert = preference.getBoolean("sos_alert_activate", false),
        enableBatteryAlert = preference.getBoolean("battery_alert_activate", false),
        syncTime = fetchSyncInterval()
    )

    private fun fetchMaxSpeed(): Int {
        val speedMax = preference.getString("speed_alert_max", null)
        // A missing or non-numeric value such as "abc" gives 80.
        return speedMax?.toIntOrNull() ?: 80
    }

    fun fetchSyncInterval(): Long {
        // A missing value gives 60, but a non-numeric string makes toLong throw
        // NumberFormatException.
        return preference.getString("general_sync_interval", null)?.toLong() ?: 60
    }
}
