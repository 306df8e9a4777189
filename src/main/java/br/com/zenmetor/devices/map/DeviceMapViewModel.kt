/*
 * Backs a device map screen: setting deviceIdLiveData switches deviceResult to that device's
 * record from DeviceDao, and every action reads deviceResult.value, returning silently while it is
 * still null. Commands, route history and the SMS fallback run in GlobalScope coroutines that call
 * MainApi or SmsApi. Outcomes go to commandResultLiveData as CommandResult statuses or errors.
 * Routing from the user to the device is delegated to RouteManager, whose LiveData are re-exposed
 * unchanged.
 */
package br.com.zenmetor.devices.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import br.com.zenmetor.common.api.MainApi
import br.com.zenmetor.common.api.exception.PropertyMissingException
import br.com.zenmetor.common.api.response.ApiResource
import br.com.zenmetor.common.database.device.Device
import br.com.zenmetor.common.database.device.DeviceDao
import br.com.zenmetor.common.extensions.postError
import br.com.zenmetor.devices.map.command.Command
import br.com.zenmetor.devices.map.command.CommandResult
import br.com.zenmetor.devices.map.command.RouteResultValue
import br.com.zenmetor.devices.map.command.SmsApi
import br.com.zenmetor.devices.map.command.SmsApiDto
import br.com.zenmetor.devices.map.command.SmsApiDtoValue
import br.com.zenmetor.devices.map.route.RouteManager
import br.com.zenmetor.devices.map.route.UserLocationResult

import java.util.Date

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class DeviceMapViewModel(deviceDao: DeviceDao, private val mainApi: MainApi, private val smsApi: SmsApi,
                         private val routeManager: RouteManager) : ViewModel() {

    val deviceIdLiveData = MutableLiveData<Int>()
    /**
     * Each new id swaps the source to deviceDao.findById(id); as with any switchMap, the value
     * only fills in once this LiveData is observed.
     */
    val deviceResult: LiveData<Device> = Transformations.switchMap(deviceIdLiveData) { id -> deviceDao.findById(id) }
    /**
     * Created on first access; the UI observes it for COMMAND_SENT, interval selection, activity
     * resolution or an error posted through postError.
     */
    val commandResultLiveData by lazy { MutableLiveData<ApiResource>() }

    val positionLiveData by lazy { MutableLiveData<List<RouteResultValue>>() }
    val userLocationLiveData: MutableLiveData<UserLocationResult> = routeManager.userLocationLiveData
    val routeResultLiveData = routeManager.routeResultLiveData

    /**
     * Routes from the given user position to the device's stored coordinates; if the device or
     * either coordinate is missing nothing is requested, and results arrive through
     * routeResultLiveData.
     */
    fun userRoute(latitude: Double, longitude: Double) {
        val device = deviceResult.value ?: return
        val endLat = device.latitude ?: return
        val endLng = device.longitude ?: return
        routeManager.route(latitude, longitude, endLat, endLng)
    }

    fun sendCommand(command: Command) {
        sendCommand(deviceResult.value ?: return, command)
    }

    /**
     * On success posts the positions between the two dates to positionLiveData, then COMMAND_SENT;
     * any exception is posted as an error instead.
     */
    fun route(startDate: Date, endDate: Date) {
        val device = this.deviceResult.value ?: return
        GlobalScope.launch {
            try {
                val result = mainApi.route(device.id, startDate.formatForQuery(), endDate.formatForQuery())
                positionLiveData.postValue(result.positions)
                commandResultLiveData.postValue(CommandResult(CommandResult.Status.COMMAND_SENT))
            } catch (e: Exception) {
                commandResultLiveData.postError(e)
            }
        }
    }

    /**
     * Reads the date in the system zone and renders the same instant as UTC wall-clock text; e.g.
     * with the system at UTC-3, a local 10:00:00 becomes 13:00:00 in the string.
     */
    private fun Date.formatForQuery(): String {
        return DateTimeUtils.toInstant(this).atZone(ZoneId.systemDefault()).toOffsetDateTime()
            .atZoneSameInstant(ZoneId.of("UTC"))
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    }

    /**
     * LOCK and UNLOCK call the block endpoint with 1 and 0; BATTERY_STATUS also sends 1;
     * POSITION_INTERVAL only asks the UI for an interval, which comes back through
     * handleCommandInterval; other commands do nothing.
     */
    private fun sendCommand(device: Device, command: Command) {
        when (command) {
            Command.LOCK -> sendDeviceCommand(1, device)
            Command.UNLOCK -> sendDeviceCommand(0, device)
            // Set directly rather than posted, so this branch needs to run on the main thread.
            Command.POSITION_INTERVAL -> commandResultLiveData.value = CommandResult(CommandResult.Status.REQUIRES_INTERVAL_SELECTION)
            Command.BATTERY_STATUS -> sendBatteryStatusCommand(device)
            else -> {
            }
        }
    }

    private fun sendBatteryStatusCommand(device: Device) {
        GlobalScope.launch {
            try {
                mainApi.block(1, device.id)
                requireActivityResolution(device.batteryStatusCommand, device)
            } catch (e: Exception) {
                commandResultLiveData.postError(e)
            }
        }
    }

    /**
     * block 1 selects blockCommand, any other value unblockCommand; the text reaches the UI only
     * after the API call returns without throwing.
     */
    private fun sendDeviceCommand(block: Int, device: Device) {
        GlobalScope.launch {
            try {
                mainApi.block(block, device.id)
                val command = if (block == 1) device.blockCommand else device.unblockCommand
                requireActivityResolution(command, device)
            } catch (e: Exception) {
                commandResultLiveData.postError(e)
            }
        }
    }

    /**
     * Hands the device phone and command text to the UI for sending; a null text is later rejected
     * by cantHandleCommandWithApp.
     */
    private fun requireActivityResolution(
        msg: String?,
        device: Device
    ) {
        commandResultLiveData.postValue(
            CommandResult(
                CommandResult.Status.REQUIRES_ACTIVITY_RESOLUTION,
                device.phone,
                msg
            )
        )
    }

    /**
     * Same flow as locking, with the text built from the chosen interval; exits silently when no
     * device is loaded.
     */
    fun handleCommandInterval(commandInterval: Int) {
        GlobalScope.launch {
            val device = deviceResult.value ?: return@launch
            try {
                mainApi.block(1, device.id)
                val msg = device.positionIntervalCommand(commandInterval)
                requireActivityResolution(msg, device)
            } catch (e: Exception) {
                commandResultLiveData.postError(e)
            }
        }
    }

    /**
     * Fallback when the UI cannot send the text itself: sends it through SmsApi, and reports
     * PropertyMissingException without any network call if the phone or text is null.
     */
    fun cantHandleCommandWithApp(commandResult: CommandResult) {
        GlobalScope.launch {
            val to = commandResult.phone
            val msg = commandResult.command

            if (to == null || msg == null) {
                commandResultLiveData.postError(PropertyMissingException("to == null || msg == null"))
                return@launch
            }

            val body = SmsApiDto(SmsApiDtoValue(to, msg))

            try {
                smsApi.sms(body)
                commandResultLiveData.postValue(CommandResult(CommandResult.Status.COMMAND_SENT))
            } catch (e: Exception) {
                commandResultLiveData.postError(e)
            }
        }
    }
}
