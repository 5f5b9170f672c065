/*
 * Implements the key/value record store on top of a Room database. Inserts, updates and deletes go
 * through three statement adapters that bind a KvRecord's fields to numbered placeholders, while
 * count and getByKey run one-off queries and read the cursor by hand. Each write opens a
 * transaction and marks it successful only after the work returns, so an exception ends it without
 * a commit. The two upsert methods wrap the inherited KvDao logic in such a transaction, reaching
 * the superclass through static and private bridge methods. SQL text and column names come from
 * decoder calls at runtime rather than from literals.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.Collections;
import java.util.List;

import app.codec.strings.StringDecodeKt;

public final class CacheDao extends KvDao {
   /**
    * Shared by every method; each write brackets its work with beginTransaction and endTransaction
    * on this instance.
    */
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<KvRecord> __insertionAdapterOfKvRecord;
   private final EntityDeletionOrUpdateAdapter<KvRecord> __deletionAdapterOfKvRecord;
   private final EntityDeletionOrUpdateAdapter<KvRecord> __updateAdapterOfKvRecord;

   public CacheDao(RoomDatabase database) {
      super();
      this.__db = database;
      // Binds six values in a fixed order: key, text, int value, long value, created time and
      // updated time. The createQuery text must declare its placeholders in that same order, so
      // adding a KvRecord field means changing both.
      this.__insertionAdapterOfKvRecord = new EntityInsertionAdapter<KvRecord>(database) {
         @Override
         public String createQuery() {
            return StringDecodeKt.decodeString(new byte[] {  }, 66);
         }

         @Override
         public void bind(SupportSQLiteStatement statement, KvRecord entity) {
            // A null key or text is bound as SQL NULL through bindNull. The four numeric fields
            // are primitives bound with bindLong, with the int widened to long.
            if (entity.getKey() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getKey());
            }

            if (entity.getText() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getText());
            }

            statement.bindLong(3, entity.getIntValue());
            statement.bindLong(4, entity.getLongValue());
            statement.bindLong(5, entity.getCreatedAt());
            statement.bindLong(6, entity.getUpdatedAt());
         }
      };
      // Only the key is bound, so rows are matched by key alone; a null key binds NULL.
      this.__deletionAdapterOfKvRecord = new EntityDeletionOrUpdateAdapter<KvRecord>(database) {
         @Override
         public String createQuery() {
            return StringDecodeKt.decodeString(new byte[] {  }, 157);
         }

         @Override
         public void bind(SupportSQLiteStatement statement, KvRecord entity) {
            if (entity.getKey() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getKey());
            }

         }
      };
      this.__updateAdapterOfKvRecord = new EntityDeletionOrUpdateAdapter<KvRecord>(database) {
         @Override
         public String createQuery() {
            return StringDecodeKt.decodeString(new byte[] {  }, 235);
         }

         @Override
         public void bind(SupportSQLiteStatement statement, KvRecord entity) {
            if (entity.getKey() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getKey());
            }

            if (entity.getText() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getText());
            }

            statement.bindLong(3, entity.getIntValue());
            statement.bindLong(4, entity.getLongValue());
            statement.bindLong(5, entity.getCreatedAt());
            statement.bindLong(6, entity.getUpdatedAt());
            // The key is bound again at position 7, so the statement's seventh placeholder gets
            // the same value as the first. Changing how the key is bound means changing both
            // bindings.
            if (entity.getKey() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getKey());
            }
         }
      };
   }

   /**
    * Returns the shared immutable empty list from Collections, so callers cannot add to it.
    */
   public static List<Class<?>> emptyClassList() {
      return Collections.<Class<?>>emptyList();
   }

   // Reaches the inherited implementation from the transaction wrapper below.
   public static List callSuperUpsertAll(CacheDao dao, List list) {
      return dao.super$upsertAll(list);
   }

   // Reaches the inherited implementation from the transaction wrapper below.
   public static KvRecord callSuperUpsert(CacheDao dao, KvRecord item) {
      return dao.super$upsert(item);
   }

   @Override
   public KvRecord upsert(KvRecord item) {
      // The inherited upsert runs inside this transaction, so whatever statements it issues commit
      // together or, if it throws, none do.
      this.__db.beginTransaction();

      KvRecord result;
      try {
         result = callSuperUpsert(this, item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return result;
   }

   @Override
   public void insert(KvRecord item) {
      // Throws if the calling thread is inside a suspending transaction, before any transaction is
      // begun.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfKvRecord.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public void insertAll(List<KvRecord> items) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // All items go in one transaction. An empty list commits nothing, and a failure on any
         // item rolls back the items before it.
         this.__insertionAdapterOfKvRecord.insert(items);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public void update(KvRecord item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // The affected-row count from handle is discarded here, unlike in updateAll and delete.
         this.__updateAdapterOfKvRecord.handle(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public int updateAll(List<KvRecord> items) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // handleMultiple sums the rows changed over the list. For example, three items whose keys
         // each match one stored row, except one key that matches none, give 2.
         int _total = 0 + this.__updateAdapterOfKvRecord.handleMultiple(items);
         this.__db.setTransactionSuccessful();
         return _total;
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public int delete(KvRecord item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // Returns 0 when no stored row has the item's key.
         int _total = 0 + this.__deletionAdapterOfKvRecord.handle(item);
         this.__db.setTransactionSuccessful();
         return _total;
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public int count() {
      String _sql = NativeStringDecoder.decode(new byte[] {  }, 62);
      _sql = StringDecodeKt.decodeString(new byte[] {  }, 222);
      // Acquires a pooled query with no bound arguments; it must be released in the finally block
      // to return to the pool.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      int _count;
      try {
         int _result;
         // An empty result yields 0 rather than throwing; only column 0 of the first row is read.
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }

         _count = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _count;
   }

   @Override
   public KvRecord getByKey(String key) {
      String _sql = NativeStringDecoder.decode(new byte[] {  }, 30);
      _sql = NativeStringDecoder.decode(new byte[] {  }, 230);
      // Reserves one argument slot for the key; a null key binds NULL.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      if (key == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, key);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      KvRecord _result;
      try {
         // Columns are looked up by name, so the query's column order does not matter. A missing
         // column throws IllegalArgumentException before any row is read.
         int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decode(new byte[] {  }, 208));
         int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecodeKt.decodeString(new byte[] {  }, 230));
         int _cursorIndexOfIntValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecodeKt.decodeString(new byte[] {  }, 131));
         int _cursorIndexOfLongValue = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decode(new byte[] {  }, 27));
         int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decode(new byte[] {  }, 120));
         int _cursorIndexOfUpdatedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecodeKt.decodeString(new byte[] {  }, 208));
         // Only the first row is read even if several match; with no row the method returns null.
         if (_cursor.moveToFirst()) {
            String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
               _tmpKey = null;
            } else {
               _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }

            String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
               _tmpText = null;
            } else {
               _tmpText = _cursor.getString(_cursorIndexOfText);
            }

            int _tmpIntValue = _cursor.getInt(_cursorIndexOfIntValue);
            long _tmpLongValue = _cursor.getLong(_cursorIndexOfLongValue);
            long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            long _tmpUpdatedAt2 = _cursor.getLong(_cursorIndexOfUpdatedAt2);
            // The constructor takes the values in the same order the insertion adapter binds them.
            _result = new KvRecord(_tmpKey, _tmpText, _tmpIntValue, _tmpLongValue, _tmpCreatedAt, _tmpUpdatedAt2);
         } else {
            _result = null;
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public List<KvRecord> upsertAll(List<KvRecord> items) {
      // Applies the same transaction wrapping as upsert to the inherited list version. The
      // returned list is whatever the superclass produced.
      this.__db.beginTransaction();

      List result;
      try {
         result = callSuperUpsertAll(this, items);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return result;
   }

   /**
    * super is needed here because a plain upsertAll call would dispatch back to the override above
    * and recurse without end.
    */
   private List super$upsertAll(List p0) {
      return super.upsertAll(p0);
   }

   /**
    * Gives the static callSuperUpsert a path to KvDao's upsert, since code outside an instance
    * method cannot use super.
    */
   private KvRecord super$upsert(KvRecord p0) {
      return super.upsert(p0);
   }
}
