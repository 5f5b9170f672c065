/*
 * Reads fields out of the nested JSON carried by each DispatchEvent, writes rolling histories,
 * sequence numbers and timestamps back into that JSON, and feeds timing and outcome counters into
 * TaskDispatcher.stats, with debug log lines built along the way. Every method is static, and the
 * only state is the class's static fields. Traces reach payloads only in a set order: processBatch
 * pushes them into recentTraces through processOne, and a later attachRecentHosts (directly or via
 * recordLatencies) copies them out through joinRecentTraces. Several field getters check
 * isSpecialMode and isAltMode against the client's name first and return null or empty when either
 * matches.
 */
package com.bytedance.sdk.component.ei.log;

import android.text.TextUtils;

import com.bytedance.sdk.component.ei.dispatch.ComponentRegistry;
import com.bytedance.sdk.component.ei.chain.RequestChannel;
import com.bytedance.sdk.component.ei.dispatch2.TaskDispatcher;
import com.bytedance.sdk.component.stats.StatsCollector;
import com.bytedance.sdk.component.ei.dispatch3.SignResult;
import com.bytedance.sdk.component.ei.response.ResponseData;
import com.bytedance.sdk.component.event.api.Client;
import com.bytedance.sdk.component.event.api.ClientState;
import com.bytedance.sdk.component.event.api.DispatchEvent;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All bounded histories are guarded by the class lock, because each method that touches them is
 * static synchronized. A single copy of each history is therefore shared by every client and
 * thread in the process.
 */
public class ReportUtils {

    /**
     * Bounded to ten entries by rememberKey, the only method here that adds to it.
     */
    private static final LinkedList<String> recentKeys = new LinkedList();
    /**
     * Holds up to ten request bodies. Only recordTiming adds to it, through rememberEvent.
     */
    private static final LinkedList<String> recentEvents = new LinkedList();
    /**
     * Holds up to ten request bodies. Only attachRecentHosts adds to it, through rememberHost.
     */
    private static final LinkedList<String> recentHosts = new LinkedList();
    /**
     * Holds up to ten trace strings added by processOne and read back by joinRecentTraces.
     */
    private static final LinkedList<String> recentTraces = new LinkedList();
    /**
     * Counts per non-empty string, updated only by countCall. Nothing in this class removes
     * entries, so it grows with each new distinct string.
     */
    private static final Map<String, Integer> callCounts = new HashMap();
    /**
     * Holds the JSON snapshot last built by updateStats. Until the first call, it holds this fixed
     * initial text.
     */
    private static String lastReport = NativeStringDecoder.decodeString(new byte[]{}, 12);
    private static int reportCount = 0;
    private static int successCount = 0;
    /**
     * Batch counter for stampReports. Each stamped batch advances it by one, so every event in the
     * same batch gets the same number.
     */
    private static AtomicLong sequence = new AtomicLong();

    // Keeps the last ten entries and returns them joined.
    private static synchronized String rememberHost(String key) {
        LinkedList<String> keys = recentHosts;
        // At size ten the oldest entry is dropped before the add, so the list never exceeds ten.
        // For example, with A..J stored, adding K leaves B..K.
        if ((long) keys.size() >= 10L) {
            keys.removeFirst();
            keys.add(key);
        } else {
            keys.add(key);
        }

        StringBuilder sb = new StringBuilder();
        for (String item : keys) {
            sb.append(item);
            // The separator follows every item, including the last, so the result always ends with
            // a separator. It is never empty, because an entry was just added.
            sb.append(NativeStringDecoder.decodeString(new byte[]{}, 97));
        }
        return sb.toString();
    }

    /**
     * Does nothing unless the client has stats enabled. It records the time since the event's
     * start into TaskDispatcher.stats and stamps the end time. For type-0 events with trace
     * enabled, it also adds the request-body history to the event's nested JSON. Any exception,
     * including a malformed nested string, is caught and discarded. When that happens, the timing
     * may already be recorded while the JSON is left unchanged.
     */
    public static void recordTiming(DispatchEvent event, Client client) {
        if (client != null
                && client.getState() != null
                && client.getState().isStatsEnabled()) {
            try {
                // Both times are epoch milliseconds. A start of 1000 and a current time of 1250
                // record 250.
                long ms = System.currentTimeMillis() - event.getStartTime();
                TaskDispatcher.stats.recordDuration(ms);
                event.setEndTime(System.currentTimeMillis());
                if (event.getType() == 0
                        && client.getState() != null
                        && client.getState().isTraceEnabled()) {
                    String body = getRequestBody(event, client);
                    if (!isEmptyKey(body)) {
                        JSONObject text = event.getJson();
                        String text1 = event.getJson().optString(StringDecodeKt.decodeString(new byte[]{}, 95));
                        if (!TextUtils.isEmpty(text1)) {
                            // The nested value is stored as a JSON string, not an object, so it is
                            // parsed here. A malformed string throws, and the catch below is
                            // reached before anything is written.
                            JSONObject j = new JSONObject(text1);
                            // The history is added only when this inner field is empty, so an
                            // event that already carries a value keeps it. In that case,
                            // rememberEvent is not called and the history does not grow.
                            if (TextUtils.isEmpty(
                                    j.optString(StringDecodeKt.decodeString(new byte[]{}, 33)))
                            ) {
                                j.put(NativeStringDecoder.decodeString(new byte[]{}, 8), rememberEvent(body));
                            }

                            // The inner object is written back as a string. Readers such as
                            // getPayloadValue have to parse it again.
                            text.put(StringDecodeKt.decodeString(new byte[]{}, 32), j.toString());
                            return;
                        } else {
                            // There is no nested string yet, so a fresh inner object is built and
                            // the body is always added to the history.
                            JSONObject j = new JSONObject();
                            j.put(StringDecodeKt.decodeString(new byte[]{}, 35), rememberEvent(body));
                            text.put(StringDecodeKt.decodeString(new byte[]{}, 44), j.toString());
                        }
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * There are three results. It returns "" when the client is null or logging is off. It returns
     * a prefix plus the request body when that body is non-empty. Otherwise it returns a different
     * prefix plus getOptionalField, or null when that field is empty too. Because null and "" mean
     * different things here, callers must check for both.
     */
    public static String buildLogMessage(DispatchEvent event, Client client) {
        if (client != null && client.getState() != null && client.getState().isLogEnabled()) {
            String keyStr = getRequestBody(event, client);
            if (TextUtils.isEmpty(keyStr)) {
                return TextUtils.isEmpty(getOptionalField(event, client)) ?
                        null :
                        (new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 247)))
                                .append(getOptionalField(event, client)).toString();
            } else {
                StringBuilder sb = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 71));
                sb.append(keyStr);
                return sb.toString();
            }
        } else {
            return "";
        }
    }

    /**
     * Uses the same ten-entry rule as rememberHost, applied to recentEvents. It returns every
     * stored entry with a separator after each one.
     */
    private static synchronized String rememberEvent(String key) {
        LinkedList<String> keys = recentEvents;
        if ((long) keys.size() >= 10L) {
            keys.removeFirst();
            keys.add(key);
        } else {
            keys.add(key);
        }

        StringBuilder text = new StringBuilder();
        for (String item : keys) {
            text.append(item);
            text.append(StringDecodeKt.decodeString(new byte[]{}, 9));
        }
        return text.toString();
    }

    /**
     * Uses the same ten-entry rule as rememberHost, applied to recentKeys. It returns the whole
     * history with a separator after each entry.
     */
    public static synchronized String rememberKey(String key) {
        LinkedList<String> keys = recentKeys;
        if ((long) keys.size() >= 10L) {
            keys.removeFirst();
            keys.add(key);
        } else {
            keys.add(key);
        }

        StringBuilder sb = new StringBuilder();
        for (String item : keys) {
            sb.append(item);
            sb.append(StringDecodeKt.decodeString(new byte[]{}, 155));
        }
        return sb.toString();
    }

    /**
     * For type-0 events with trace enabled, it writes the host history and the joined trace
     * history into the event's nested JSON string. A null event or client throws inside the try
     * and is logged rather than passed on. The trace part is empty until processBatch has recorded
     * traces.
     */
    public static void attachRecentHosts(DispatchEvent event, Client client) {
        try {
            if (event.getType() != 0
                    || client.getState() == null
                    || !client.getState().isTraceEnabled()) {
                return;
            }

            JSONObject b = event.getJson();
            String url = getRequestBody(event, client);
            if (isEmptyKey(url)) {
                return;
            }

            String extra = b.optString(StringDecodeKt.decodeString(new byte[]{}, 229));
            if (!TextUtils.isEmpty(extra)) {
                JSONObject j = new JSONObject(extra);
                // The host history grows only when the inner field is empty. An event passed in
                // twice is recorded once, because the first pass fills that field.
                if (TextUtils.isEmpty(
                        j.optString(NativeStringDecoder.decodeString(new byte[]{}, 70)))
                ) {
                    j.put(StringDecodeKt.decodeString(new byte[]{}, 174), rememberHost(url));
                    // Takes a snapshot of recentTraces. It returns "" when processBatch has not
                    // yet stored any traces.
                    String tmp = joinRecentTraces();
                    j.put(NativeStringDecoder.decodeString(new byte[]{}, 195), tmp);
                }

                b.put(NativeStringDecoder.decodeString(new byte[]{}, 25), j.toString());
            } else {
                // No nested string existed, so a new inner object is built, and both histories are
                // always written.
                JSONObject j = new JSONObject();
                j.put(NativeStringDecoder.decodeString(new byte[]{}, 65), rememberHost(url));
                j.put(StringDecodeKt.decodeString(new byte[]{}, 19), joinRecentTraces());
                b.put(StringDecodeKt.decodeString(new byte[]{}, 244), j.toString());
            }
        } catch (Exception ex) {
            LogUtils.logThrowable(ex);
        }

    }

    /**
     * Returns true only for a non-null type-0 event whose client passes isDebugMode. A null client
     * fails that check and gives false.
     */
    public static boolean isPlainRequest(DispatchEvent m1, Client m2) {
        if (m1 == null) {
            return false;
        }
        if (m1.getType() == 0
                && isDebugMode(m2)) {
            return true;
        }
        return false;
    }

    /**
     * Returns how many times this string has been seen, including this call. The first call
     * returns 1 and the second returns 2. A null or empty string returns 0 and is not stored.
     */
    public static synchronized int countCall(String string) {
        if (!TextUtils.isEmpty(string)) {
            Integer value = callCounts.get(string);
            if (value == null) {
                callCounts.put(string, 1);
                return 1;
            } else {
                int k = value + 1;
                callCounts.put(string, k);
                return k;
            }
        } else {
            return 0;
        }
    }

    /**
     * Keeps the newest ten traces in the same way as the other histories, but returns nothing. The
     * trace text is read later through joinRecentTraces.
     */
    private static synchronized void rememberTrace(String key) {
        LinkedList<String> keys = recentTraces;
        if ((long) keys.size() >= 10L) {
            keys.removeFirst();
            keys.add(key);
        } else {
            keys.add(key);
        }
    }

    /**
     * Parses the event's nested JSON string and returns one inner field. It returns null for a
     * null event or JSON, for blocked client modes, for an empty nested string, or for a parse
     * failure, which is logged. A missing inner key gives "", because optString returns "" for
     * absent keys.
     */
    public static String getPayloadValue(DispatchEvent event, Client client) {
        if (event != null
                && event.getJson() != null
                && !isSpecialMode(client)
                && !isAltMode(client)
        ) {
            String outer = event.getJson().optString(NativeStringDecoder.decodeString(new byte[]{}, 160));
            if (!TextUtils.isEmpty(outer)) {
                try {
                    JSONObject json = new JSONObject(outer);
                    return json.optString(NativeStringDecoder.decodeString(new byte[]{}, 245));
                } catch (JSONException ex) {
                    LogUtils.logThrowable(ex);
                }
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Returns true when the client name equals a fixed string. A null client returns false.
     */
    public static boolean isFlagged(Client client) {
        return client != null
                ? TextUtils.equals(client.getName(), StringDecodeKt.decodeString(new byte[]{}, 235))
                : false;
    }

    /**
     * Reads an int from the nested JSON string. If the nested key is absent, optString gives "",
     * and parsing "" throws. That case is logged and returns 0, the same as a real zero count. A
     * missing inner key also returns 0.
     */
    public static synchronized int getAttemptCount(DispatchEvent m1, Client m2) {
        if (m1 == null || m1.getJson() == null) {
            return 0;
        }
        try {
            String text = m1.getJson().optString(StringDecodeKt.decodeString(new byte[]{}, 220));
            JSONObject jsonObject = new JSONObject(text);
            return jsonObject.optInt(StringDecodeKt.decodeString(new byte[]{}, 50));
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }

        return 0;
    }

    /**
     * This and the similar predicates below match fixed pairs of getType() and getLevel(). This
     * one requires type 0 and level 2. A null event always returns false.
     */
    public static boolean isCompletedSync(DispatchEvent m1) {
        return m1 == null ?
                false :
                m1.getType() == 0 && m1.getLevel() == 2;
    }

    /**
     * Reads only type-1 events. Other types, or a nested string that fails to parse, return -1. A
     * parsed object without the inner key returns 0 from optInt, so -1 and 0 mean different
     * failures.
     */
    public static int getStatusCode(DispatchEvent event, Client client) {
        if (event != null
                && event.getJson() != null
                && event.getType() == 1
        ) {
            String k = event.getJson().optString(NativeStringDecoder.decodeString(new byte[]{}, 61));
            try {
                JSONObject u = new JSONObject(k);
                return u.optInt(StringDecodeKt.decodeString(new byte[]{}, 30));
            } catch (JSONException k0) {
                LogUtils.logThrowable(k0);
            }
        }

        return -1;
    }

    /**
     * Puts a separator after each trace. An empty history gives "".
     */
    private static synchronized String joinRecentTraces() {
        StringBuilder sb = new StringBuilder();
        for (String m : recentTraces) {
            sb.append(m);
            sb.append(StringDecodeKt.decodeString(new byte[]{}, 166));
        }
        return sb.toString();
    }

    /**
     * Category 3 reads a different top-level key from every other category. It returns null when
     * the event or JSON is null or when the client is in a blocked mode. An absent key gives "".
     */
    public static String getRequestBody(DispatchEvent event, Client client) {
        if (event == null
                || event.getJson() == null
                || isSpecialMode(client)
                || isAltMode(client)
        ) {
            return null;
        }

        return event.getCategory() == 3 ?
                event.getJson().optString(NativeStringDecoder.decodeString(new byte[]{}, 236))
                :
                event.getJson().optString(StringDecodeKt.decodeString(new byte[]{}, 171));
    }

    /** The pending count of a lone failed event, as the host's request builder asks for it. */
    public static int getRequestParamCode(List<? extends DispatchEvent> list, Client client) {
        // The copy turns the wildcard-typed list into a List<DispatchEvent>. The copy is shallow,
        // so JSON edits made by applyPendingCount still reach the caller's events.
        return list == null ? 0 : applyPendingCount(new java.util.ArrayList<DispatchEvent>(list), client);
    }

    /**
     * Acts only when the list holds exactly one non-null event with level 1, type 0 and non-null
     * JSON. Otherwise it returns 0. It reads an int from a nested JSON string. When that int is
     * non-zero, it removes a key from the parsed object, writes the object back and returns the
     * int. For example, an inner value of 3 returns 3, and the stored string is rewritten. Any
     * throwable is logged and gives 0.
     */
    public static int applyPendingCount(List<DispatchEvent> list,
                                        Client client) {
        if (list == null || list.size() != 1) {
            return 0;
        }

        try {
            DispatchEvent failedEvent = list.get(0);
            if (failedEvent == null || failedEvent.getLevel() != 1) {
                return 0;
            }

            JSONObject b = failedEvent.getJson();
            if (b == null || failedEvent.getType() != 0) {
                return 0;
            }

            // optJSONObject returns null when the key is absent or is not an object. The nested
            // string is then taken from the top level instead of from this object.
            JSONObject c = b.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 180));
            String amountStr = c == null
                    ? b.optString(StringDecodeKt.decodeString(new byte[]{}, 220))
                    : c.optString(StringDecodeKt.decodeString(new byte[]{}, 89));
            JSONObject amountObj = new JSONObject(amountStr);
            int num = amountObj.optInt(NativeStringDecoder.decodeString(new byte[]{}, 92), 0);
            // A value of zero leaves the JSON untouched, so a second call on an already-cleared
            // event changes nothing.
            if (num != 0) {
                amountObj.remove(NativeStringDecoder.decodeString(new byte[]{}, 239));
                if (c == null) {
                    b.put(StringDecodeKt.decodeString(new byte[]{}, 141), amountObj.toString());
                } else {
                    c.put(
                            NativeStringDecoder.decodeString(
                                    new byte[]{},
                                    97
                            ),
                            amountObj.toString()
                    );
                    // Puts the updated inner object back under the top-level event JSON.
                    b.put(StringDecodeKt.decodeString(new byte[]{}, 161), c);
                }

                return num;
            }
        } catch (Throwable th) {
            LogUtils.logThrowable(th);
        }

        return 0;
    }

    /**
     * Uses the same null and mode guards as getRequestBody, then returns one top-level field. That
     * field is "" when the key is absent.
     */
    public static String getOptionalField(DispatchEvent m1, Client m2) {
        if (m1 == null || m1.getJson() == null || isSpecialMode(m2) || isAltMode(m2)) {
            return null;
        }
        return m1.getJson().optString(StringDecodeKt.decodeString(new byte[]{}, 162));
    }

    /**
     * Requires type 2 and level 3.
     */
    public static boolean isFailedCommit(DispatchEvent m1) {
        return m1 == null ?
                false :
                m1.getType() == 2
                        && m1.getLevel() == 3;
    }

    /**
     * Returns true when the client name equals a fixed string. A null client returns false. Field
     * getters check this together with isSpecialMode.
     */
    public static boolean isAltMode(Client launch) {
        return launch != null ?
                TextUtils.equals(
                        launch.getName(),
                        StringDecodeKt.decodeString(new byte[]{}, 95)
                )
                :
                false;
    }

    /**
     * Stamps each event's nested JSON string with the shared batch number and the current time.
     * When the channel has a non-empty name, it also adds that name joined to the channel's
     * enabled flag. An empty list, or a first event whose type is not 0, leaves everything
     * unchanged.
     */
    public static void stampReports(List<DispatchEvent> list, String key,
                                    RequestChannel agRequest) {
        try {
            if (list == null || list.size() == 0) {
                return;
            }

            DispatchEvent firstEvent = list.get(0);
            // A null first event does not stop the batch. Only a non-null first event with a
            // non-zero type does.
            if (firstEvent != null && firstEvent.getType() != 0) {
                return;
            }

            // The number is taken once per batch. Two batches in a row get 1 and then 2, and every
            // event inside the same batch gets the same value.
            long count = sequence.incrementAndGet();
            for (DispatchEvent item : list) {
                if (item == null) {
                    continue;
                }

                JSONObject b = item.getJson();
                if (b == null) {
                    continue;
                }

                String originText = b.optString(NativeStringDecoder.decodeString(new byte[]{}, 66));
                // Events without a nested string are skipped and not stamped.
                if (!TextUtils.isEmpty(originText)) {
                    JSONObject origin = new JSONObject(originText);
                    origin.put(StringDecodeKt.decodeString(new byte[]{}, 175), count);
                    origin.put(StringDecodeKt.decodeString(new byte[]{}, 181), System.currentTimeMillis());
                    if (agRequest != null) {
                        String name = agRequest.getName();
                        boolean keep = agRequest.isEnabled();
                        if (!TextUtils.isEmpty(name)) {
                            String keepStr = name + NativeStringDecoder.decodeString(new byte[]{}, 152) + keep;
                            origin.put(NativeStringDecoder.decodeString(new byte[]{}, 106), keepStr);
                        }
                    }

                    b.put(NativeStringDecoder.decodeString(new byte[]{}, 139), origin.toString());
                }
            }
        } catch (Throwable th) {
            LogUtils.logThrowable(th);
        }

    }

    /**
     * Requires type 1 and level 2.
     */
    public static boolean isCompletedAsync(DispatchEvent m1) {
        return m1 == null
                ? false
                : m1.getType() == 1 && m1.getLevel() == 2;
    }

    /**
     * Returns true when the client name equals a fixed string. A null client returns false.
     */
    public static boolean isSpecialMode(Client toast) {
        return toast != null
                ? TextUtils.equals(toast.getName(), StringDecodeKt.decodeString(new byte[]{}, 177))
                : false;
    }

    /**
     * Returns true when the client matches either isDebugMode or isFlagged.
     */
    public static boolean isAnyMode(Client client) {
        return isDebugMode(client)
                || isFlagged(client);
    }

    /**
     * Looks only at the first element. It returns true when that element is a non-null type-0
     * event and the client passes isDebugMode. An empty list, a null list or a null first element
     * returns false.
     */
    public static boolean isFirstSync(List<DispatchEvent> m1, Client m2) {
        if (m1 == null || m1.size() == 0) {
            return false;
        }
        DispatchEvent item = m1.get(0);
        if (item == null) {
            return false;
        }
        if (item.getType() == 0
                && isDebugMode(m2)) {
            return true;
        }
        return false;
    }

    /**
     * Requires type 1 and level 3.
     */
    public static boolean isFailedFetch(DispatchEvent m1) {
        return m1 == null ?
                false :
                m1.getType() == 1
                        && m1.getLevel() == 3;
    }

    /**
     * Requires type 3 and level 2.
     */
    public static boolean isCompletedAsyncSecond(DispatchEvent m1) {
        return m1 == null ?
                false :
                m1.getType() == 3
                        && m1.getLevel() == 2;
    }

    /**
     * Maps codes 71 to 77 to fixed texts. 75 has no case of its own, so it falls through to the
     * default text along with every other code.
     */
    public static String describeCode(int code) {
        switch (code) {
            case 71: {
                return StringDecodeKt.decodeString(new byte[]{}, 231);
            }
            case 72: {
                return NativeStringDecoder.decodeString(new byte[]{}, 87);
            }
            case 73: {
                return StringDecodeKt.decodeString(new byte[]{}, 163);
            }
            case 74: {
                return NativeStringDecoder.decodeString(new byte[]{}, 60);
            }
            case 76: {
                return NativeStringDecoder.decodeString(new byte[]{}, 43);
            }
            case 77: {
                return StringDecodeKt.decodeString(new byte[]{}, 135);
            }
            default: {
                return StringDecodeKt.decodeString(new byte[]{}, 11);
            }
        }
    }

    /**
     * Works like getPayloadValue, but takes the JSON directly and returns "" where that method
     * returns null. This covers null JSON, blocked modes, an empty nested string and a parse
     * failure.
     */
    public static String getPayloadText(JSONObject m1, Client m2) {
        if (m1 == null) {
            return "";
        }
        if (!isSpecialMode(m2) && !isAltMode(m2)) {
            String k = m1.optString(StringDecodeKt.decodeString(new byte[]{}, 66));
            if (!TextUtils.isEmpty(k)) {
                try {
                    JSONObject payload = new JSONObject(k);
                    return payload.optString(StringDecodeKt.decodeString(new byte[]{}, 12));
                } catch (JSONException ex) {
                    LogUtils.logThrowable(ex);
                }
            }

            return "";
        } else {
            return "";
        }
    }

    /**
     * Runs only when the client's stats are enabled. For each event with a non-zero enqueue time,
     * it adds the wait to the counters and stamps the dequeue time. For example, an event enqueued
     * at 5000 and read at 5300 adds 1 to the wait count and 300 to the total wait. Each non-null
     * event then goes through attachRecentHosts. A null client or list throws, and the exception
     * is logged.
     */
    public static void recordLatencies(List<DispatchEvent> m1, Client m2) {
        try {
            if (m2.getState().isStatsEnabled()) {
                for (DispatchEvent item : m1) {
                    if (item != null && item.getEnqueueTime() != 0L) {
                        long ms = System.currentTimeMillis()
                                - item.getEnqueueTime();
                        StatsCollector nEvent = TaskDispatcher.stats;
                        nEvent.getWaitCount().incrementAndGet();
                        nEvent.getTotalWait().getAndAdd(ms);
                        item.setDequeueTime(System.currentTimeMillis());
                    }

                    if (item != null)
                        attachRecentHosts(item, m2);
                }

                // Adds the full list size, counting any null elements as well.
                TaskDispatcher.stats.getErrorCount().getAndAdd(m1.size());
                return;
            }

            return;
        } catch (Exception ex) {
            LogUtils.logThrowable(ex);
        }

    }

    /**
     * Returns true when the client name equals a fixed string. A null client returns false.
     */
    public static boolean isDebugMode(Client eventClient) {
        return eventClient != null
                ? TextUtils.equals(eventClient.getName(), StringDecodeKt.decodeString(new byte[]{}, 78))
                : false;
    }

    public static void logDetails(JSONObject j, ResponseData responseData, Client client, int async) {
        if (client == null) return;

        ClientState state = client.getState();
        if (state != null
                && state.isLogEnabled()
                && isAnyMode(client)) {
            j.optString(StringDecodeKt.decodeString(new byte[]{}, 45));
        }
    }

    /**
     * Builds one debug line per batch when logging is on and the client is not in a blocked mode.
     * Type-0 events add their request body. Category-3 events take a different key, and other
     * categories also add their elapsed time and attempt count. Type-1 events add their status
     * code and optional field, and other types add nothing. Elements must be non-null, because
     * getType() is called on each one without a guard or catch.
     */
    public static void reportBatch(List<DispatchEvent> list, int code, String from, Client client) {
        if (client == null)
            return;

        ClientState n = client.getState();
        if (n != null
                && n.isLogEnabled()
                && list != null
                && !isSpecialMode(client)
                && !isAltMode(client)) {
            StringBuilder sb = new StringBuilder();
            boolean isTrue = false;
            for (DispatchEvent q : list) {
                if (q.getType() == 0) {
                    isTrue = true;

                    JSONObject b = q.getJson();
                    String reqBody = getRequestBody(q, client);
                    if (q.getCategory() == 3) {
                        if (b != null)
                            reqBody = b.optString(NativeStringDecoder.decodeString(new byte[]{}, 118));
                        CommonUtils.appendDecodedString(new byte[]{}, 111, sb, reqBody);
                        sb.append(StringDecodeKt.decodeString(new byte[]{}, 201));
                    } else {
                        // getElapsed and getAttemptCount each parse the nested JSON string again.
                        // If that string is missing, each logs its own failure and contributes 0.
                        long ms = getElapsed(client, q);
                        int cnt = getAttemptCount(q, client);
                        CommonUtils.appendDecodedLong(new byte[]{}, 107, sb, ms);
                        CommonUtils.appendDecodedString(new byte[]{}, 76, sb, reqBody);
                        // A count of 0 appends a fixed text in place of a number. This covers both
                        // a real zero and a failed parse.
                        if (cnt == 0) {
                            sb
                                    .append(StringDecodeKt.decodeString(new byte[]{}, 84)
                                    );
                        } else {
                            CommonUtils.appendDecodedCount(new byte[]{95}, 72, sb, cnt);
                            sb.append(NativeStringDecoder.decodeString(new byte[]{}, 180));
                        }
                    }
                } else {
                    if (q.getType() == 1) {
                        String data = getOptionalField(q, client);
                        int statusCode = getStatusCode(q, client);
                        CommonUtils.appendDecodedCode(new byte[]{}, 202, sb, statusCode);
                        CommonUtils.appendDecodedString(new byte[]{}, 158, sb, data);
                        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 188));
                    }
                }
            }

            // The prefix and tag depend on whether at least one type-0 event was seen. A batch of
            // only type-1 events takes the second branch.
            if (isTrue) {
                StringBuilder sb2 = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 169)
                );
                sb2.append(sb);
                sb2.append(describeCode(code));
                CommonUtils.appendDecodedText(new byte[]{}, 54, sb2, from);
                sb2.append(NativeStringDecoder.decodeString(new byte[]{}, 13));
                sb2.append(list.size());
                LogUtil.debugWithTag(StringDecodeKt.decodeString(new byte[]{}, 231), sb2.toString(), client);
            } else {
                StringBuilder s9 = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 87));
                s9.append(sb);
                s9.append(describeCode(code));
                CommonUtils.appendDecodedString(new byte[]{}, 219, s9, from);
                s9.append(StringDecodeKt.decodeString(new byte[]{}, 202));
                s9.append(list.size());
                LogUtil.debugWithTag(StringDecodeKt.decodeString(new byte[]{}, 24), s9.toString(), client);
            }
        }
    }

    public static boolean isEmptyKey(String m1) {
        return false;
    }

    public static boolean isSpecialCode(int code) {
        return code == 72 || code == 71;
    }

    public static boolean isFreshRequest(DispatchEvent eventWrapper) {
        return eventWrapper == null ?
                false :
                eventWrapper.getType() == 0
                        && eventWrapper.getLevel() == 1;
    }

    /**
     * Builds a trace from the request body, the nested payload value and the supplied string, and
     * pushes it onto recentTraces. This happens only for type-0 events when state has trace
     * enabled. state must be non-null, which processBatch checks before calling.
     */
    private static void processOne(DispatchEvent event,
                                   String s, ClientState state,
                                   Client client) {
        String fallbackKey = getRequestBody(event, client);
        if (isEmptyKey(fallbackKey)) {
            return;
        }

        String TimeStampValue = getPayloadValue(event, client);
        if (event.getType() == 0 && state.isTraceEnabled()) {
            StringBuilder sb2 = CommonUtils.newBuilderFrom(fallbackKey);
            CommonUtils.appendDecodedText(new byte[]{}, 92, sb2, TimeStampValue);

            String trace = CommonUtils.appendDecodedStringResult(new byte[]{-11}, 205, sb2, s);
            rememberTrace(trace);
        }
    }

    /**
     * Parses the nested JSON string and returns a long from it. A parse failure logs a warning
     * through the client and returns 0. A missing inner key also returns 0 from optLong, so
     * callers treat 0 as "no time".
     */
    public static long getElapsed(Client client, DispatchEvent event) {
        if (event == null || event.getJson() == null) {
            return 0L;
        }
        try {
            String opt = event.getJson()
                    .optString(NativeStringDecoder.decodeString(new byte[]{}, 214));
            JSONObject jSONObject2 = new JSONObject(opt);
            return jSONObject2.optLong(StringDecodeKt.decodeString(new byte[]{}, 200));
        } catch (Exception e) {
            LogUtil.warn(e.getMessage(), client);
            return 0L;
        }
    }

    /**
     * Increments reportCount on every call and successCount only when finished is true. Three
     * calls with true, false, true leave 3 and 2. It then rebuilds lastReport as JSON holding both
     * counts, every argument and a settings summary. Any failure replaces lastReport with a fixed
     * text, but the counts stay incremented.
     */
    public static void updateStats(boolean finished, int retry, String from,
                                   String cause, int attempts, String description) {
        reportCount++;
        if (finished) {
            successCount++;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 220), finished);
            jSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 250), successCount);
            jSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 4), reportCount);
            jSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 15), retry);
            jSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 165), cause);
            jSONObject.put(StringDecodeKt.decodeString(new byte[]{}, 93), attempts);
            jSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 100), description);
            jSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 32), from);
            // The dispatcher is dereferenced without a null check. A null dispatcher throws, and
            // the catch stores the fallback text.
            ClientState state = ComponentRegistry.getDispatcher(StringDecodeKt.decodeString(new byte[]{}, 69))
                    .getSettings();
            if (state != null) {
                jSONObject.put(StringDecodeKt.decodeString(new byte[]{}, 234), state.getConfigInfo().getSummary());
            } else {
                jSONObject.put(NativeStringDecoder.decodeString(new byte[]{}, 186),
                        NativeStringDecoder.decodeString(new byte[]{}, 156));
            }
            lastReport = jSONObject.toString();
        } catch (Exception ignored) {
            lastReport = StringDecodeKt.decodeString(new byte[]{}, 76);
        }

    }

    /**
     * Returns the latest snapshot from updateStats, or the initial value if it has never run.
     */
    public static String getLastReport() {
        return lastReport;
    }

    public static void handleResult(DispatchEvent event, Client client, String result) {
        if (isSpecialMode(client) || client == null || isAltMode(client)) {
            return;
        }
        ClientState state = ComponentRegistry.getDispatcher(client.getName()).getSettings();
        if (state != null && state.isLogEnabled()) {
            if (!TextUtils.isEmpty(getOptionalField(event, client))) {
                getStatusCode(event, client);
            }
            String k = getRequestBody(event, client);
            if (!TextUtils.isEmpty(k)) {
                getElapsed(client, event);
            }
        }
    }

    /**
     * Logs one summary line for the batch. Type-1 events add their optional field and status code.
     * Type-0 events add a body field and, when it is non-zero, their elapsed time. Category-3
     * events read a different key, and those with null JSON get a separate debug line instead. Any
     * exception, including one from a null list or element, is logged as a tagged warning.
     */
    public static void logBatchSummary(List<DispatchEvent> list, Client client, String from) {
        if (client == null) {
            return;
        }
        try {
            ClientState state = client.getState();
            if (state != null && state.isLogEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append(NativeStringDecoder.decodeString(new byte[]{}, 99));
                for (DispatchEvent item : list) {
                    if (item.getType() == 1) {
                        sb.append(getOptionalField(item, client));
                        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 137));
                        sb.append(getStatusCode(item, client));
                        sb.append(StringDecodeKt.decodeString(new byte[]{}, 125));
                        continue;
                    }
                    if (item.getType() == 0) {
                        if (item.getCategory() == 3) {
                            if (item.getJson() != null) {
                                sb.append(item.getJson()
                                        .optString(StringDecodeKt.decodeString(new byte[]{}, 252)));
                                long ms = getElapsed(client, item);
                                if (ms != 0L) {
                                    sb.append(NativeStringDecoder.decodeString(new byte[]{}, 118));
                                    sb.append(ms);
                                }
                                sb.append(NativeStringDecoder.decodeString(new byte[]{}, 144));
                                continue;
                            }
                            LogUtil.debugWithTag(StringDecodeKt.decodeString(new byte[]{}, 254),
                                    NativeStringDecoder.decodeString(new byte[]{}, 251), client);
                            continue;
                        }
                        // getRequestBody can return null here, and StringBuilder appends that as
                        // the text "null".
                        sb.append(getRequestBody(item, client));
                        long ms = getElapsed(client, item);
                        if (ms != 0L) {
                            sb.append(NativeStringDecoder.decodeString(new byte[]{}, 241));
                            sb.append(ms);
                        }
                        sb.append(StringDecodeKt.decodeString(new byte[]{}, 193));
                    }
                }
                StringBuilder summary = sb.append(NativeStringDecoder.decodeString(new byte[]{}, 213))
                        .append(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 21))
                                .append(list.size()).toString())
                        .append(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 138))
                                .append(from).toString());
                LogUtil.debugWithTag(NativeStringDecoder.decodeString(new byte[]{}, 65), summary.toString(), client);
            }
            return;
        } catch (Exception ex) {
            LogUtil.warnWithTag(StringDecodeKt.decodeString(new byte[]{}, 177), ex.getMessage(), client);
            return;
        }
    }

    /**
     * Runs only when the client has stats enabled. Code 200 adds the elapsed time and list size to
     * one set of counters and returns. Any other code logs a warning and adds the list size to the
     * timeout counter when the code is -1, or to the reuse counter otherwise. It then appends a
     * log entry built from either the SignResult fields or the raw code. Exceptions are discarded.
     */
    public static void recordUploadResult(int code, List<DispatchEvent> list, long startTime, Client client,
                                          SignResult result) {
        try {
            if (client != null && client.getState().isStatsEnabled()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (code == 200) {
                    StatsCollector stats = TaskDispatcher.stats;
                    stats.getSkipCount().getAndAdd(elapsed);
                    stats.getSessionCount().incrementAndGet();
                    stats.getSessionCount2().getAndAdd(list.size());
                    stats.getMaxDuration().getAndAdd(list.size());
                    return;
                }
                LogUtil.warn(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 137)).append(code)
                        .append(NativeStringDecoder.decodeString(new byte[]{}, 79)).toString(), client);
                if (code == -1) {
                    TaskDispatcher.stats.getTimeoutCount().getAndAdd(list.size());
                } else {
                    TaskDispatcher.stats.getReuseCount().getAndAdd(list.size());
                }
                StatsCollector stats = TaskDispatcher.stats;
                stats.getMinDuration().getAndAdd(elapsed);
                stats.getIdleCount().incrementAndGet();
                // This is -1 when the list is empty or its first element is null. Otherwise it is
                // the first event's type, and that value starts the appended log entry.
                byte type = -1;
                if (!list.isEmpty()) {
                    DispatchEvent first = list.get(0);
                    if (first != null) {
                        type = first.getType();
                    }
                }
                if (result != null) {
                    String source = result.source;
                    int resultCode = result.code;
                    String message = result.message;
                    stats.getLog().append(type).append(StringDecodeKt.decodeString(new byte[]{}, 18))
                            .append(source)
                            .append(StringDecodeKt.decodeString(new byte[]{}, 158)).append(resultCode)
                            .append(StringDecodeKt.decodeString(new byte[]{}, 135)).append(message)
                            .append(NativeStringDecoder.decodeString(new byte[]{}, 158));
                    return;
                }
                stats.getLog().append(type).append(NativeStringDecoder.decodeString(new byte[]{}, 119))
                        .append(code)
                        .append(NativeStringDecoder.decodeString(new byte[]{}, 103));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs processOne on each non-null event, but only when both stats and trace are enabled. This
     * is the only path that fills recentTraces for attachRecentHosts. A null client throws, and
     * the exception is logged as a warning.
     */
    public static void processBatch(List<DispatchEvent> list, String key,
                                    Client client) {
        try {
            ClientState state = client.getState();
            if (state == null) return;

            if (state.isStatsEnabled()
                    && list != null
                    && state.isTraceEnabled()) {
                for (DispatchEvent item : list) {
                    if (item != null)
                        processOne(item, key, state, client);
                }
            }

            return;
        } catch (Exception ex) {
            LogUtil.warn(ex.getMessage(), client);
        }
    }
}
