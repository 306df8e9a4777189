package br.com.zenmetor.common.database.device

abstract class DeviceHistoryDao {

    /**
     * Takes a whole batch in one call; how an empty list or a repeated deviceId is handled is left
     * to the implementation.
     */
    abstract fun insert(history: List<DeviceHistory>)

    /**
     * The history stored by the last batch, one row per device.
     */
    abstract fun findAll(): List<DeviceHistory>
}
