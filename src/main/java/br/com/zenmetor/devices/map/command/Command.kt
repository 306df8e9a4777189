/*
 * Lists the commands a device's map screen can offer, each paired with an icon and a label
 * resource, and builds the ordered subset shown for one device. The availableCommands function
 * always puts the three map-layer commands first and the three route and view commands last, with
 * the device-dependent commands between them.
 */
package br.com.zenmetor.devices.map.command

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.zenmetor.R
import br.com.zenmetor.common.database.device.Device
import br.com.zenmetor.devices.map.clearMaintenanceInterval

enum class Command(@DrawableRes val displayImage: Int, @StringRes val displayName: Int) {
    MAP(R.drawable.ic_semaforo, R.string.device_command_map),
    TRAFFIC(R.drawable.device_command_traffic, R.string.device_command_traffic),
    SATELLITE(R.drawable.ic_satelite, R.string.device_command_terrain),

    // Only offered when the maintenance interval isn't 9999.
    LOCK(R.drawable.candado, R.string.device_command_lock),
    UNLOCK(R.drawable.candadocerrado, R.string.device_command_unlock),

    // Only offered for devices with gpsType == 18.
    POSITION_INTERVAL(R.drawable.position_interval, R.string.device_command_position_interval),
    BATTERY_STATUS(R.drawable.batery_unknown, R.string.device_command_battery_status),

    ROUTE(R.drawable.ic_rota, R.string.device_command_route),
    STREET_VIEW(R.drawable.ic_street_view, R.string.device_command_street_view),
    USER_ROUTE(R.drawable.ic_user_route, R.string.device_command_user_route);

    companion object {
        /**
         * Builds the list in display order, and the adapter shows rows in exactly this order.
         */
        fun availableCommands(device: Device): List<Command> {
            val commands = mutableListOf<Command>()

            commands.add(MAP)
            commands.add(TRAFFIC)
            commands.add(SATELLITE)

            if (device.clearMaintenanceInterval != 9999) {
                commands.add(LOCK)
                commands.add(UNLOCK)

                // This check is nested, so gpsType 18 adds its two commands only when the interval
                // check also passed. A device whose interval is 9999 gets six commands. A device
                // with any other interval and gpsType 18 gets all ten.
                if (device.gpsType == 18) {
                    commands.add(POSITION_INTERVAL)
                    commands.add(BATTERY_STATUS)
                }
            }

            commands.add(ROUTE)
            commands.add(STREET_VIEW)
            commands.add(USER_ROUTE)

            return commands
        }
    }
}
