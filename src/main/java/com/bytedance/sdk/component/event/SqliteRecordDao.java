/*
 * Persists CacheRecord objects through ContentProviderOps rather than opening a database directly.
 * insert and update build a ContentValues row from a record's ids, tag, part flag, level and cache
 * map, delete removes rows by ids, and queryAll turns every returned row back into a CacheRecord.
 * Every call passes the Context and Client captured by the constructor, and each table, column and
 * selection name is produced by StringDecodeKt or NativeStringDecoder at call time. The cache map
 * is stored in HashUtils2.encode form and read back through HashUtils2.decode when the row's
 * compress value is above zero, so writers and the reader must agree on that flag.
 */
package com.bytedance.sdk.component.event;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.ei.provider2.ContentProviderOps;
import com.bytedance.sdk.component.utils.HashUtils2;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.LinkedList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class SqliteRecordDao implements RecordDao {

    /**
     * Passed as the last argument of every ContentProviderOps call, and also the source of
     * context.
     */
    private Client host;
    private Context context;

    /**
     * Both fields are set only here, so the Client must already supply a usable Context when the
     * DAO is built.
     */
    public SqliteRecordDao(Client client) {
        context = client.getContext();
        host = client;
    }

    public static String getTableColumns() {
        return StringDecodeKt.decodeString(
                new byte[]{},
                116);
    }

    public static String getTableIndex() {
        return StringDecodeKt.decodeString(
                new byte[]{},
                144);
    }

    /**
     * The StringBuilder wraps a single decoded value, so the result equals that value.
     */
    public static String getTableName() {
        StringBuilder sb = new StringBuilder(
                StringDecodeKt.decodeString(
                        new byte[]{},
                        97));
        return sb.toString();
    }

    @Override
    public void delete(CacheRecord record) {
        // Removes the rows matching the decoded selection, with record.getIds() bound as its only
        // argument.
        ContentProviderOps.delete(
                context,
                StringDecodeKt.decodeString(
                        new byte[]{},
                        17),
                StringDecodeKt.decodeString(
                        new byte[]{},
                        133),
                new String[]{
                        record.getIds()
                },
                host);
    }

    @Override
    public void insert(CacheRecord record) {
        ContentValues values = new ContentValues();
        values.put(NativeStringDecoder.decodeString(new byte[]{}, 153), record.getIds());
        values.put(NativeStringDecoder.decodeString(new byte[]{}, 112), record.getTag());
        // The boolean part flag is stored as 1 or 0; queryAll reads any value above zero back as
        // true.
        values.put(NativeStringDecoder.decodeString(new byte[]{}, 222), record.isPart() ? 1
                : 0);
        values.put(NativeStringDecoder.decodeString(new byte[]{}, 164), record.getLevel());

        // The map is turned into text with JSONObject.toString and then passed through
        // HashUtils2.encode, and that encoded text is what gets stored.
        String cacheMapString = record.getCacheMap().toString();
        values.put(StringDecodeKt.decodeString(
                new byte[]{},
                34),
                HashUtils2.encode(cacheMapString));

        // Writes the constant 1 into the row; queryAll decodes the map only for rows whose
        // compress value is above zero.
        values.put(StringDecodeKt.decodeString(
                new byte[]{},
                248),
                1);

        ContentProviderOps.insert(
                context,
                StringDecodeKt.decodeString(
                        new byte[]{},
                        235),
                values,
                host);
    }

    @Override
    public void update(CacheRecord record) {
        ContentValues values = new ContentValues();
        values.put(NativeStringDecoder.decodeString(new byte[]{}, 206), record.getIds());
        values.put(NativeStringDecoder.decodeString(new byte[]{}, 82), record.getTag());
        values.put(StringDecodeKt.decodeString(
                new byte[]{},
                209),
                record.isPart() ? 1 : 0);
        values.put(NativeStringDecoder.decodeString(new byte[]{}, 228), record.getLevel());
        String cacheMapString = record.getCacheMap().toString();
        values.put(NativeStringDecoder.decodeString(new byte[]{}, 2), HashUtils2.encode(cacheMapString));
        values.put(NativeStringDecoder.decodeString(new byte[]{}, 84), 1);
        // The ids are also bound as the single argument of the update's selection, so the matching
        // row is overwritten with the same set of fields that insert writes.
        String ids = record.getIds();
        ContentProviderOps.update(
                context,
                StringDecodeKt.decodeString(
                        new byte[]{},
                        104),
                values,
                NativeStringDecoder.decodeString(new byte[]{}, 140),
                new String[]{
                        ids
                },
                host);
    }

    @Override
    public List<CacheRecord> queryAll() {
        // LinkedList keeps the rows in cursor order; a query with no rows gives an empty list.
        List<CacheRecord> all = new LinkedList<>();
        Cursor cursor = ContentProviderOps.query(
                context,
                StringDecodeKt.decodeString(
                        new byte[]{},
                        134),
                null,
                null,
                null,
                null,
                null,
                null,
                host);
        // A null cursor skips reading entirely and the empty list is returned.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String ids = cursor.getString(cursor.getColumnIndex(StringDecodeKt.decodeString(
                            new byte[]{},
                            108)));
                    String tag = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{}, 253)));
                    boolean part = cursor.getInt(cursor.getColumnIndex(StringDecodeKt.decodeString(
                            new byte[]{},
                            5))) > 0 ? true : false;

                    int level = cursor.getInt(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{}, 89)));
                    String cacheMapString = cursor.getString(cursor.getColumnIndex(StringDecodeKt.decodeString(
                            new byte[]{},
                            57)));
                    // For example, a row with compress 1 has its text decoded before parsing,
                    // while a row with compress 0 is parsed exactly as stored.
                    int compress = cursor.getInt(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{}, 88)));
                    if (compress > 0) {
                        cacheMapString = HashUtils2.decode(cacheMapString);
                    }
                    JSONObject json = null;
                    // Text that fails to parse yields a record with a null map instead of stopping
                    // the loop.
                    try {
                        json = new JSONObject(cacheMapString);
                    } catch (Exception e) {
                        json = null;
                    }
                    CacheRecord record = new CacheRecord(ids, tag, part, level, json, compress);
                    all.add(record);
                }
            } catch (Throwable throwable) {
                // On a read failure the records read so far are returned
                try {
                    // Closing here before returning keeps the cursor from being left open when a
                    // column read throws.
                    cursor.close();
                    return all;
                } catch (Throwable tt) {
                    cursor.close();
                    throw tt;
                }
            }
            // On the normal path the cursor is closed only after every row has been read.
            cursor.close();
        }
        return all;
    }
}
