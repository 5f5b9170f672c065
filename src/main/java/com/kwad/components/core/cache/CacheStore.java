/*
 * Keeps ad cache settings in a SQLite database behind a lazily created singleton. A concurrent map
 * of CacheConfig keyed by position id sits in front as a read-through cache. find reads the map
 * first and then the database. loadAll fills the map in bulk, and put updates the map at once
 * while writing to disk later on a pool thread. CacheRecord rows in a second table are saved in
 * batches, deleted by time, and trimmed per position by fetchAndTrim. getInstance can return null,
 * so callers must check before use.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class CacheStore {
   /**
    * Volatile so double-checked locking sees a fully built store. It stays null after a failed
    * open.
    */
   private static volatile CacheStore instance;
   private final SQLiteDatabase database;
   /**
    * Keyed by position id. Entries are never removed, and a second config for the same id replaces
    * the first.
    */
   private ConcurrentHashMap<String, CacheConfig> entries = new ConcurrentHashMap<>();

   /**
    * Creates both tables the first time the database file is made. onUpgrade does nothing, so
    * raising DB_VERSION leaves existing tables unchanged.
    */
   public static final class CacheDbHelper extends SQLiteOpenHelper {
      private static int DB_VERSION = 1;
      private String createEntryTableSql = NativeStringDecoder.decodeString(new byte[]{}, 227);
      private String createRecordTableSql = NativeStringDecoder.decodeString(new byte[]{}, 207);

      @Override
      public final void onCreate(SQLiteDatabase db) {
         db.execSQL(this.createEntryTableSql);
         db.execSQL(this.createRecordTableSql);
      }

      @Override
      public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }

      public CacheDbHelper(@Nullable Context context) {
         super(context, NativeStringDecoder.decodeString(new byte[]{}, 105), null, DB_VERSION);
      }
   }

   /**
    * Returns null when opening the database throws SQLiteException. That null is not remembered,
    * so the next call tries to open again.
    */
   @Nullable
   public static CacheStore getInstance() {
      if (instance == null) {
         synchronized(CacheStore.class) {
            if (instance == null) {
               try {
                  instance = new CacheStore(ServiceProvider.getAppContext());
               } catch (SQLiteException e) {
                  Logger2.printStackTraceOnly(e);
                  instance = null;
               }
            }
         }
      }

      return instance;
   }

   /**
    * Writes all rows inside one transaction. Conflict mode 5 replaces any existing row with the
    * same key. A failing row is logged and skipped, and the remaining rows still commit. An
    * exception outside the loop skips setTransactionSuccessful, so endTransaction rolls the batch
    * back.
    */
   private <T extends DbEntity> void insertRows(List<T> rows, String table) {
      try {
         this.database.beginTransaction();
         Iterator iterator = rows.iterator();

         while(iterator.hasNext()) {
            DbEntity entity = (DbEntity)iterator.next();
            ContentValues values = entity.toContentValues();

            try {
               // 5 = SQLiteDatabase.CONFLICT_REPLACE
               long rowId = this.database.insertWithOnConflict(table, null, values, 5);
               String tag = StringDecodeKt.decodeString(new byte[]{}, 60);
               StringBuilder message = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 61));
               message.append(table);
               message.append(StringDecodeKt.decodeString(new byte[]{}, 9));
               message.append(rowId);
               Logger2.d(tag, message.toString());
            } catch (Exception e) {
               Logger2.printStackTrace(e);
            }
         }

         this.database.setTransactionSuccessful();
      } catch (Exception e) {
         Logger2.printStackTrace(e);
      } finally {
         if (this.database != null) {
            try {
               this.database.endTransaction();
            } catch (Exception e) {
               Logger2.printStackTrace(e);
            }
         }

      }

   }

   /**
    * getWritableDatabase may throw SQLiteException here. getInstance catches it.
    */
   private CacheStore(Context context) {
      this.database = (new CacheDbHelper(context)).getWritableDatabase();
   }

   /**
    * Binds posId as a query argument and keeps only the first parsed row, storing it in the map.
    * It returns null when no row matches or the query fails. Misses are not stored, so every miss
    * queries the database again.
    */
   @WorkerThread
   public final CacheConfig find(String posId) {
      ConcurrentHashMap<String, CacheConfig> map = this.entries;
      if (map != null) {
         CacheConfig cached = map.get(posId);
         if (cached != null) {
            String suffix = StringDecodeKt.decodeString(new byte[]{}, 166);
            CommonUtils.appendAndLog(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 96)), posId, suffix);
            return cached;
         }
      }

      Cursor cursor = null;
      try {
         cursor = this.database.rawQuery(StringDecodeKt.decodeString(new byte[]{}, 18), new String[]{posId});
         List<CacheConfig> list = CacheConfig.parseList(cursor);
         if (list != null && list.size() > 0) {
            CacheConfig config = list.get(0);
            this.entries.put(posId, config);
            return config;
         }
      } catch (Exception e) {
         Logger2.printStackTraceOnly(e);
      } finally {
         IoUtils.closeQuietly(cursor);
      }

      return null;
   }

   /**
    * Static bridge that lets the Runnable in put reach the private insertRows.
    */
   public static void insertInto(CacheStore store, List rows, String table) {
      store.insertRows(rows, table);
   }

   /**
    * Loads every parsed config into the map. Later rows with the same position id overwrite
    * earlier ones. On error, whatever was added before the failure stays in the map.
    */
   @WorkerThread
   public final void loadAll() {
      Cursor cursor = null;
      try {
         cursor = this.database.rawQuery(NativeStringDecoder.decodeString(new byte[]{}, 194), null);
         List<CacheConfig> list = CacheConfig.parseList(cursor);
         if (list != null && !list.isEmpty()) {
            for (CacheConfig config : list) {
               Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 15), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 46)).append(config.getPosId()).toString());
               this.entries.put(config.getPosId(), config);
            }
         }
      } catch (Exception e) {
         Logger2.printStackTraceOnly(e);
      } finally {
         IoUtils.closeQuietly(cursor);
      }

   }

   @WorkerThread
   public final void deleteExpired() {
      try {
         // The bound argument is in seconds, not milliseconds.
         long nowSeconds = System.currentTimeMillis() / 1000L;
         this.database.delete(StringDecodeKt.decodeString(new byte[]{}, 187), StringDecodeKt.decodeString(new byte[]{}, 160), new String[]{String.valueOf(nowSeconds)});
      } catch (Exception e) {
         Logger2.printStackTrace(e);
      }

   }

   /**
    * The map is updated on the calling thread so find returns the new config at once. The disk
    * write runs later on a pool thread, so the database lags behind memory until it finishes.
    */
   public final void put(final CacheConfig config) {
      this.entries.put(config.getPosId(), config);
      GlobalThreadPools.getExecutor().execute(new Runnable() {
         @Override
         public final void run() {
            CacheStore.insertInto(CacheStore.this, Collections.singletonList(config), NativeStringDecoder.decodeString(new byte[]{}, 200));
         }
      });
   }

   /**
    * Unlike put, this writes synchronously on the calling thread, with the same per-row failure
    * rules.
    */
   @WorkerThread
   public final void saveAll(List<CacheRecord> records) {
      this.insertRows(records, NativeStringDecoder.decodeString(new byte[]{}, 27));
   }

   @WorkerThread
   public final void deleteBefore(long time) {
      try {
         // time is bound as a string argument, and the number of deleted rows is logged.
         int deleted = this.database.delete(StringDecodeKt.decodeString(new byte[]{}, 97), NativeStringDecoder.decodeString(new byte[]{}, 167), new String[]{String.valueOf(time)});
         Logger2.d(NativeStringDecoder.decodeString(new byte[]{}, 107), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 212)).append(deleted).toString());
      } catch (Exception e) {
         Logger2.printStackTrace(e);
      }

   }

   /**
    * Walks records in cursor order. Returns those among the first maxCount whose expire time is at
    * least minTime, and deletes every record past maxCount by template id. Example: maxCount 2,
    * minTime 8, expire times 10, 5, 20, 30 give a result of the first record only. The second is
    * left in place, and the third and fourth are deleted. Returns null if parsing yields null or
    * any step throws.
    */
   @Nullable
   @WorkerThread
   public final List<CacheRecord> fetchAndTrim(String posId, long minTime, int maxCount) {
      Cursor cursor = null;
      try {
         cursor = this.database.rawQuery(NativeStringDecoder.decodeString(new byte[]{}, 206), new String[]{posId});
         List<CacheRecord> records = CacheRecord.fromCursorList(cursor);
         if (records == null) {
            return null;
         }

         // Records past maxCount are collected into a where clause and deleted afterwards.
         StringBuilder where = new StringBuilder(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 95)).append(posId).append(StringDecodeKt.decodeString(new byte[]{}, 130)).toString());
         ArrayList<CacheRecord> result = new ArrayList<>();
         Iterator<CacheRecord> iterator = records.iterator();
         int index = 0;
         while (iterator.hasNext()) {
            CacheRecord record = iterator.next();
            // index counts every record, so an expired record inside the limit still uses up one
            // of the maxCount slots.
            if (++index <= maxCount) {
               if (record.getExpireTime() >= minTime) {
                  result.add(record);
               }
               continue;
            }

            where.append(NativeStringDecoder.decodeString(new byte[]{}, 141));
            where.append(record.getTemplateId());
            // Overflow records are the tail of the list, so the last one appended always has index
            // equal to the list size. It gets a different suffix from those before it.
            if (index == records.size()) {
               where.append(NativeStringDecoder.decodeString(new byte[]{}, 104));
               continue;
            }
            where.append(StringDecodeKt.decodeString(new byte[]{}, 47));
         }

         // The delete runs only if at least one record went past maxCount. With maxCount 0 every
         // record is deleted and the result is empty.
         if (index > maxCount) {
            String whereClause = where.toString();
            this.database.delete(StringDecodeKt.decodeString(new byte[]{}, 161), whereClause, new String[0]);
         }

         return result;
      } catch (Exception e) {
         Logger2.printStackTraceOnly(e);
      } finally {
         IoUtils.closeQuietly(cursor);
      }

      return null;
   }
}
