/*
 * Per-device record of last-report, ignition and on/off history values.
 */
package br.com.zenmetor.common.database.device

data class DeviceHistory(
    val deviceId: Int,
    val historyLocalLastReport: String?,
    val historyIgnition: String?,
    val historyOnOff: String?
)
