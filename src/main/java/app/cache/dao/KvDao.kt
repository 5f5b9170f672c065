/*
 * Room access for the kvlite table keyed by the keys column. Writes that should stamp timestamps
 * go through upsert or upsertAll, which keep the first creation time and choose update or insert
 * inside one transaction. The raw insert, update and delete methods skip that handling.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KvDao {

    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun getByKey(key: String): KvRecord?

    @Transaction
    open fun upsert(entity: KvRecord): KvRecord {
        // Timestamps are set only while still 0, so a nonzero value from the caller is kept. The
        // entity is changed in place and returned.
        val now = System.currentTimeMillis()
        if (entity.createdAt == 0L) entity.createdAt = now
        if (entity.updatedAt == 0L) entity.updatedAt = now
        val old = getByKey(entity.key)
        if (old != null) {
            // 保留创建时间
            entity.createdAt = old.createdAt
            update(entity)
        } else {
            insert(entity)
        }
        return entity
    }

    @Transaction
    open fun upsertAll(entities: List<KvRecord>): List<KvRecord> {
        // Each upsert runs inside this outer transaction, so the whole list commits or rolls back
        // together. The returned list holds the same objects, now stamped.
        entities.forEach { upsert(it) }
        return entities
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: KvRecord)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(entities: List<KvRecord>)

    @Update
    abstract fun update(entity: KvRecord)

    @Update
    abstract fun updateAll(entities: List<KvRecord>): Int

    @Delete
    abstract fun delete(entity: KvRecord): Int

    @Query("SELECT COUNT(*) FROM kvlite")
    abstract fun count(): Int
}
