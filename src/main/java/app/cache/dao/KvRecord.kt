/*
 * Room entity for one kvlite row: a string key with a nullable text, an int and a long slot, plus
 * creation and update times where 0 means unset, which KvDao.upsert fills in.
 */
package app.cache.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.codec.strings.decodeString
import com.natives.codec.strings.NativeStringDecoder

@Entity(tableName = "kvlite")
data class KvRecord(
    @PrimaryKey
    @ColumnInfo(name = "keys")
    val key: String,

    @ColumnInfo(name = "text1", defaultValue = "''")
    var text: String? = null,

    @ColumnInfo(name = "int1", defaultValue = "0")
    var intValue: Int = 0,

    @ColumnInfo(name = "int2", defaultValue = "0")
    var longValue: Long = 0L,

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0L,

    @ColumnInfo(name = "update_at", defaultValue = "0")
    var updatedAt: Long = 0L
) {
    fun setFlag(flag: Boolean) {
        intValue = if (flag) 1 else 0
    }

    /**
     * The int slot doubles as a flag: setFlag writes 1 or 0, and any nonzero value reads as true,
     * so a stored 2 also gives true.
     */
    fun isFlag(): Boolean = intValue != 0

    override fun toString(): String {
        // Each field follows a label segment decoded at run time, and the text ends with a closing
        // parenthesis.
        return StringBuilder()
            .append(decodeString(byteArrayOf(), 211)).append(key)
            .append(NativeStringDecoder.decode(byteArrayOf(), 88)).append(text)
            .append(decodeString(byteArrayOf(), 83)).append(intValue)
            .append(NativeStringDecoder.decode(byteArrayOf(), 232)).append(longValue)
            .append(decodeString(byteArrayOf(), 147)).append(createdAt)
            .append(decodeString(byteArrayOf(), 133)).append(updatedAt)
            .append(')')
            .toString()
    }
}
