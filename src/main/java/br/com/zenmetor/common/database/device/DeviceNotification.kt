/*
 * Stores device alerts as Room rows and builds them from a Device through the companion factories.
 * Each factory looks up localized strings through the given Context, fills in device fields as
 * format arguments, and leaves the id at its default so Room assigns one. The whole Device is
 * embedded, so its fields are saved as columns of this same table, and a foreign key links the
 * deviceUid column to the uid column of the Device entity.
 */
package br.com.zenmetor.common.database.device

import android.content.Context
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import br.com.zenmetor.R

@Entity(
    tableName = "device_notifications",
    foreignKeys = [
        ForeignKey(entity = Device::class, parentColumns = ["uid"], childColumns = ["deviceUid"])
    ]
)
/**
 * The notificationId default of 0 marks the row as new, so Room generates the key on insert. None
 * of the factories pass an id.
 */
data class DeviceNotification(
    @PrimaryKey(autoGenerate = true) val notificationId: Int = 0,
    val ticker: String,
    val title: String,
    val text: String,
    @Embedded val device: Device
) {
    companion object Factory {
        fun batteryOff(context: Context, device: Device): DeviceNotification {
            val ticker = context.getString(R.string.device_alert_battery_ticker)
            val title = context.getString(R.string.device_alert_battery_title)
            // device.model is the only format argument, so the text names the device that raised
            // the alert.
            val text = context.getString(R.string.device_alert_battery_text, device.model)
            return DeviceNotification(ticker = ticker, title = title, text = text, device = device)
        }

        fun sos(context: Context, device: Device): DeviceNotification {
            val ticker = context.getString(R.string.device_alert_sos_ticker)
            val title = context.getString(R.string.device_alert_sos_title)
            val text = context.getString(R.string.device_alert_sos_text, device.model)
            return DeviceNotification(ticker = ticker, title = title, text = text, device = device)
        }

        fun lowBattery(context: Context, device: Device): DeviceNotification {
            val ticker = context.getString(R.string.device_alert_low_battery_ticker)
            val title = context.getString(R.string.device_alert_low_battery_title)
            val text = context.getString(R.string.device_alert_low_battery_text, device.model)
            return DeviceNotification(ticker = ticker, title = title, text = text, device = device)
        }

        fun speed(context: Context, device: Device): DeviceNotification {
            val ticker = context.getString(R.string.device_alert_speed_ticker)
            // Unlike the other factories, the speed value goes into the title, and the plain model
            // string is used as the text without a format resource.
            val title = context.getString(R.string.device_alert_speed_title, device.speed.toString())
            return DeviceNotification(ticker = ticker, title = title, text = device.model, device = device)
        }

        fun ignitionGpsType1(context: Context, device: Device): DeviceNotification {
            // Only the exact string "1" counts as on. Any other onOff value, such as "0", an empty
            // string or null, gives the "off" label.
            val ignitionStatus = if (device.onOff == "1") context.getString(R.string.device_alert_on)
            else context.getString(R.string.device_alert_off)

            val ticker = context.getString(R.string.device_alert_ignition_ticker, ignitionStatus)
            // The title is built from the ticker resource with the same argument, so the title and
            // the ticker of an ignition alert are equal.
            val title = context.getString(R.string.device_alert_ignition_ticker, ignitionStatus)
            val text = context.getString(R.string.device_alert_ignition_text, device.model)

            return DeviceNotification(ticker = ticker, title = title, text = text, device = device)
        }

        fun ignitionGpsTypeSecondary(context: Context, device: Device): DeviceNotification {
            // This variant reads the ignition field instead of onOff and matches only the exact
            // string "true". Values such as "TRUE" or "1" give the "off" label.
            val ignitionStatus = if (device.ignition == "true") context.getString(R.string.device_alert_on)
            else context.getString(R.string.device_alert_off)

            val ticker = context.getString(R.string.device_alert_ignition_ticker, ignitionStatus)
            val title = context.getString(R.string.device_alert_ignition_ticker, ignitionStatus)
            val text = context.getString(R.string.device_alert_ignition_text, device.model)

            return DeviceNotification(ticker = ticker, title = title, text = text, device = device)
        }
    }
}
