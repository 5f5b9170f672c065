package com.bytedance.sdk.openadsdk.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Trace of one ad request: named steps with their time offsets and named values, reported as JSON. */
public class AdLogger {
    private final String tag;
    private final long timestamp = System.currentTimeMillis();
    private final List<String> keys = new ArrayList<>();
    private final List<Long> values = new ArrayList<>();

    private AdLogger(String tag) {
        this.tag = tag;
    }

    public static AdLogger create(String tag) {
        return new AdLogger(tag);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTag() {
        return tag;
    }

    /** A step, stored with its offset from the trace's start. */
    public synchronized void record(String step) {
        keys.add(step);
        values.add(System.currentTimeMillis() - timestamp);
    }

    public synchronized void recordValue(String key, long value) {
        keys.add(key);
        values.add(value);
    }

    /** The entries as JSON; a non-negative maxValue leaves out the entries above it. */
    public synchronized JSONObject toJson(long maxValue) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keys.size(); i++) {
            if (maxValue >= 0 && values.get(i) > maxValue) {
                continue;
            }
            try {
                json.put(keys.get(i), values.get(i));
            } catch (JSONException ignored) {
            }
        }
        return json;
    }
}
