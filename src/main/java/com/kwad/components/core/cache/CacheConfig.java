/*
 * Holds the ad cache settings for one placement: a strategy number, a size, a lifetime in seconds
 * and an on/off switch. It converts them to and from database rows and ad templates. Rows come in
 * through parseList, which calls fromCursor for each row; templates come in through fromTemplate;
 * toContentValues writes the same five fields back out. getByPosId asks CacheStore for a stored
 * entry and otherwise returns one shared default instance that keeps the field defaults, and
 * isDefault checks against that instance.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

public class CacheConfig
        implements DbEntity {

    private static volatile CacheConfig instance;

    /**
     * The defaults apply to the shared default instance and to the no-argument constructor before
     * fromCursor overwrites them: strategy 0, size 1, 1800 seconds (30 minutes) and switch off.
     */
    private int cacheStrategy = 0;
    private int cacheSize = 1;
    private long cacheSecond = 1800L;
    private boolean enable = false;
    /**
     * Stays null on the shared default instance, which is never given a placement.
     */
    @Nullable
    private String posId;

    private CacheConfig() {
    }

    private CacheConfig(long posId) {
        this.posId = String.valueOf(posId);
    }

    /**
     * Returns null for a null cursor and otherwise one entry per row that fromCursor could read. A
     * row that throws is logged and skipped, so the list can be shorter than the row count, or
     * empty.
     */
    public static synchronized List<CacheConfig> parseList(Cursor cursor) {
        if (cursor == null) {
            return null;
        }

        List<CacheConfig> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            try {
                list.add(fromCursor(cursor));
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        return list;
    }

    /**
     * Copies four settings from the template's ad base info. Only an adCacheSwitch of exactly 1
     * turns caching on, so 0, 2 or any other value leaves it off.
     */
    public static CacheConfig fromTemplate(AdTemplate template) {
        if (template == null) {
            return null;
        }

        long posId = template.posId;
        AdInfo info = AdTemplateUtils.getAdInfo(template);
        CacheConfig config = new CacheConfig(posId);
        config.cacheStrategy = info.adBaseInfo.adCacheStrategy;
        config.cacheSecond = info.adBaseInfo.adCacheSecond;
        config.cacheSize = info.adBaseInfo.adCacheSize;
        config.enable = info.adBaseInfo.adCacheSwitch == 1;
        return config;
    }

    /**
     * Any exception thrown while reading a row goes up to parseList, which skips that row. The
     * switch column is read as an int and only 1 counts as on, matching the 1 or 0 that
     * toContentValues writes.
     */
    private static synchronized CacheConfig fromCursor(Cursor cursor) {
        String posId = cursor.getString(cursor.getColumnIndex(StringDecodeKt.decode(new byte[]{76, 107, 69, 119, 100, 66, 103, 61, 10}, 143)));
        int cacheStrategy = cursor.getInt(cursor.getColumnIndex(NativeStringDecoder.decode(new byte[]{}, 207)));
        int cacheSize = cursor.getInt(cursor.getColumnIndex(NativeStringDecoder.decode(new byte[]{}, 118)));
        long cacheSecond = cursor.getLong(cursor.getColumnIndex(NativeStringDecoder.decode(new byte[]{}, 212)));
        boolean enable = cursor.getInt(cursor.getColumnIndex(StringDecodeKt.decode(new byte[]{}, 140))) == 1;

        CacheConfig config = new CacheConfig();
        config.posId = posId;
        config.cacheStrategy = cacheStrategy;
        config.cacheSize = cacheSize;
        config.cacheSecond = cacheSecond;
        config.enable = enable;
        return config;
    }

    /**
     * Creates one shared instance lazily with double-checked locking. The volatile field makes the
     * fully built object visible to other threads.
     */
    @NonNull
    private static CacheConfig getDefault() {
        if (instance == null) {
            synchronized (CacheConfig.class) {
                if (instance == null) {
                    instance = new CacheConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Marked for worker threads because it queries the store. It never returns null: a missing
     * store or a missing row both yield the shared default.
     */
    @NonNull
    @WorkerThread
    public static CacheConfig getByPosId(long posId) {
        if (CacheStore.getInstance() != null) {
            CacheConfig config = CacheStore.getInstance().find(String.valueOf(posId));
            if (config != null) {
                return config;
            }
        }

        return getDefault();
    }

    /**
     * equals is not overridden here, so this is an identity check. Only the object from getDefault
     * counts, and a stored row whose values equal the defaults does not.
     */
    public final boolean isDefault() {
        return equals(getDefault());
    }

    public final boolean isEnable() {
        return enable;
    }

    public final String getPosId() {
        return posId;
    }

    public final int getCacheStrategy() {
        return cacheStrategy;
    }

    public final int getCacheSize() {
        return cacheSize;
    }

    public final long getCacheSecond() {
        return cacheSecond;
    }

    /**
     * Stores the boolean as 1 or 0, because ContentValues gets an int here and fromCursor compares
     * the stored int against 1.
     */
    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(StringDecodeKt.decode(new byte[]{}, 65), posId);
        values.put(StringDecodeKt.decode(new byte[]{}, 201), cacheStrategy);
        values.put(StringDecodeKt.decode(new byte[]{}, 56), cacheSize);
        values.put(StringDecodeKt.decode(new byte[]{}, 84), cacheSecond);
        values.put(StringDecodeKt.decode(new byte[]{}, 23), enable ? 1 : 0);
        return values;
    }
}
