/*
 * Moves the database from schema version 1 to 2 by running one SQL statement decoded at run time.
 */
package app.cache.dao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.codec.strings.decodeString

class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(decodeString(byteArrayOf(), 217))
    }
}
