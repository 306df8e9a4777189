/*
 * Room access to devices: updateData replaces the whole table, and selectAll observes devices with
 * their history.
 */
package br.com.zenmetor.common.database.device

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class DeviceDao{

    /**
     * Clearing first drops devices missing from the new list, and an empty list leaves the table
     * empty.
     */
    open fun updateData(devices:List<Device>){
        deleteAll()
        insertAll(devices)
    }

    @Query("SELECT * FROM devices")
    abstract fun selectAll():LiveData<List<DeviceAndHistory>>

    @Query("SELECT * FROM devices WHERE id=:deviceId")
    abstract fun findById(deviceId:Int):LiveData<Device?>

    @Query("DELETE FROM devices")
    abstract fun deleteAll()

    @Query("DELETE FROM devices_history")
    abstract fun deleteHistory()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(devices: List<Device>)
}
