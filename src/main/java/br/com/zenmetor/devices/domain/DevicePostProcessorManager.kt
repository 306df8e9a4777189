/*
 * Processes a freshly fetched batch of devices. Each device gets a local report time and an online
 * flag, the batch is saved, a history snapshot is written, and alerts are built and shown. Order
 * matters inside postProcessDevices: the previous batch's history is read before the new snapshot
 * is inserted, because ignition alerts compare current ignition and onOff values against that
 * older snapshot. Battery, SOS and speed alerts use only the current device and the settings from
 * DeviceSettingsManager. postProcessError is a separate entry point that logs failures and sends
 * the user to login when the license has expired.
 */
package br.com.zenmetor.devices.domain

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import br.com.zenmetor.R
import br.com.zenmetor.common.database.device.Device
import br.com.zenmetor.common.database.device.DeviceDao
import br.com.zenmetor.common.database.device.DeviceHistory
import br.com.zenmetor.common.database.device.DeviceHistoryDao
import br.com.zenmetor.common.database.device.DeviceNotification
import br.com.zenmetor.common.database.device.DeviceNotificationDao
import br.com.zenmetor.common.extensions.getDifferenceBetweenNow
import br.com.zenmetor.common.extensions.getLocalDate
import br.com.zenmetor.common.extensions.getToLocalDate
import br.com.zenmetor.common.extensions.getUtcDateTimeValue
import br.com.zenmetor.common.extensions.notificationImportance
import br.com.zenmetor.history.DeviceHistoryActivity
import br.com.zenmetor.login.LoginActivity
import br.com.zenmetor.settings.DeviceSettingsManager

import com.crashlytics.android.Crashlytics

class DevicePostProcessorManager(
                private val context: Context,
                private val deviceSettingsManager: DeviceSettingsManager,
                private val deviceDao: DeviceDao,
                private val deviceHistoryDao: DeviceHistoryDao,
                private val deviceNotificationDao: DeviceNotificationDao
) {

    /**
     * Lazily loaded notification manager service.
     */
    private val notificationManager: NotificationManager? by lazy {
        // Null when the service cannot be obtained. Every use goes through ?., so channel creation
        // and posting are then skipped without an error.
        ContextCompat.getSystemService(context, NotificationManager::class.java)
    }

    /**
     * Post process devices: update their state, persist history and post device alerts.
     */
    fun postProcessDevices(devices: List<Device>) {

        // The loop changes the devices in place, so it must finish before updateData persists
        // them. A null lastReport leaves localLastReport null, which makes diff fall back to
        // DEFAULT_DEVICE_STATE_TIME and marks the device offline.
        devices.forEach {
            // Update local last report data.
            it.localLastReport = (it.lastReport
                ?.run { getUtcDateTimeValue() }
                ?.run { getLocalDate() })
            // Calculate device state (offline/online)
            val diff = (it.localLastReport
                ?.run { getToLocalDate() }
                ?.run { getDifferenceBetweenNow() }
                ?: DEFAULT_DEVICE_STATE_TIME)
            // The comparison is strict. With a limit of 3,600,000, a diff of 3,599,999 is online,
            // while 3,600,000 (including the null fallback) is offline.
            it.online = (diff < DEFAULT_DEVICE_STATE_TIME)
        }

        // Update devices.
        deviceDao.updateData(devices)

        // Read the history of the previous batch before this batch replaces it.
        val historyList = deviceHistoryDao.findAll()

        // Map devices history and persist.
        devices
                .map { it.toHistory() }
                .apply { deviceHistoryDao.insert(this) }

        // Ensure notification settings before process notifications.
        ensureNotificationChannel()

        // Alerts compare this batch against the history stored by the previous one.
        processAlerts(devices, historyList)
                .onEach {
                    // Post notification message.
                    postNotification(it)
                }.run {
                    // Insert notification info at database
                    // for recover at history screen.
                    deviceNotificationDao.insert(this)
                }
    }

    /**
     * Process device alerts and create a list of [DeviceNotification].
     */
    private fun processAlerts(
            devices: List<Device>,
            historyList: List<DeviceHistory>
    ): List<DeviceNotification> {

        // Notifications accumulate in device order, and one device can add several of them.
        val result = mutableListOf<DeviceNotification>()

        // Settings are fetched again for each device, so the checks below use whatever
        // fetchSettings returns at that moment.
        devices.forEach { device ->

            val settings = deviceSettingsManager.fetchSettings()

            // -------------------------
            // Check battery
            // -------------------------

            // Low battery messages (for gps types other than 22)
            if ((device.gpsType != 22) && (device.isLowBattery()) && (settings.enableBatteryAlert)) {
                // This check uses the reported battery level (see isLowBattery) and runs apart
                // from the dataType switch below. A device whose dataType is also "lowBattery" can
                // therefore add a second low-battery notification.
                result.add(DeviceNotification.Factory.lowBattery(context, device))
            }

            // Low battery, power cut and sos messages
            when (device.dataType) {
                "lowBattery" -> {
                    if (settings.enableBatteryAlert) {
                        result.add(DeviceNotification.Factory.lowBattery(context, device))
                    }
                }
                "ac alarm", "powerCut" -> {
                    // "ac alarm" and "powerCut" both produce the battery-off notification and
                    // share the battery alert toggle.
                    if (settings.enableBatteryAlert) {
                        result.add(DeviceNotification.Factory.batteryOff(context, device))
                    }
                }
                "sos", "et" -> {
                    // "sos" and "et" both produce the SOS notification, gated by enableSosAlert.
                    if (settings.enableSosAlert) {
                        result.add(DeviceNotification.Factory.sos(context, device))
                    }
                }
            }

            // -------------------------
            // Check speed.
            // -------------------------

            val diff = device.localLastReport
                    ?.run { getToLocalDate() }
                    ?.run { getDifferenceBetweenNow() }

            // Speed is checked only for reports whose age diff is under 25000, so an older report
            // does not trigger it. A null localLastReport gives a null diff, which skips the
            // check.
            if ((diff != null) && (diff < 25000) && (settings.enableSpeedAlert)) {

                // A missing speed counts as 0.0. For example, with maxSpeedAlert 60, a speed of
                // 80.0 alerts, and so does 60.0, since the test is >=.
                if ((device.speed ?: 0.0) >= settings.maxSpeedAlert) {
                    result.add(DeviceNotification.Factory.speed(context, device))
                }
            }

            // -------------------------
            // Check ignition
            // -------------------------

            val history = historyList.find { it.deviceId == device.id }

            // Only gpsType 1, 13, 15 and 17 have ignition checks. history is null when the
            // previous batch stored no snapshot for this device id.
            when (device.gpsType) {
                // Alert using onOff field.
                1 -> {
                    val currentOnOff = (device.onOff ?: "3")
                    val historyOnOff = (history?.historyOnOff ?: "3")
                    // Null is mapped to "3" on both sides. A missing current onOff never alerts,
                    // but a missing history counts as "3", so the first real value alerts.
                    // Example: history "0" with current "1" alerts, while history "1" with current
                    // "1" does not.
                    if ((currentOnOff != "3") && (historyOnOff != currentOnOff)) {
                        if (settings.enableIgnitionAlert) {
                            result.add(DeviceNotification.Factory.ignitionGpsType1(context, device))
                        }
                    }
                }
                // Alert using ignition field.
                13, 15, 17 -> {
                    val currentIgnition = (device.ignition ?: "3")
                    val historyIgnition = (history?.historyIgnition ?: "3")
                    if ((historyIgnition != "3") || (historyIgnition.isNotEmpty())) {
                        // Fires whenever the stored ignition differs from the current one, each
                        // defaulting to "3" when null. For example, history "1" with current "0"
                        // alerts.
                        if ((historyIgnition != currentIgnition)) {
                            if (settings.enableIgnitionAlert) {
                                result.add(DeviceNotification.Factory.ignitionGpsTypeSecondary(context, device))
                            }
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     * Post process errors like license expired.
     */
    fun postProcessError(error: Exception) {
        // Log error.
        Crashlytics.logException(error)
        // Go back to login on expired license
        when (error) {
            is LicenseExpiredException -> {
                // Every exception is logged, and only LicenseExpiredException leads to navigation.
                // FLAG_ACTIVITY_NEW_TASK is needed because context need not be an Activity, and
                // FLAG_ACTIVITY_CLEAR_TASK clears the existing task so login becomes its only
                // activity.
                context.apply {
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
            }
        }
    }

    private fun Device.isLowBattery(): Boolean {
        // Matches only these exact strings, so values such as "10" or "5%" do not count as low.
        return (battery == "5")
                || (battery == "15")
                || (battery == "25")
                || (battery == "50")
                || (battery == "75")
                || (battery == "95")
    }

    private fun Device.toHistory(): DeviceHistory {
        // Snapshot of the fields that the next batch's ignition checks read back as
        // historyIgnition and historyOnOff.
        return DeviceHistory(id, localLastReport, ignition, onOff)
    }

    private fun ensureNotificationChannel() {
        // Channels exist only from API 26. This must run before postNotification on those
        // versions, and recreating the same ALERTS_CHANNEL id on each batch does not add a
        // duplicate channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                    ALERTS_CHANNEL,
                    context.getString(R.string.device_alert_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
            ).also {
                notificationManager?.createNotificationChannel(it)
            }
        }
    }

    private fun postNotification(deviceNotification: DeviceNotification) {
        // Tapping opens DeviceHistoryActivity, and setAutoCancel dismisses the notification on
        // tap.
        NotificationCompat.Builder(context, ALERTS_CHANNEL)
                .setContentTitle(deviceNotification.title)
                .setTicker(deviceNotification.ticker)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentIntent(DeviceHistoryActivity.newPendingIntent(context))
                .setStyle(NotificationCompat.BigTextStyle()
                        .setBigContentTitle(deviceNotification.title)
                        .bigText(deviceNotification.text)
                )
                .setAutoCancel(true)
                .setPriority(notificationImportance())
                .build()
                .also {
                    notificationManager
                            .apply {
                                // The id comes from ticker.hashCode(), so a later notification
                                // with the same ticker replaces the earlier one instead of
                                // stacking.
                                this?.notify(deviceNotification.ticker.hashCode(), it)
                            }
                }
    }

    companion object {

        /**
         * Default alert offline diff.
         */
        private const val DEFAULT_DEVICE_STATE_TIME = (1000 * 60 * 60).toLong()

        /**
         * Alerts notification channel key.
         */
        private const val ALERTS_CHANNEL = "Alerts"
    }
}
