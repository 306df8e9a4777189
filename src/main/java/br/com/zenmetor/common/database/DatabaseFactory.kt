/*
 * Builds a new Room handle on the file gpsbrasildb on each call; a schema version change with no
 * migration wipes the stored data.
 */
package br.com.zenmetor.common.database

import android.content.Context
import androidx.room.Room

object DatabaseFactory {

    fun newInstance(context: Context): GPSBrasilDatabase {

        return Room.databaseBuilder(
                context, GPSBrasilDatabase::class.java, "gpsbrasildb")
                .fallbackToDestructiveMigration()
                .build()
    }
}
