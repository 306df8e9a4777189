/*
 * Immutable snapshot of the alert switches, speed limit and sync interval.
 */
package br.com.zenmetor.settings

data class SettingsData(
    val enableSpeedAlert: Boolean,
    val maxSpeedAlert: Int,
    val enableIgnitionAlert: Boolean,
    val enableSosAlert: Boolean,
    val enableBatteryAlert: Boolean,
    val syncTime: Long
)
