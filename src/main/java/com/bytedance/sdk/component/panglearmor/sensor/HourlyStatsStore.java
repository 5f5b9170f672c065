/*
 * Keeps three capped, time-limited lists of JSON records in memory and mirrors each one into
 * SharedPreferences as a single delimited string under its own key. The constructor loads all
 * three lists, and getRecords maps a key string to one of them. recordHit and recordStatus fold a
 * new event into the last entry when both fall in the same hour. They then hand the entry to
 * addRecord, which trims the list by count and by age and writes it back through saveRecords.
 * getRecentRecords filters the primary list by age for readers.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.panglearmor.SoftDecTool;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Iterator;
import java.util.LinkedList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class HourlyStatsStore {
    private static volatile HourlyStatsStore instance;
    private SharedPreferences prefs = null;
    private LinkedList<JSONObject> primaryRecords = null;
    private LinkedList<JSONObject> secondaryRecords = null;
    private LinkedList<JSONObject> tertiaryRecords = null;
    /**
     * Upper bound on entries per list, fixed at construction as retention divided by interval; for
     * example, 86_400_000 / 3_600_000 gives 24. Later config changes do not alter it.
     */
    private long maxEntries = 0;

    public HourlyStatsStore() {
        // With no preferences object the loader returns empty lists and saveRecords writes
        // nothing, so the store still works in memory only.
        prefs = SoftDecTool.getSharedPreferences(StringDecodeKt.decodeString(new byte[]{}, 200));
        primaryRecords = loadRecords(NativeStringDecoder.decodeString(new byte[]{}, 76));
        secondaryRecords = loadRecords(StringDecodeKt.decodeString(new byte[]{}, 99));
        tertiaryRecords = loadRecords(StringDecodeKt.decodeString(new byte[]{}, 210));
        maxEntries = CollectConfig.getInstance().getRetentionMillis() / CollectConfig.getInstance().getIntervalMillis();
    }

    private LinkedList<JSONObject> loadRecords(String key) {
        LinkedList<JSONObject> records = new LinkedList<>();
        if (prefs == null) {
            return records;
        }

        String serialized = prefs.getString(key, "");
        // Each stored JSON text is followed by a separator, so the trailing separator leaves an
        // empty last part that is skipped here. A part that fails to parse is dropped silently and
        // the rest still load.
        if (!TextUtils.isEmpty(serialized)) {
            String[] parts = serialized.split(NativeStringDecoder.decodeString(new byte[]{}, 126));
            for (String part : parts) {
                if (!TextUtils.isEmpty(part)) {
                    try {
                        JSONObject record = new JSONObject(part);
                        records.add(record);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        return records;
    }

    /**
     * Double-checked locking on the volatile field builds one instance lazily, and the constructor
     * reads preferences and config on that first call.
     */
    public static HourlyStatsStore getInstance() {
        if (instance == null) {
            synchronized (HourlyStatsStore.class) {
                if (instance == null) {
                    instance = new HourlyStatsStore();
                }
            }
        }
        return instance;
    }

    public synchronized void recordHit(String strategy) {
        long now = System.currentTimeMillis();
        // Only one strategy value is counted; any other string, including null, returns without
        // recording anything.
        if (!NativeStringDecoder.decodeString(new byte[]{}, 162).equals(strategy)) {
            return;
        }

        LinkedList<JSONObject> bucket = getRecords(StringDecodeKt.decodeString(new byte[]{}, 154));
        int count = 1;
        if (bucket != null && bucket.size() > 0) {
            JSONObject last = bucket.getLast();
            long lastMs = last.optLong(StringDecodeKt.decodeString(new byte[]{}, 76), 0);
            // Same hour as the last entry: merge into it
            if (lastMs / (3600 * 1000) == now / (3600 * 1000)) {
                // The merged entry replaces the old one: it is removed here and re-added with its
                // count plus one, so a stored 3 becomes 4 and a missing count reads as 0, giving
                // 1.
                count = last.optInt(NativeStringDecoder.decodeString(new byte[]{}, 71), 0) + 1;
                bucket.removeLast();
            }
        }

        JSONObject item = new JSONObject();
        try {
            item.put(StringDecodeKt.decodeString(new byte[]{}, 70), now);
            item.put(NativeStringDecoder.decodeString(new byte[]{}, 104), count);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // addRecord applies the count and age limits and persists the list, so each recorded hit
        // costs one preferences write.
        addRecord(item, StringDecodeKt.decodeString(new byte[]{}, 92));
    }

    /**
     * Returns the live field itself for three known keys and null for any other key, which
     * addRecord and the recorders treat as nothing to do.
     */
    public LinkedList<JSONObject> getRecords(String score) {
        if (NativeStringDecoder.decodeString(new byte[]{}, 98).equals(score)) {
            return primaryRecords;
        }

        if (NativeStringDecoder.decodeString(new byte[]{}, 13).equals(score)) {
            return secondaryRecords;
        }

        if (NativeStringDecoder.decodeString(new byte[]{}, 96).equals(score)) {
            return tertiaryRecords;
        }

        return null;
    }

    public void addRecord(JSONObject record, String scenario) {
        LinkedList<JSONObject> list = getRecords(scenario);
        if (list == null) {
            return;
        }

        // Appending and then dropping one head entry keeps the list at maxEntries when it was
        // within the limit before this call.
        list.add(record);
        if (list.size() > maxEntries) {
            list.removeFirst();
        }

        long now = System.currentTimeMillis();
        // Entries older than the retention window are dropped, and so are entries stamped later
        // than the current clock. A missing timestamp reads as 0 and therefore counts as expired.
        long cutoff = now - CollectConfig.getInstance().getRetentionMillis();
        JSONObject anchor = null;

        Iterator<JSONObject> iterator = list.iterator();
        while (iterator.hasNext()) {
            JSONObject item = iterator.next();
            long timestamp = item.optLong(NativeStringDecoder.decodeString(new byte[]{}, 172), 0);
            if (timestamp < cutoff) {
                iterator.remove();
                // Only expired entries can become the anchor; future-stamped ones are discarded
                // outright.
                anchor = item;
            } else if (timestamp > now) {
                iterator.remove();
            }
        }

        // Keep the newest expired entry when too few remain
        if (anchor != null && list.size() < 2) {
            list.addFirst(anchor);
        }

        // The whole list is rewritten under the scenario string, so that string serves both as the
        // list selector and as the preferences key.
        saveRecords(scenario, list);
    }

    public synchronized void recordStatus(int flags) {
        long now = System.currentTimeMillis();
        // flags of exactly 4 sets bit 1, any other positive value sets bit 2, and zero or a
        // negative value sets nothing.
        int bitmask = flags == 4 ? 1 : (flags > 0 ? 2 : 0);

        LinkedList<JSONObject> bucket = getRecords(NativeStringDecoder.decodeString(new byte[]{}, 161));
        if (bucket != null && bucket.size() > 0) {
            JSONObject last = bucket.getLast();
            long lastHr = last.optLong(NativeStringDecoder.decodeString(new byte[]{}, 72), 0);
            if (lastHr / (3600 * 1000) == now / (3600 * 1000)) {
                // OR-ing with the same-hour entry accumulates bits across the hour; for example, a
                // call with 4 then one with 1 stores 1 | 2 = 3.
                bitmask |= last.optInt(NativeStringDecoder.decodeString(new byte[]{}, 194), 0);
                bucket.removeLast();
            }
        }

        JSONObject item = new JSONObject();
        try {
            item.put(NativeStringDecoder.decodeString(new byte[]{}, 190), now);
            item.put(StringDecodeKt.decodeString(new byte[]{}, 152), bitmask);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        addRecord(item, NativeStringDecoder.decodeString(new byte[]{}, 80));
    }

    public void saveRecords(String key, LinkedList<JSONObject> records) {
        if (records == null || prefs == null) {
            return;
        }

        StringBuilder serialized = new StringBuilder();
        for (JSONObject record : records) {
            // Every record, including the last, is followed by the separator, which matches the
            // split and empty-part skip in loadRecords.
            serialized.append(record.toString()).append(NativeStringDecoder.decodeString(new byte[]{}, 240));
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, serialized.toString());
        // apply writes to disk asynchronously, so the in-memory list is already updated before the
        // file is.
        editor.apply();
    }

    public LinkedList<JSONObject> getRecentRecords(long durationMs) {
        // A zero duration returns the stored list itself, so changes a caller makes to it alter
        // the store.
        if (durationMs == 0) {
            return primaryRecords;
        }

        LinkedList<JSONObject> result = new LinkedList<>();
        long now = System.currentTimeMillis();
        JSONObject oldest = null;

        for (JSONObject record : primaryRecords) {
            long timestamp = record.optLong(NativeStringDecoder.decodeString(new byte[]{}, 216), 0);
            // The test is strict, so a record exactly durationMs old is left out, while a
            // future-stamped record has a negative age and is kept.
            if (now - timestamp < durationMs) {
                result.add(record);
            } else {
                oldest = record;
            }
        }

        // When fewer than two recent records remain, the last older record met in iteration order
        // is put in front, as addRecord does with its anchor.
        if (oldest != null && result.size() < 2) {
            result.addFirst(oldest);
        }

        return result;
    }
}
