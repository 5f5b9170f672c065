package app.cache.db

import androidx.room.Dao

/** The work log's DAO; nothing in the app queries it yet. */
@Dao
interface WorkLogDao
