/*
 * Builds a JSON crash or exception report around one JSONObject held in the json field. The static
 * create factory fills in the stack trace, out-of-memory flag, timestamps, process name, memory
 * data and thread dumps. Callers then chain the putX methods, each returning this, to add maps,
 * lists, messages, device parameters and activity history. Most writes go through put, which logs
 * and swallows failures so one bad field does not stop the rest from being added.
 */
package com.bytedance.activitystats.params;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.activitystats.device.DebugLog;
import com.bytedance.activitystats.device.ProcessInfo;
import com.bytedance.activitystats.device.StackTraces;
import com.bytedance.activitystats.report.ActivityTracker;
import com.natives.codec.strings.NativeStringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionReport {

    /**
     * Public and mutable; getJson hands out this same instance, so helpers such as
     * ProcessInfo.collectMemory write straight into the report.
     */
    public JSONObject json;

    public ExceptionReport() {
        json = new JSONObject();
    }

    /**
     * A timestamp of 0 is treated as unknown and replaced by the current wall time. A separate
     * current-time field is also stored, so the two values differ whenever a real crash time is
     * passed in. thread may be null, throwable may not.
     */
    public static ExceptionReport create(long timestamp, Context context, @Nullable Thread thread, @NonNull Throwable throwable) {

        if (timestamp == 0) {
            timestamp = System.currentTimeMillis();
        }

        ExceptionReport report = new ExceptionReport();

        report.put(NativeStringDecoder.decodeString(new byte[]{}, 103), 1);
        report.put(StringDecodeKt.decodeString(new byte[]{}, 139), NativeStringDecoder.decodeString(new byte[]{}, 74));
        report.put(StringDecodeKt.decodeString(new byte[]{}, 131), System.currentTimeMillis());
        report.put(StringDecodeKt.decodeString(new byte[]{}, 55), StackTraces.getStackTraceString(throwable));
        report.put(NativeStringDecoder.decodeString(new byte[]{}, 147), StackTraces.isOutOfMemory(throwable));
        report.put(StringDecodeKt.decodeString(new byte[]{}, 238), timestamp);
        report.put(NativeStringDecoder.decodeString(new byte[]{}, 175), ProcessInfo.getProcessName(context));

        // The flag is written only for non-main processes; main-process reports omit the key
        // rather than storing 0.
        if (!ProcessInfo.isMainProcess(context)) {
            report.put(NativeStringDecoder.decodeString(new byte[]{}, 228), 1);
        }
        //内存相关信息
        ProcessInfo.collectMemory(context, report.getJson());
        java.lang.String threadName;
        // A null thread leaves threadName null, which skips the thread-name field and is passed
        // unchanged to getAllThreadsJson.
        if (thread == null) {
            threadName = null;
        } else {
            threadName = thread.getName();
        }

        if (threadName != null) {
            report.put(NativeStringDecoder.decodeString(new byte[]{}, 234), threadName);
        }
        report.put(StringDecodeKt.decodeString(new byte[]{}, 116), StackTraces.getAllThreadsJson(threadName));
        return report;
    }

    /**
     * A null map adds nothing, but an empty map still stores an empty JSON object. An entry that
     * fails is logged and skipped while the loop continues.
     */
    public ExceptionReport putStringMap(Map<? extends String, ? extends String> stringMap) {
        if (stringMap != null) {
            JSONObject jsonObject = new JSONObject();
            for (java.lang.String key : stringMap.keySet()) {
                try {
                    jsonObject.put(key, stringMap.get(key));
                } catch (JSONException e) {
                    LogUtils.logThrowable(e);
                }
            }
            put(StringDecodeKt.decodeString(new byte[]{}, 246), jsonObject);
        }
        return this;
    }

    /**
     * Unlike putStringMap, an empty map stores nothing. Integer keys become JSON keys through
     * String.valueOf, so key 7 is stored as "7".
     */
    public ExceptionReport putIntMap(Map<Integer, String> intMap) {
        if (intMap != null && intMap.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            for (Integer key : intMap.keySet()) {
                try {
                    jsonObject.put(String.valueOf(key), intMap.get(key));
                } catch (JSONException e) {
                    DebugLog.logError(e);
                }
            }
            // Writes to json directly with its own catch instead of going through put.
            try {
                json.put(StringDecodeKt.decodeString(new byte[]{}, 249), jsonObject);
            } catch (JSONException e) {
                LogUtils.logThrowable(e);
            }
        }
        return this;
    }

    public ExceptionReport putMessage(@NonNull String message) {
        // TextUtils.isEmpty is true for both null and "", so neither writes the field.
        if (!TextUtils.isEmpty(message)) {
            put(StringDecodeKt.decodeString(new byte[]{}, 203), message);
        }
        return this;
    }

    public ExceptionReport putTime(long time) {
        try {
            // The raw millis are stored first, so they remain even if formatting below throws.
            put(NativeStringDecoder.decodeString(new byte[]{}, 174), time);

            // The same decoded string serves as both the date pattern and the key. Formatting uses
            // the device's default locale and time zone, so the text varies by device for the same
            // millis.
            java.lang.String formattedTime = new SimpleDateFormat(NativeStringDecoder.decodeString(new byte[]{}, 212), Locale.getDefault()).format(new Date(time));
            put(NativeStringDecoder.decodeString(new byte[]{}, 212), formattedTime);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        return this;
    }

    public ExceptionReport(JSONObject jsonObject) {
        this.json = jsonObject;
    }

    /**
     * Precondition: history must be non-null, since it is iterated without a guard.
     */
    public ExceptionReport putList(List<java.lang.String> history) {
        JSONArray jsonArray = new JSONArray();
        for (java.lang.String s : history) {
            jsonArray.put(s);
        }
        put(StringDecodeKt.decodeString(new byte[]{}, 42), jsonArray);
        return this;
    }

    public ExceptionReport putCode(int code, java.lang.String message) {
        try {
            // Both writes share one try, so if the code write fails the message is not written
            // either.
            json.put(StringDecodeKt.decodeString(new byte[]{}, 44), code);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 65), message);
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
        return this;
    }

    public ExceptionReport putStrings(List<java.lang.String> list) {
        JSONArray jsonArray = new JSONArray();
        // A null and an empty list are both handled here and store an empty array.
        if (list == null || list.isEmpty()) {
            put(StringDecodeKt.decodeString(new byte[]{}, 92), jsonArray);
        } else {
            for (java.lang.String str : list) {
                jsonArray.put(str);
            }
            put(NativeStringDecoder.decodeString(new byte[]{}, 104), jsonArray);
        }
        return this;
    }

    public ExceptionReport putJson(JSONObject jsonObject) {
        put(NativeStringDecoder.decodeString(new byte[]{}, 132), jsonObject);
        return this;
    }

    public ExceptionReport putEntry(DeviceInfo deviceInfo) {
        // deviceInfo must be non-null; whatever getParams returns is stored as the value.
        put(StringDecodeKt.decodeString(new byte[]{}, 65), deviceInfo.getParams());
        return this;
    }

    public ExceptionReport putActivityTracker(ActivityTracker tracker) {
        // Two fields come from one tracker, which must be non-null.
        put(NativeStringDecoder.decodeString(new byte[]{}, 111), tracker.toJson());
        put(StringDecodeKt.decodeString(new byte[]{}, 91), tracker.getRecentTasks());
        return this;
    }

    public ExceptionReport putCounts(Map<java.lang.String, Integer> originCounts) {
        JSONArray jsonArray = new JSONArray();
        try {
            // A null map still stores an empty array. Each entry otherwise becomes an object
            // pairing the key with its count. Any exception is dropped silently, and a failure
            // mid-loop leaves the array unstored.
            if (originCounts == null) {
                json.put(StringDecodeKt.decodeString(new byte[]{}, 226), jsonArray);
            } else {
                for (java.lang.String key : originCounts.keySet()) {
                    JSONObject item = new JSONObject();
                    item.put(NativeStringDecoder.decodeString(new byte[]{}, 5), key);
                    item.put(StringDecodeKt.decodeString(new byte[]{}, 67), originCounts.get(key));
                    jsonArray.put(item);
                }
                json.put(StringDecodeKt.decodeString(new byte[]{}, 193), jsonArray);
            }
        } catch (Exception e) {
        }
        return this;
    }

    public JSONObject getJson() {
        return json;
    }

    /**
     * 如果你要把自己额外的字段加到Json中，可以通过这个方法
     */
    public void put(@NonNull java.lang.String key, @Nullable java.lang.Object value) {
        // With org.json, a null value removes the key instead of storing null. A null key throws,
        // and the exception is logged here.
        try {
            json.put(key, value);
        } catch (Exception e) {
            DebugLog.logError(e);
        }
    }
}
