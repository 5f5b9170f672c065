package app.data.orc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** A picture that the OCR screen has read: one row of `orc_images` (id, url, time taken). */
@Entity(tableName = "orc_images")
data class OrcImage(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val imageId: Int = 0,
    @ColumnInfo(name = "url")
    val urlText: String? = null,
    @ColumnInfo(name = "timestamp")
    val timestamp: Long = System.currentTimeMillis(),
) {
    /** The photo picker makes a row from the picture's url alone. */
    @Ignore
    constructor(url: String) : this(0, url, System.currentTimeMillis())

    /** The history list shows the time under this name. */
    val createdAt: Long get() = timestamp
}
