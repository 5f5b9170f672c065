/*
 * Stores and reads cache entries for named cache policies through MultiProcessClient, using
 * SdkContext.getContext() on every call and keeping no state in the instance. Writers (addEntry,
 * disable, updateEnabled and the removal methods) each issue a single insert, update or delete,
 * and the policy name is usually a selection argument. Readers go through queryCursor, which picks
 * a query by the policy's strategy and whether it is global. Both get variants then walk the
 * returned rows in that order and stop at the first one that qualifies. Every table, column,
 * selection and sort string is produced by a decodeString call with an index.
 */
package com.bytedance.sdk.openadsdk.core.cache2;

import android.content.ContentValues;
import android.database.Cursor;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.multipro.db.MultiProcessClient;
import com.bytedance.sdk.openadsdk.core.cache2.CacheModel.CacheEntry;
import com.bytedance.sdk.openadsdk.core.cache2.CacheModel.CachePolicy;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;

import app.codec.strings.StringDecodeKt;

/**
 * Holds no fields, so separate calls share state only through the rows kept behind
 * MultiProcessClient.
 */
public class ProviderCacheStore implements CacheService {

    @Override
    public void disable(String policyName) {
        // Only one column is put here, so the update touches just that column on rows selected by
        // policyName, setting it to 0.
        ContentValues cv = new ContentValues();
        cv.put(NativeStringDecoder.decodeString(new byte[]{}, 169), 0);
        MultiProcessClient.update(SdkContext.getContext(),
                NativeStringDecoder.decodeString(new byte[]{}, 122),
                cv,
                NativeStringDecoder.decodeString(new byte[]{}, 42),
                new String[]{policyName});
    }

    @Override
    public void addEntry(String policyName, CacheEntry entry, boolean immediate, long expiredAt,
                          CachePolicy p) {
        // A maximum of zero or less means the policy keeps nothing, so the method returns before
        // any query or insert; for example, getMaxCount() of 0 writes no row.
        if (p.getMaxCount() <= 0) {
            return;
        }
        // The final argument is the sort order, which decides which row moveToFirst lands on when
        // eviction is needed.
        Cursor countCursor = MultiProcessClient.query(SdkContext.getContext(),
                NativeStringDecoder.decodeString(new byte[]{}, 3),
                null,
                StringDecodeKt.decodeString(new byte[]{}, 119),
                new String[]{policyName},
                null, null,
                StringDecodeKt.decodeString(new byte[]{}, 97));
        // A null cursor skips eviction entirely, but the insert below still runs.
        if (countCursor != null) {
            // Once the policy's maximum count is reached, the first row is evicted
            if (p.getMaxCount() > 0 && countCursor.getCount() >= p.getMaxCount()) {
                countCursor.moveToFirst();
                // The value read from the first row, paired with the policy name, selects the
                // single row to delete.
                String value = countCursor.getString(countCursor
                                .getColumnIndex(NativeStringDecoder.decodeString(new byte[]{}, 246)));
                MultiProcessClient.delete(SdkContext.getContext(),
                        StringDecodeKt.decodeString(new byte[]{}, 80),
                        StringDecodeKt.decodeString(new byte[]{}, 218),
                        new String[]{policyName, value});
            }
            // Closing here releases the count query before the new row is inserted.
            countCursor.close();
        }

        // The new row carries the policy name, the entry's value, times, id and type, the policy
        // key (which clearAll matches later), the immediate flag and expiredAt.
        ContentValues cv = new ContentValues();
        cv.put(NativeStringDecoder.decodeString(new byte[]{}, 119),
                policyName);
        cv.put(StringDecodeKt.decodeString(new byte[]{}, 252), entry.value);
        cv.put(NativeStringDecoder.decodeString(new byte[]{}, 106),
                entry.createTime);
        cv.put(StringDecodeKt.decodeString(new byte[]{}, 236), entry.id);
        cv.put(StringDecodeKt.decodeString(new byte[]{}, 251), entry.type);
        cv.put(NativeStringDecoder.decodeString(new byte[]{}, 4),
                entry.updateTime);
        cv.put(NativeStringDecoder.decodeString(new byte[]{}, 16), p.getKey());
        // The boolean is stored as an integer, 1 or 0.
        cv.put(NativeStringDecoder.decodeString(new byte[]{}, 82),
                immediate ? 1 : 0);
        cv.put(NativeStringDecoder.decodeString(new byte[]{}, 164),
                expiredAt);
        // Once the max-count guard passes, exactly one insert runs, whether or not a row was
        // evicted.
        MultiProcessClient.insert(SdkContext.getContext(),
                StringDecodeKt.decodeString(new byte[]{}, 53),
                cv);
    }

    @Override
    public CacheEntry get(String policyName, CachePolicy p, long time) {
        // Stays null when the cursor is null or when no row passes the time filter.
        CacheEntry entry = null;
        Cursor cursor = queryCursor(p, policyName);
        if (cursor != null) {
            try {
                // Rows come in the order queryCursor's sort gives, so the first qualifying row
                // wins.
                while (cursor.moveToNext()) {
                    String value = cursor.getString(cursor.
                            getColumnIndex(NativeStringDecoder.decodeString(new byte[]{}, 80)));
                    long genTime = cursor.getLong(cursor.
                            getColumnIndex(NativeStringDecoder.decodeString(new byte[]{}, 215)));
                    long expiredAt = cursor.getLong(cursor.
                            getColumnIndex(NativeStringDecoder.decodeString(new byte[]{}, 81)));
                    // A time of zero or less turns the filter off. Otherwise only rows with
                    // genTime at or after time qualify; with time 1000, a row at 900 is skipped
                    // and one at 1200 is returned.
                    if (time <= 0 || genTime >= time) {
                        String id = cursor.getString(cursor.
                                getColumnIndex(StringDecodeKt.decodeString(new byte[]{}, 60)));
                        entry = new CacheEntry(value, genTime, expiredAt, id);
                        break;
                    }
                }
            } finally {
                // The finally block closes the cursor even if a column lookup throws.
                cursor.close();
            }
        }
        return entry;
    }

    @Override
    public CacheEntry get(String policyName, CachePolicy p, long time,
                                          List<String> excludes) {
        CacheEntry entry = null;
        Cursor cursor = queryCursor(p, policyName);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String value = cursor.getString(cursor.
                            getColumnIndex(NativeStringDecoder.decodeString(new byte[]{},
                                    167)));
                    // A row is taken if its value is null, if there is no exclude list, or if the
                    // list lacks its value. With excludes ["a"] and rows "a" then "b", the "b" row
                    // is returned.
                    if (value == null || excludes == null || !excludes.contains(value)) {
                        String id = cursor.getString(cursor.
                                getColumnIndex(StringDecodeKt.decodeString(new byte[]{}, 138)));
                        long genTime = cursor.
                                getLong(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{},
                                        9)));
                        long expiredAt = cursor.
                                getLong(cursor.getColumnIndex(StringDecodeKt.decodeString(new byte[]{}, 244)));
                        entry = new CacheEntry(id, genTime, expiredAt, value);
                        break;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return entry;
    }


    @Override
    public void remove(String policyName) {
        // Deletes every row matched by the selection with policyName as its only argument.
        MultiProcessClient.delete(SdkContext.getContext(),
                StringDecodeKt.decodeString(new byte[]{}, 239),
                NativeStringDecoder.decodeString(new byte[]{}, 88),
                new String[]{policyName});
    }

    @Override
    public void clearAll(CachePolicy p) {
        // Matches on the policy key, the same p.getKey() value that addEntry stores on each row,
        // rather than on a policy name.
        MultiProcessClient.delete(SdkContext.getContext(),
                NativeStringDecoder.decodeString(new byte[]{}, 86),
                StringDecodeKt.decodeString(new byte[]{}, 72),
                new String[]{p.getKey()});
    }

    @Override
    public void removeExpired(String policyName, CachePolicy p) {
        // Wall-clock milliseconds, passed as a string selection argument for the expiry
        // comparison.
        long now = System.currentTimeMillis();
        // The global branch passes a constant between the name and the time, making three
        // arguments. The other branch passes just the name and the time.
        if (p.isGlobal()) {
            MultiProcessClient.delete(SdkContext.getContext(),
                    StringDecodeKt.decodeString(new byte[]{}, 93),
                    StringDecodeKt.decodeString(new byte[]{}, 102),
                    new String[]{policyName, NativeStringDecoder.decodeString(new byte[]{}, 149), String.valueOf(now)});
        } else {
            MultiProcessClient.delete(SdkContext.getContext(),
                    StringDecodeKt.decodeString(new byte[]{}, 17),
                    StringDecodeKt.decodeString(new byte[]{}, 29),
                    new String[]{policyName, String.valueOf(now)});
        }
    }

    @Override
    public void removeByTag(String policyName, String value) {
        // Deletes the rows whose selection matches both the policy name and the given value.
        MultiProcessClient.delete(SdkContext.getContext(),
                StringDecodeKt.decodeString(new byte[]{}, 92),
                NativeStringDecoder.decodeString(new byte[]{}, 136),
                new String[]{policyName, value});
    }

    @Override
    public void updateEnabled(String oldPolicy, String newPolicy, boolean flag) {
        ContentValues cv = new ContentValues();
        // The flag is put as a Boolean, and the update selects with oldPolicy and newPolicy as its
        // two arguments.
        cv.put(NativeStringDecoder.decodeString(new byte[]{}, 144), flag);
        MultiProcessClient.update(SdkContext.getContext(),
                StringDecodeKt.decodeString(new byte[]{}, 108),
                cv,
                StringDecodeKt.decodeString(new byte[]{}, 74),
                new String[]{oldPolicy, newPolicy});
    }

    // Picks the query variant from the policy's strategy and scope
    private Cursor queryCursor(CachePolicy p, String name) {
        // May end up null if the query returns null; both get methods check for that before
        // reading.
        Cursor cursor;
        // Bound into the FIFO queries and the non-global queries. Global LRU and global default
        // pass an empty argument array, so no time is bound there.
        long now = System.currentTimeMillis();
        // LRU and FIFO each pass a sort string. The default branch passes null, so its rows come
        // back in whatever order the store returns.
        switch (p.getStrategy()) {
            case LRU:
                if (p.isGlobal()) {
                    cursor = MultiProcessClient.query(SdkContext.getContext(),
                            NativeStringDecoder.decodeString(new byte[]{}, 170), null,
                            NativeStringDecoder.decodeString(new byte[]{}, 238), new String[]{},
                            null, null,
                            StringDecodeKt.decodeString(new byte[]{}, 6));
                } else {
                    cursor = MultiProcessClient.query(SdkContext.getContext(),
                            StringDecodeKt.decodeString(new byte[]{}, 127), null,
                            NativeStringDecoder.decodeString(new byte[]{}, 82), new String[]{String.valueOf(now), name},
                            null, null,
                            NativeStringDecoder.decodeString(new byte[]{}, 82));
                }
                break;
            // The global FIFO query binds three arguments: the time, the name and a constant.
            case FIFO:
                if (p.isGlobal()) {
                    cursor = MultiProcessClient.query(SdkContext.getContext(),
                            NativeStringDecoder.decodeString(new byte[]{}, 218), null,
                            NativeStringDecoder.decodeString(new byte[]{}, 188),
                            new String[]{String.valueOf(now), name,
                                    NativeStringDecoder.decodeString(new byte[]{}, 79)},
                            null, null,
                            StringDecodeKt.decodeString(new byte[]{}, 106));
                } else {
                    cursor = MultiProcessClient.query(SdkContext.getContext(),
                            NativeStringDecoder.decodeString(new byte[]{}, 47), null,
                            NativeStringDecoder.decodeString(new byte[]{}, 226),
                            new String[]{String.valueOf(now), name},
                            null, null,
                            NativeStringDecoder.decodeString(new byte[]{}, 236));
                }
                break;
            // Any strategy other than LRU or FIFO lands here and reads without an ordering.
            default:
                if (p.isGlobal()) {
                    cursor = MultiProcessClient.query(SdkContext.getContext(),
                            NativeStringDecoder.decodeString(new byte[]{}, 48), null,
                            StringDecodeKt.decodeString(new byte[]{}, 81),
                            new String[]{}, null, null, null);
                } else {
                    cursor = MultiProcessClient.query(SdkContext.getContext(),
                            StringDecodeKt.decodeString(new byte[]{}, 208), null,
                            StringDecodeKt.decodeString(new byte[]{}, 121),
                            new String[]{String.valueOf(now), name},
                            null, null, null);
                }
                break;
        }
        return cursor;
    }
}
