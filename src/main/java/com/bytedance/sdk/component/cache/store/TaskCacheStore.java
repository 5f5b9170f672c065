/*
 * Stores dispatch events in a record table behind a content provider and reads them back in
 * bounded batches. queryEvents takes its size from the policy and calls queryEventsByType, which
 * decrypts encoded payloads and wraps each row as a ResponseData. Rows with empty payloads are
 * collected in the shared pendingKeys list and passed to markPending once the cursor is closed.
 * markPending, delete and cleanup build statements with buildInClause over event ids and run them
 * through ContentProviderOps; markPending and delete then drop those ids from the EventCache via
 * removeEvents. Subclasses change the table, the validity test, the type and the code by
 * overriding four methods.
 */
package com.bytedance.sdk.component.cache.store;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.events.core.dispatch.EventQueryLimit;
import com.bytedance.sdk.component.ei.dispatch2.TaskDispatcher;
import com.bytedance.sdk.component.ei.log.DispatchStats;
import com.bytedance.sdk.component.ei.log.ReportUtils;
import com.bytedance.sdk.component.ei.config.IntRange2;
import com.bytedance.sdk.component.ei.response.ResponseData;
import com.bytedance.sdk.component.ei.provider2.ContentProviderOps;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONObject;

public class TaskCacheStore extends EventCache {

    /**
     * Supplies table names and the client state used for decryption, and is passed to every
     * ContentProviderOps call.
     */
    public Client environment;
    /**
     * Holds the ids of empty-payload rows found during the current query; it is cleared at the
     * start of each query and after markPending.
     */
    public List<String> pendingKeys = new ArrayList<>();
    private IntRange2 policy;

    public TaskCacheStore(Context context, IntRange2 policy, Client environment) {
        // The null fallback sits inside the argument because the super call must come first.
        super(context, environment, policy == null ? IntRange2.createDefault() : policy);
        this.policy = policy;
        this.environment = environment;
        // The field falls back to the same default the superclass was given.
        if (this.policy == null)
            this.policy = IntRange2.createDefault();
    }

    public static String buildStatement(String value) {
        StringBuilder builder = new StringBuilder(StringDecodeKt.decode(new byte[]{}, 228)).append(value);
        return CommonUtils.appendAndBuild(new byte[]{}, 73, builder);
    }

    public static String buildSecondaryStatement(String value) {
        StringBuilder builder = new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 29)).append(value);
        return CommonUtils.appendAndBuild(new byte[]{}, 236, builder);
    }

    @Override
    public Client getConfig() {
        return environment;
    }

    /**
     * Collects the ids of l and executes one statement made of a decoded prefix, the table name, a
     * decoded middle and a clause over those ids.
     */
    private void markUpdated(List<DispatchEvent> l) {
        List<String> keys = new LinkedList<>();
        for (DispatchEvent i : l)
            keys.add(i.getId());

        StringBuilder b = new StringBuilder(StringDecodeKt.decode(new byte[]{}, 41));
        b.append(getTableName());
        b.append(StringDecodeKt.decode(new byte[]{}, 156));
        b.append(buildInClause(NativeStringDecoder.decode(new byte[]{}, 210), keys, 1000, true));
        ContentProviderOps.execute(getContext(), b.toString(), environment);
    }

    /**
     * Does nothing on a null or empty list. Any exception is swallowed, so a failed mark or delete
     * never reaches the query that triggered it.
     */
    public void cleanup(List<DispatchEvent> m, int t, long period) {
        if (m == null || m.size() == 0)
            return;

        try {
            markUpdated(m);
            deleteOlderThan(t, period);
        } catch (Exception e) {
        }
    }

    private void deleteOlderThan(int t, long period) {
        long current = System.currentTimeMillis();
        // With period 604800000 and current time T, the cutoff is T - 604800000; it is bound as
        // the first selection argument and t as the second.
        long maxTime = current - period;
        ContentProviderOps.delete(getContext(), getTableName(), NativeStringDecoder.decode(new byte[]{}, 144), new String[]{maxTime + "", t + ""}, environment);
    }

    @Override
    public List<DispatchEvent> queryEventsByType(int count, String order, int errorCode, boolean cleanup) {
        // The resolved limit is clamped to 1..100: 0 or a negative value becomes 1, and 250
        // becomes 100.
        long max = EventQueryLimit.resolveQueryLimit(count, getContext(), environment);

        if (max <= 0)
            max = 1;
        else if (max > 100)
            max = 100;

        StringBuilder orderBuilder = CommonUtils.newBuilder(order);
        // Combines the caller's order text with the clamped limit into the single string passed as
        // the query's final argument.
        String wrappedOrder = CommonUtils.buildStringLong(new byte[]{}, 91, orderBuilder, max);

        String id, data;
        boolean encoded;

        List<DispatchEvent> list = new ArrayList<>();
        // Clears ids left over from an earlier call so markPending only sees this query's rows.
        pendingKeys.clear();

        Cursor c = ContentProviderOps.query(getContext(), getTableName(), new String[]{}, null, null, null, null, wrappedOrder, environment);
        // A null cursor returns an empty list without running markPending or cleanup.
        if (c == null)
            return list;

        try {
            while (c.moveToNext()) {
                try {
                    id = c.getString(c.getColumnIndex(StringDecodeKt.decode(new byte[]{}, 36)));
                    data = c.getString(c.getColumnIndex(StringDecodeKt.decode(new byte[]{57, 112, 102, 53, 103, 101, 119, 61, 10}, 76)));

                    // A flag value of exactly 1 means the payload is stored encrypted and must go
                    // through the client state's decrypt.
                    encoded = c.getInt(c.getColumnIndex(StringDecodeKt.decode(new byte[]{90, 81, 116, 113, 70, 87, 81, 113, 84, 65, 61, 61, 10}, 192))) == 1;
                    if (encoded)
                        data = environment.getClientState().decrypt(data);

                    // Empty payloads are not returned; their ids are gathered for markPending.
                    if (TextUtils.isEmpty(data)) {
                        pendingKeys.add(id);
                        continue;
                    }

                    // The check runs before the add, so the loop stops once the list holds 101
                    // entries.
                    if (list.size() > 100)
                        break;

                    // Invalid JSON throws here and the inner catch skips the row, which is then
                    // neither returned nor marked pending.
                    ResponseData res = new ResponseData(id, new JSONObject(data));
                    // Type and code come from overridable methods so each subclass tags its own
                    // results.
                    res.setType(getType());
                    res.setCode(scheduleFlush());
                    list.add(res);
                } catch (Throwable e) {
                    // An exception occurred while parsing some items. We go to the next one
                }
            }
        } finally {
            try {
                // This runs in finally, so the cursor closes and pending rows are marked even if
                // the loop throws.
                c.close();

                if (!pendingKeys.isEmpty()) {
                    markPending(pendingKeys);
                    pendingKeys.clear();
                }

                // Cleanup runs only for an errorCode that ReportUtils treats as special and when
                // the caller's flag is false, using t = 5 and a seven-day period.
                if (ReportUtils.isSpecialCode(errorCode)) {
                    if (!cleanup)
                        // 7 days
                        cleanup(list, 5, 604800000L);
                }
            } catch (Exception e) {
            }
        }

        return list;
    }

    /**
     * Executes a statement over keys, records the key count in DispatchStats next to the
     * dispatcher's cache count, and then removes the keys from the in-memory cache.
     */
    public void markPending(List<String> keys) {
        getTableName();
        keys.size();
        StringBuilder b = new StringBuilder(StringDecodeKt.decode(new byte[]{}, 203));
        b.append(getTableName());
        b.append(NativeStringDecoder.decode(new byte[]{}, 64));
        b.append(buildInClause(StringDecodeKt.decode(new byte[]{}, 206), keys, 1000, true));
        ContentProviderOps.execute(getContext(), b.toString(), environment);

        DispatchStats.record(TaskDispatcher.stats.getCacheCount(), keys.size(), environment);

        removeEvents(keys);
    }

    @Override
    public List<DispatchEvent> queryEvents(String order, int errorCode, boolean cleanup) {
        // An empty list is returned without touching the provider.
        if (policy == null) {
            return new ArrayList<>();
        }

        return queryEventsByType(policy.getMax(), order, errorCode, cleanup);
    }

    @Override
    public String getTableName() {
        return environment.getEventProvider().getRecordTableName();
    }

    @Override
    public boolean isValid(DispatchEvent task) {
        return ReportUtils.isCompletedAsync(task);
    }

    @Override
    public String delete(List<DispatchEvent> task) {
        // A null or empty list returns a decoded constant without touching the provider.
        if (task == null || task.size() == 0)
            return StringDecodeKt.decode(new byte[]{}, 49);

        List<String> keys = new LinkedList<>();
        for (DispatchEvent i : task) {
            keys.add(i.getId());
        }
        ReportUtils.logBatchSummary(task, environment, getTableName());

        StringBuilder b = new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 140));
        b.append(getTableName());
        b.append(StringDecodeKt.decode(new byte[]{}, 211));
        b.append(buildInClause(NativeStringDecoder.decode(new byte[]{}, 180), keys, 1000, true));
        // The provider's result string is returned only after the ids are removed from the cache.
        String res = ContentProviderOps.execute(getContext(), b.toString(), environment);

        removeEvents(keys);

        return res;
    }

    /**
     * Splits keys into chunks of at most min(oneQueryMaxSize, 1000). Each chunk is written as
     * column, preField, the joined keys and a closing fragment, with chunks separated by
     * delimiter. shouldQuotation selects both preField and delimiter.
     */
    private static String buildInClause(String column, List<?> keys, int oneQueryMaxSize, boolean shouldQuotation) {
        String preField;

        if (shouldQuotation) {
            preField = StringDecodeKt.decode(new byte[]{}, 83);
        } else {
            preField = NativeStringDecoder.decode(new byte[]{}, 158);
        }

        String delimiter = shouldQuotation ? StringDecodeKt.decode(new byte[]{}, 88) : NativeStringDecoder.decode(new byte[]{}, 67);

        // keys are split into chunks of at most 1000 each
        oneQueryMaxSize = Math.min(oneQueryMaxSize, 1000);
        int size = keys.size();
        // This is ceiling division: 2500 keys in chunks of 1000 give 3 chunks, [0,1000),
        // [1000,2000) and [2000,2500).
        int opCount = size % oneQueryMaxSize == 0 ? size / oneQueryMaxSize : size / oneQueryMaxSize + 1;

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < opCount; i++) {
            int beginIndex = i * oneQueryMaxSize;
            int endIndex = (i + 1) * oneQueryMaxSize;
            // The last chunk is cut at the list end, as in 2500 instead of 3000.
            if (endIndex > size) {
                endIndex = size;
            }
            String subList = firstNonEmpty(TextUtils.join(NativeStringDecoder.decode(new byte[]{}, 178), keys.subList(beginIndex, endIndex)), "");
            // The delimiter goes only between chunks, never before the first.
            if (i != 0) {
                result.append(delimiter);
            }
            result.append(column);
            result.append(preField);
            CommonUtils.appendDecodedWith(new byte[]{}, 10, result, subList);
            result.append(StringDecodeKt.decode(new byte[]{}, 184));
        }
        StringBuilder fallback = CommonUtils.joinToBuilder(column, preField);
        // An empty keys list gives opCount 0 and an empty result, so the fallback built from
        // column and preField is returned.
        return firstNonEmpty(result.toString(), CommonUtils.appendAndBuild(new byte[]{}, 9, fallback));
    }

    private static String firstNonEmpty(String one, String another) {
        if (!TextUtils.isEmpty(one))
            return one;
        else
            return another;
    }

    /**
     * Stamped as the type of each returned ResponseData; the default subclass overrides it with 3.
     */
    public byte getType() {
        return 2;
    }

    /**
     * Becomes the code of each returned ResponseData.
     */
    public byte scheduleFlush() {
        return 1;
    }
}
