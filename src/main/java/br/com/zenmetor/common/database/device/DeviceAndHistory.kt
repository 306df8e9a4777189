/*
 * Pairs a Device row with the DeviceHistory row sharing its id, or null when none exists.
 */
package br.com.zenmetor.common.database.device

import androidx.room.Embedded
import androidx.room.Relation

data class DeviceAndHistory(

    @Embedded
    val device: Device,

    @Relation(
        parentColumn = "id",
        entityColumn = "id"
    )
    val history: DeviceHistory?

)
