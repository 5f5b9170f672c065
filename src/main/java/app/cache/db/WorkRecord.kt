package app.cache.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One row of the work log kept by [com.syderix.otut.AppDatabase]: three non-null columns, the first the key. */
@Entity(tableName = "work_log")
data class WorkRecord(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val name: String = "",
    val time: Long = 0L,
)
