/*
 * Represents one cached ad as a database row. The row holds a single template's response JSON plus
 * its placement id, template id, ecpm, scene JSON, creation time and expiry time. createRecords
 * splits a server result into one record per template, and fromCursorList reads rows back through
 * fromCursor. compareTo ranks records, and mergeToResult rebuilds the chosen records into one
 * result whose templates are flagged as coming from cache. All fields are final, so a record does
 * not change after it is built.
 */
package com.kwad.components.core.cache;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheRecord
        implements DbEntity, Comparable {

    /**
     * The ids are kept as strings; WeakAdCache builds its lookup key from them.
     */
    private final String templateId;
    private final String posId;

    private final String responseJson;
    private final int ecpm;
    private final String sceneJson;
    /**
     * createTime is in milliseconds, while expireTime is in seconds since the epoch, so the two
     * must not be compared directly.
     */
    private final long createTime;
    private final long expireTime;

    private CacheRecord(String templateId, String posId, String responseJson,
                        int ecpm, String sceneJson,
                        long createTime, long expireTime) {
        this.templateId = templateId;
        this.posId = posId;
        this.responseJson = responseJson;
        this.ecpm = ecpm;
        this.sceneJson = sceneJson;
        this.createTime = createTime;
        this.expireTime = expireTime;
    }

    /**
     * All records from one call share a single expireTime, which is the current time in seconds
     * plus the config's cacheSecond. With the default 1800 and now = 1,000,000,000 ms, expireTime
     * is 1,000,000 + 1,800 = 1,001,800.
     */
    public static List<CacheRecord> createRecords(CacheConfig config, AdResultData data) {
        List<AdTemplate> proceedTemplateList = data.getProceedTemplateList();
        int listSize = proceedTemplateList.size();
        long now = System.currentTimeMillis();
        long expireTime = now / 1000L + config.getCacheSecond();
        List<CacheRecord> list = new ArrayList<>();

        SceneImpl adScene = data.getDefaultAdScene();
        for (AdTemplate template : proceedTemplateList) {
            long templateId = AdTemplateUtils.getTemplateId(template);
            long posId = data.getPosId();
            int ecpm = AdTemplateUtils.getEcpm(template);
            // The scene JSON is serialized from the result's default scene for each template, so
            // every record from one call carries the same scene.
            String sceneJson = data.getDefaultAdScene().toJson().toString();
            // Each record wraps exactly one template, so records can be stored, expired and picked
            // one at a time.
            AdResultData singleResult = new AdResultData(data, adScene, Collections.singletonList(template));
            // Earlier templates get a later createTime so they sort first at equal ecpm.
            list.add(
                    new CacheRecord(
                            String.valueOf(templateId), String.valueOf(posId),
                            singleResult.getResponseJson(),
                            ecpm,
                            sceneJson,
                            now + listSize,
                            expireTime
                    )
            );

            // With three templates and now = N, the createTime values come out as N+3, N+2 and
            // N+1.
            --listSize;
        }

        return list;
    }

    /**
     * Any exception thrown while reading a row is caught in fromCursorList, which skips that row.
     */
    @SuppressLint("Range")
    private static synchronized CacheRecord fromCursor(@NonNull Cursor cursor) {
        String templateId = cursor.getString(cursor.getColumnIndex(StringDecodeKt.decode(new byte[]{}, 71)));
        String posId = cursor.getString(cursor.getColumnIndex(StringDecodeKt.decode(new byte[]{}, 134)));
        String response = cursor.getString(cursor.getColumnIndex(StringDecodeKt.decode(new byte[]{}, 147)));
        int ecpm = cursor.getInt(cursor.getColumnIndex(StringDecodeKt.decode(new byte[]{}, 165)));
        String scene = cursor.getString(cursor.getColumnIndex(StringDecodeKt.decode(new byte[]{}, 173)));
        long createTime = cursor.getLong(cursor.getColumnIndex(StringDecodeKt.decode(new byte[]{}, 40)));
        long expireTime = cursor.getLong(cursor.getColumnIndex(StringDecodeKt.decode(new byte[]{}, 110)));

        return new CacheRecord(
                templateId,
                posId,
                response,
                ecpm,
                scene,
                createTime,
                expireTime
        );
    }

    // Orders by ecpm, then by createTime, both descending.
    private int compareValue(CacheRecord another) {
        if (another.getEcpm() == this.getEcpm()) {
            // Casts the millisecond difference to int. For records from createRecords, this = N+3
            // and another = N+2 gives -1, so the N+3 record comes first.
            return (int) (another.getCreateTime() - this.getCreateTime());
        } else {
            // A higher ecpm sorts first. With this at 50 and another at 80 the result is 30, so
            // this record follows the other one.
            return another.getEcpm() - this.getEcpm();
        }
    }

    /**
     * Returns null for a null or empty list. A record that fails to convert is skipped and adds no
     * templates. The scene comes from the first successful conversion, the base passed to the
     * constructor is the conversion result of the last record, and the merged result gets a fixed
     * ad source string.
     */
    public static AdResultData mergeToResult(List<CacheRecord> list) {
        AdResultData converted = null;
        SceneImpl adScene = null;
        List<AdTemplate> finalList = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return null;
        }

        for (CacheRecord record : list) {
            converted = CacheRecord.toAdResultData(record);
            if (converted != null) {
                if (adScene == null) {
                    adScene = converted.getDefaultAdScene();
                }

                finalList.addAll(converted.getProceedTemplateList());
            }
        }

        AdResultData result = new AdResultData(
                converted, adScene,
                finalList);
        result.setAdSource(StringDecodeKt.decode(new byte[]{}, 100));
        return result;
    }

    private String getResponseJson() {
        return responseJson;
    }

    private int getEcpm() {
        return ecpm;
    }

    private long getCreateTime() {
        return createTime;
    }

    private String getSceneJson() {
        return sceneJson;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareValue((CacheRecord) obj);
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final String getTemplateId() {
        return templateId;
    }

    public final String getPosId() {
        return posId;
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(NativeStringDecoder.decode(new byte[]{}, 158), templateId);
        values.put(NativeStringDecoder.decode(new byte[]{}, 142), posId);
        values.put(StringDecodeKt.decode(new byte[]{}, 116), responseJson);
        values.put(StringDecodeKt.decode(new byte[]{}, 137), ecpm);
        values.put(NativeStringDecoder.decode(new byte[]{}, 202), sceneJson);
        values.put(NativeStringDecoder.decode(new byte[]{}, 95), createTime);
        values.put(NativeStringDecoder.decode(new byte[]{}, 222), expireTime);
        // The last column is written as null on every insert.
        values.put(NativeStringDecoder.decode(new byte[]{}, 20), (String) null);
        return values;
    }

    /**
     * Returns null when the record is null, when either JSON string is null, or when parsing
     * throws JSONException. The scene is parsed first because createFromResponseJson takes it as
     * an argument. Every template in the result is then set to fromCache = true.
     */
    @Nullable
    private static AdResultData toAdResultData(CacheRecord record) {
        if (record == null) {
            return null;
        }
        if (record.getResponseJson() == null || record.getSceneJson() == null) {
            Logger2.w(StringDecodeKt.decode(new byte[]{}, 109), StringDecodeKt.decode(new byte[]{}, 7));
            return null;
        }

        try {
            String sceneJson = record.getSceneJson();
            SceneImpl adScene = new SceneImpl();
            adScene.parseJson(new JSONObject(sceneJson));
            AdResultData result = AdResultData.createFromResponseJson(record.getResponseJson(), adScene);
            for (AdTemplate template : result.getProceedTemplateList()) {
                template.fromCache = true;
            }
            return result;
        } catch (JSONException e) {
            Logger2.printStackTraceOnly(e);
        }
        return null;
    }

    /**
     * Follows the same contract as CacheConfig.parseList: null for a null cursor, and unreadable
     * rows are logged and skipped. Reading starts from the cursor's current position, and the
     * cursor is not closed here.
     */
    public static List<CacheRecord> fromCursorList(Cursor cursor) {
        if (cursor == null) {
            return null;
        }

        List<CacheRecord> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            try {
                list.add(CacheRecord.fromCursor(cursor));
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }

        return list;
    }
}
