/*
 * Stores dispatch events in a table reached through ContentProviderOps, reads rows back as
 * ResponseData objects, and removes or rewrites rows by id. queryEventsByType clamps a row limit
 * and walks the cursor. For each row it decrypts the content when the row is flagged, rebuilds a
 * nested JSON payload and collects the result. Rows with empty content go into the shared
 * invalidIds list and are deleted once the cursor is closed. Every id-based statement puts its ids
 * through buildInClause and runs the text with ContentProviderOps.execute. The table name is
 * looked up on the client's EventProvider each time it is needed.
 */
package com.bytedance.sdk.component.cache.store;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.event.api.ClientState;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.EventProvider;
import com.bytedance.sdk.component.events.core.dispatch.EventQueryLimit;
import com.bytedance.sdk.component.ei.dispatch2.TaskDispatcher;
import com.bytedance.sdk.component.ei.config.IntRange2;
import com.bytedance.sdk.component.ei.response.ResponseData;
import com.bytedance.sdk.component.ei.provider2.ContentProviderOps;
import com.bytedance.sdk.component.ei.log.DispatchStats;
import com.bytedance.sdk.component.ei.log.LogUtil;
import com.bytedance.sdk.component.ei.log.ReportUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.codec.builders.append.EncodedAppender;
import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * EventCache subclass bound to one Client. Every ResponseData built from a row gets code 0 from
 * getEventCategory and flag 2 from getStorageType.
 */
public class EventStore extends EventCache {
    public Client source;
    private final Context context2;
    /**
     * Holds ids of rows whose content was empty after optional decryption. queryEventsByType
     * clears it before each scan and again after those ids are deleted.
     */
    public List<String> invalidIds = new ArrayList<>();

    /**
     * queryEvents passes its getMax() as the event type. The constructor swaps a null argument for
     * IntRange2.createDefault().
     */
    private IntRange2 config2;

    @Override
    public Client getConfig() {
        return source;
    }

    public EventStore(Context context, IntRange2 dispatchEventConfig, Client client) {
        // The superclass and config2 each get their own createDefault() result when no config is
        // passed.
        super(context, client, dispatchEventConfig != null ? dispatchEventConfig : IntRange2.createDefault());
        this.context2 = context;
        this.config2 = dispatchEventConfig;
        this.source = client;
        if (dispatchEventConfig == null) {
            this.config2 = IntRange2.createDefault();
        }
    }

    @Override
    public boolean isValid(DispatchEvent event) {
        return ReportUtils.isCompletedSync(event);
    }

    @Override
    public String getTableName() {
        // Returns null when the client has no EventProvider. It is resolved on every call, so a
        // changed provider applies to the next statement.
        EventProvider dataProvider = source.getEventProvider();
        if (dataProvider != null) {
            return dataProvider.getSessionTableName();
        }
        return null;
    }

    public byte getStorageType() {
        return 2;
    }

    public byte getEventCategory() {
        return 0;
    }

    @Override
    public String delete(List<DispatchEvent> events) {
        // Null or empty input returns a decoded fixed string without running any statement.
        if (events == null || events.size() == 0) {
            return NativeStringDecoder.decode(new byte[]{}, 225);
        }
        List<String> ids = new LinkedList<>();
        for (DispatchEvent event : events) {
            ids.add(event.getId());
        }
        ReportUtils.logBatchSummary(events, source, getTableName());
        // The statement is assembled from decoded fragments, the table name and an id clause split
        // into chunks of at most 1000 ids.
        StringBuilder deleteSql = new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 222));
        deleteSql.append(getTableName())
                .append(StringDecodeKt.decode(new byte[]{}, 160))
                .append(buildInClause(NativeStringDecoder.decode(new byte[]{}, 63), ids, 1000, true));
        String executeResult = ContentProviderOps.execute(getContext(), deleteSql.toString(), source);
        // removeEvents runs whatever string execute returned.
        removeEvents(ids);
        return executeResult;
    }

    public String deleteByIds(List<String> ids) {
        getTableName();
        ids.size();
        StringBuilder deleteSql = new StringBuilder(StringDecodeKt.decode(new byte[]{}, 107));
        deleteSql.append(getTableName())
                .append(NativeStringDecoder.decode(new byte[]{}, 91))
                .append(buildInClause(StringDecodeKt.decode(new byte[]{}, 138), ids, 1000, true));
        String executeResult = ContentProviderOps.execute(getContext(), deleteSql.toString(), source);
        // Records the dispatcher's last time and the id count before the ids are removed from the
        // superclass.
        DispatchStats.record(TaskDispatcher.stats.getLastTime2(), ids.size(), source);
        removeEvents(ids);
        return executeResult;
    }

    /**
     * Runs a statement over the ids' clause. Unlike delete, it discards the execute result and
     * does not call removeEvents.
     */
    private void markAsUploaded(List<DispatchEvent> events) {
        List<String> ids = new LinkedList<>();
        for (DispatchEvent event : events) {
            ids.add(event.getId());
        }
        StringBuilder updateSql = new StringBuilder(StringDecodeKt.decode(new byte[]{}, 34));
        updateSql.append(getTableName())
                .append(NativeStringDecoder.decode(new byte[]{}, 213))
                .append(buildInClause(NativeStringDecoder.decode(new byte[]{}, 36), ids, 1000, true));
        ContentProviderOps.execute(getContext(), updateSql.toString(), source);
    }

    @Override
    public List<DispatchEvent> queryEvents(String where, int limit, boolean doTrim) {
        // Returns an empty list when config2 is null; otherwise it queries with config2.getMax()
        // as the event type.
        if (config2 == null) {
            return new ArrayList<>();
        }
        return queryEventsByType(config2.getMax(), where, limit, doTrim);
    }

    @Override
    public List<DispatchEvent> queryEventsByType(int eventType, String where, int limit, boolean doTrim) {
        long eventLimit = EventQueryLimit.resolveQueryLimit(eventType, getContext(), source);
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(getTableName());
        EncodedAppender.appendDecodedLong(new byte[]{}, 100, logBuilder, eventLimit);
        LogUtil.debug(EncodedAppender.appendDecodedIntToString(new byte[]{}, 69, logBuilder, eventType), source);
        // Clamp the row limit to the range 1..100
        long type = 1;
        // For example, a resolved limit of 0 or -5 gives 1, 40 stays 40, and 250 becomes 100.
        if ((eventLimit) > 0) {
            type = eventLimit;
        }
        if (type > 100) {
            type = 100;
        }
        StringBuilder orderStr = EncodedAppender.newBuilder(where);
        // The where argument seeds the builder, and decoded text plus the clamped value are
        // appended to it. The resulting string is the last argument of the query.
        String limitStr = EncodedAppender.appendDecodedLongToString(new byte[]{}, 65, orderStr, type);
        List<DispatchEvent> result = new ArrayList<>();
        // Cleared first so ids from an earlier scan are not deleted a second time.
        invalidIds.clear();
        // A null cursor skips the whole loop and the finally block, giving an empty result.
        Cursor cursor = ContentProviderOps.query(getContext(), getTableName(), new String[]{}, null, null, null, null, limitStr, source);
        if (cursor != null) {
            try {
                // Fetched once per query and used to decrypt each flagged row.
                ClientState clientState = source.getClientState();
                while (cursor.moveToNext()) {
                    // Any Throwable while reading or parsing one row is logged and skips only that
                    // row.
                    try {
                        String id = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decode(new byte[]{}, 32)));
                        String content = cursor.getString(cursor.getColumnIndex(StringDecodeKt.decode(
                                new byte[]{81, 67, 70, 80, 78, 49, 111, 61, 10}, 131)));
                        int isEncrypt = cursor.getInt(cursor.getColumnIndex(NativeStringDecoder.decode(
                                new byte[]{39, 73, 40, 87, 38, 104, 14}, 225)));
                        int eventMode = cursor.getInt(cursor.getColumnIndex(NativeStringDecoder.decode(
                                new byte[]{2, 103, 17, 110, 31}, 142)));
                        // Decryption is applied only when the flag column equals 1.
                        if (isEncrypt == 1) {
                            content = clientState.decrypt(content);
                        }
                        // Empty rows are not returned; their ids are deleted in the finally block
                        // below.
                        if (TextUtils.isEmpty(content)) {
                            invalidIds.add(id);
                            continue;
                        }
                        // The check runs before the add, so the list can reach 101 entries: at
                        // size 100 one more row is added, and at 101 the loop stops.
                        if (result.size() > 100) {
                            break;
                        }
                        JSONObject jsonObject = new JSONObject(content);
                        // When the nested field is non-empty, it is parsed as JSON and given the
                        // row's event mode and the current time. It is then written back as a
                        // string under a decoded key.
                        String encryptInner = jsonObject.optString(StringDecodeKt.decode(
                                new byte[]{121, 54, 47, 121, 109, 117, 113, 103, 119, 65, 112, 49, 102, 83, 55, 68, 54, 103, 61, 61, 10}, 77));
                        if (!TextUtils.isEmpty(encryptInner)) {
                            JSONObject innerContent = new JSONObject(encryptInner);
                            innerContent.put(StringDecodeKt.decode(
                                    new byte[]{115, 78, 87, 106, 51, 75, 51, 77, 118, 88, 107, 115, 76, 109, 103, 61, 10}, 33), eventMode);
                            innerContent.put(NativeStringDecoder.decode(
                                    new byte[]{-66, -36, -127, -2, -110}, 213), System.currentTimeMillis());
                            jsonObject.put(StringDecodeKt.decode(
                                    new byte[]{111, 56, 101, 97, 56, 111, 76, 73, 113, 71, 73, 100, 70, 85, 97, 114, 103, 103, 61, 61, 10}, 161),
                                    innerContent.toString());
                        }

                        // Each result is keyed by the row id.
                        ResponseData dispatchEvent = new ResponseData(id, jsonObject);
                        dispatchEvent.setCode(getEventCategory());
                        dispatchEvent.setFlag(getStorageType());
                        ReportUtils.logDetails(jsonObject, dispatchEvent, source, eventMode);
                        result.add(dispatchEvent);
                    } catch (Throwable e) {
                        LogUtil.warn(e.getMessage(), source);
                    }

                }
            } finally {
                // The cursor is closed first, then invalid rows are deleted, then the optional
                // trim runs. Exceptions here are swallowed, so the collected result is still
                // returned.
                try {
                    cursor.close();
                    if (!invalidIds.isEmpty()) {
                        deleteByIds(invalidIds);
                        invalidIds.clear();
                    }
                    // The limit argument is used only in this check, and trimming happens only
                    // when doTrim is false. It uses type 5 and an age of 604800000 ms, which is
                    // seven days.
                    if (ReportUtils.isSpecialCode(limit) && !doTrim) {
                        int specialCode = 5;
                        long timeLimit = 604800000L;
                        trimEvents(result, specialCode, timeLimit);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // Logs the table name together with the number of rows returned.
        LogUtil.debug(getTableName() + StringDecodeKt.decode(new byte[]{}, 173) + result.size(), source);
        return result;
    }

    /**
     * Null or empty input does nothing. Otherwise it runs markAsUploaded and then deleteExpired;
     * if the first throws, the second is skipped.
     */
    public void trimEvents(List<DispatchEvent> uploadedEvents, int eventType, long createTime) {
        if (uploadedEvents == null || uploadedEvents.size() == 0) {
            return;
        }
        try {
            markAsUploaded(uploadedEvents);
            deleteExpired(eventType, createTime);
        } catch (Exception ignored) {
        }
    }

    private void deleteExpired(int eventType, long createTime) {
        // The cutoff is now minus createTime: 1,000,000,000,000 minus 604,800,000 gives
        // 999,395,200,000. It is passed as the first selection argument and eventType as the
        // second, both as strings.
        long currentTime = System.currentTimeMillis() - createTime;
        ContentProviderOps.delete(
                getContext(),
                getTableName(),
                StringDecodeKt.decode(new byte[]{}, 168),
                new String[]{"" + currentTime, "" + eventType},
                source
        );
    }

    private static String firstNonEmpty(String s, String s1) {
        // Falls back to s1 when s is null or empty.
        return !TextUtils.isEmpty(s) ? s : s1;
    }

    // Builds the list clause for the given values, in chunks of at most 1000 entries
    private static String buildInClause(String arg, List<?> value, int size, boolean needDished) {
        String arg2;
        String arg3;
        // needDished picks between two pairs of decoded separators; with true, both come from the
        // same decoded fragment.
        if (needDished) {
            arg2 = StringDecodeKt.decode(new byte[]{}, 95);
            arg3 = StringDecodeKt.decode(new byte[]{}, 95);
        } else {
            arg2 = StringDecodeKt.decode(new byte[]{}, 103);
            arg3 = StringDecodeKt.decode(new byte[]{}, 46);
        }
        int maxLimit = Math.min(size, 1000);
        int size2 = value.size();
        // Chunk count is a ceiling division. For example, 2500 ids with size 1000 give 3 chunks
        // covering 0–1000, 1000–2000 and 2000–2500, while an empty list gives 0 chunks.
        int i = size2 % maxLimit == 0 ? size2 / maxLimit : (size2 / maxLimit) + 1;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i2 = 0; i2 < i; i2++) {
            int from = i2 * maxLimit;
            int to = Math.min(from + maxLimit, size2);
            List<?> sublist = value.subList(from, to);
            String strJoin = firstNonEmpty(TextUtils.join(StringDecodeKt.decode(new byte[]{}, 202), sublist), "");
            // The joiner arg3 goes between chunks but not before the first.
            if (i2 != 0) {
                stringBuilder.append(arg3);
            }
            // Each chunk is arg, arg2, decoded text, the comma-joined values and a decoded closer.
            stringBuilder.append(arg).append(arg2);
            EncodedAppender.appendDecodedString(new byte[]{-104, -65}, 70, stringBuilder, strJoin);
            stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 126));
        }
        String stringBuilder2 = stringBuilder.toString();
        StringBuilder stringBuilder3 = EncodedAppender.concatBuilder(arg, arg2);
        // With no chunks, the fallback is arg followed by arg2 and a decoded suffix.
        return firstNonEmpty(stringBuilder2, EncodedAppender.appendDecodedSuffix(new byte[]{}, 88, stringBuilder3));
    }

    /**
     * Wraps appId between a decoded prefix and a decoded suffix.
     */
    public static String buildTableName(String appId) {
        StringBuilder tableName = new StringBuilder(StringDecodeKt.decode(new byte[]{}, 177)).append(appId);
        return EncodedAppender.appendDecodedToString(new byte[]{}, 54, tableName);
    }

    /**
     * Same shape as buildTableName, with different decoded prefix and suffix.
     */
    public static String buildSelection(String appId) {
        StringBuilder selection = new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 48)).append(appId);
        return EncodedAppender.appendDecodedSuffix(new byte[]{}, 53, selection);
    }

}
