package com.syderix.otut

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.dao.KvDao
import app.cache.dao.KvRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Room databases: the work log opens through its generated _Impl; the key-value DAO keeps a row's first time. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun workLogDatabaseOpensWithItsTable() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            db.workDao()
            val cursor = db.openHelper.writableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf("work_log"))
            cursor.use { assertTrue(it.moveToFirst()) }
        } finally {
            db.close()
        }
    }

    @Test
    fun upsertKeepsTheCreatedTimeOfAStoredRow() {
        val rows = HashMap<String, KvRecord>()
        val dao = object : KvDao() {
            override fun getByKey(key: String) = rows[key]
            override fun insert(entity: KvRecord) { rows[entity.key] = entity.copy() }
            override fun insertAll(entities: List<KvRecord>) = entities.forEach(::insert)
            override fun update(entity: KvRecord) { rows[entity.key] = entity.copy() }
            override fun updateAll(entities: List<KvRecord>): Int { entities.forEach(::update); return entities.size }
            override fun delete(entity: KvRecord): Int = if (rows.remove(entity.key) != null) 1 else 0
            override fun count() = rows.size
        }
        dao.upsert(KvRecord("k", text = "a", createdAt = 100L, updatedAt = 100L))
        val second = dao.upsert(KvRecord("k", text = "b", createdAt = 500L, updatedAt = 500L))

        assertEquals(100L, second.createdAt)
        assertEquals("b", rows["k"]!!.text)
        assertEquals(500L, rows["k"]!!.updatedAt)
        assertEquals(1, dao.count())
    }
}
