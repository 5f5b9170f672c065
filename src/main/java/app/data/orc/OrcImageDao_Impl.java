/*
 * Room data access for OrcImage rows: insert runs a write transaction through coroutines, and
 * getAll exposes the results of a decoded query as LiveData built by the invalidation tracker.
 * Both methods share the RoomDatabase passed to the constructor. The insertion adapter binds an
 * entity's three fields to its prepared statement, and getAll reads the same three fields back
 * from the cursor by column name.
 */
package app.data.orc;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.codec.strings.StringDecodeKt;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OrcImageDao_Impl implements OrcImageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrcImage> __insertionAdapterOfOrcImage;

  public OrcImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // bind fills positions 1 to 3 in that order, so the placeholder order in the decoded SQL from
    // createQuery has to match imageId, urlText, timestamp.
    this.__insertionAdapterOfOrcImage = new EntityInsertionAdapter<OrcImage>(__db) {
      @Override
      public String createQuery() {
        return StringDecodeKt.decodeString(new byte[]{}, 145);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrcImage value) {
        stmt.bindLong(1, value.getImageId());
        // A missing URL text is written as SQL NULL through bindNull rather than passed to
        // bindString.
        if (value.getUrlText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrlText());
        }
        stmt.bindLong(3, value.getTimestamp());
      }
    };
  }

  @Override
  public Object insert(final OrcImage image, final Continuation<? super Unit> continuation) {
    // The true flag marks the work as transactional for CoroutinesRoom; Unit returned by the
    // Callable resumes the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOrcImage.insert(image);
          // Without this call, endTransaction in the finally block rolls the insert back, which is
          // also what happens when insert throws.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<OrcImage>> getAll() {
    // The decoded result of this call is not used
    StringDecodeKt.decodeString(new byte[]{}, 103);
    // The query has 0 bind arguments; the statement is kept across runs of the callable and
    // released only in its finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecodeKt.decodeString(new byte[]{}, 5), 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<List<OrcImage>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<OrcImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final ArrayList<OrcImage> _result;
        try {
          // Column indices are resolved by name once per run and throw if a column is missing,
          // instead of reading a wrong position.
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecodeKt.decodeString(new byte[]{}, 158));
          final int _cursorIndexOfUrlText = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decodeString(new byte[]{}, 128));
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecodeKt.decodeString(new byte[]{}, 118));
          // getCount presizes the list; a query with no rows yields an empty list, never null.
          _result = new ArrayList<OrcImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
            // A NULL URL column stays null in the entity.
            final String _tmpUrlText = _cursor.isNull(_cursorIndexOfUrlText) ? null : _cursor.getString(_cursorIndexOfUrlText);
            final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result.add(new OrcImage(_tmpImageId, _tmpUrlText, _tmpTimestamp));
          }
        } finally {
          // Closed in finally, so the cursor is released even when a column lookup or read throws.
          _cursor.close();
        }
        return _result;
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // An empty list means the entity needs no type converters; its fields are read with getInt,
    // getString and getLong only.
    return Collections.emptyList();
  }
}
