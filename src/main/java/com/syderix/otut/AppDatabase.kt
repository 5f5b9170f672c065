/*
 * Declares the Room database for WorkRecord entities at schema version 1, exposing WorkLogDao and
 * a database name decoded once when the class loads.
 */
package com.syderix.otut

import androidx.room.Database
import androidx.room.RoomDatabase
import app.cache.db.WorkLogDao
import app.cache.db.WorkRecord
import app.codec.strings.decodeString

@Database(entities = [WorkRecord::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun workDao(): WorkLogDao

    companion object {
        @JvmField
        val databaseName: String = decodeString(byteArrayOf(), 171)
    }
}
