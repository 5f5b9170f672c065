/*
 * Sends analytics events and makes a one-off HTTP fetch. report, reportEntry and reportKey all
 * funnel into sendReport, which copies the given map, logs the event and hands it to EventSender.
 * reportLevel keeps static state: the highest level accepted so far and the time of the first
 * accepted call. As a result, levels 1 to 3 each produce an event at most once, only in rising
 * order, and with an elapsed time attached. fetchWithCallback posts a JSON request on the
 * TaskExecutor and passes either the response message or an empty string to a callback.
 */
package app.ads.bridge;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.assets.config.AppLog2;
import app.assets.config.PrefStore;
import app.assets.config.InstallTimeTracker;
import app.codec.strings.StringDecodeKt;
import app.net.http.ApiResponse;
import app.net.http.HttpClient;
import app.task.TaskExecutor;
import app.util.helpers.CommonUtils;
import com.velraria.DeviceInfo;
import com.velraria.EventSender;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

public class StatsReporter {
    /**
     * Zero means not yet set. reportLevel assigns it once, on the first level it accepts, and
     * getStartTime exposes it.
     */
    private static long startTime = 0;
    /**
     * The starting value of -1 lets any level of 0 or more pass on the first call.
     */
    private static int level = -1;

    protected StatsReporter() {
    }

    public static void sendReport(String event, Map<String, String> map, boolean isSilentlyReport) {
        // The caller's map is copied before it goes to EventSender. A null map gives empty extras.
        HashMap<String, String> extras = new HashMap<String, String>();
        if (null != map) {
            for (String k : map.keySet()) {
                extras.put(k, map.get(k));
            }
        }
        String info = CommonUtils.appendDecodedStringResult(new byte[]{}, 33, new StringBuilder(), event);
        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 200), info);
        EventSender.sendEvent(event, extras);
    }

    public static long getStartTime() {
        return startTime;
    }

    public static void reportEntry(String paramName, String paramValue) {
        // A single-entry map. paramName serves both as the key and, through report, as the event
        // name.
        ArrayMap<String, String> arrayMap = new ArrayMap<String, String>(1);
        arrayMap.put(paramName, paramValue);
        report(paramName, arrayMap);
    }

    public static void reportKey(String key) {
        // 参数名和参数值用同一个字符串。
        reportEntry(key, key);
    }

    public static void report(String event, Map<String, String> map) {
        sendReport(event, map, false);
    }


    public static void fetchWithCallback(final String url, final Callback2 callback2) {
        String message = CommonUtils.appendDecodedStringTwo(new byte[]{}, 41, new StringBuilder(), url);
        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 210), message);

        // The request runs on the executor instead of the calling thread, so the callback is
        // invoked from the executor's thread.
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ApiResponse response = new HttpClient()
                        .postJson(url, "");
                // Only code 200 counts as success. Any other code passes "" to the callback, so an
                // empty body and a failed call look the same to it.
                if (response.getCode() == 200) {
                    String s = StringDecodeKt.decodeString(new byte[]{}, 70) + response.getMessage();
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 129), s);
                    if (callback2 != null) {
                        callback2.onResult(response.getMessage());
                    }
                } else {
                    if (callback2 != null) {
                        callback2.onResult("");
                    }
                    AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 97), StringDecodeKt.decodeString(new byte[]{}, 55));
                }
            }
        });
    }


    public static void reportLevel(int reportLevel) {
        // Levels equal to or lower than the current one are dropped. For example, calls with 2, 1,
        // 3 report 2 and then 3, and 1 is ignored.
        if (reportLevel <= level) {
            return;
        }
        level = reportLevel;
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        String reportEvent;
        // Only levels 1, 2 and 3 map to an event. Any other accepted level, such as 0, still
        // updates level and startTime but sends nothing.
        switch (level) {
            case 1:
                reportEvent = NativeStringDecoder.decodeString(new byte[]{}, 217);
                break;
            case 2:
                reportEvent = StringDecodeKt.decodeString(new byte[]{}, 171);
                break;
            case 3:
                reportEvent = StringDecodeKt.decodeString(new byte[]{}, 237);
                break;
            default:
                reportEvent = "";
        }
        if (reportEvent.length() > 0) {
            ArrayMap<String, String> paramsMap = new ArrayMap<String, String>(1);
            String abi = Build.CPU_ABI;
            paramsMap.put(NativeStringDecoder.decodeString(new byte[]{}, 232), abi);
            String sid = DeviceInfo.getStoredVariant();
            paramsMap.put(StringDecodeKt.decodeString(new byte[]{}, 51), sid);
            long duration = System.currentTimeMillis() - startTime;
            // rounded down to 100 ms, capped at ten minutes, -1 if the clock went backwards
            long durationQuantify = (duration > 10 * 60 * 1000 ? 10 * 60 * 1000 : (duration < 0 ? -1 : duration / 100 * 100));
            // For example, 12345 ms becomes "12300", 700000 ms becomes "600000", and -5 ms becomes
            // "-1".
            String timeStr = "" + durationQuantify;
            paramsMap.put(StringDecodeKt.decodeString(new byte[]{}, 6), timeStr);

            // When the event matches this name, an extra event with the same parameters is sent
            // before the main one.
            if (reportEvent.equals(StringDecodeKt.decodeString(new byte[]{}, 99))) {
                report(StringDecodeKt.decodeString(new byte[]{}, 111), paramsMap);
            }
            StatsReporter.report(reportEvent, paramsMap);
            // An additional event carrying the milliseconds since install is sent only when the
            // event matches and the stored int read here is 0. A stored int is set to 1 before
            // that report.
            if (TextUtils.equals(reportEvent, StringDecodeKt.decodeString(new byte[]{}, 195)) && PrefStore.getInt5(NativeStringDecoder.decodeString(new byte[]{}, 129), 0) == 0) {
                HashMap<String, String> map = new HashMap<>();
                String val = "" + InstallTimeTracker.obtain().millisSinceInstall();
                map.put(StringDecodeKt.decodeString(new byte[]{}, 88), val);
                PrefStore.putInt3(NativeStringDecoder.decodeString(new byte[]{}, 215), 1);
                StatsReporter.report(NativeStringDecoder.decodeString(new byte[]{}, 169), map);
            }
        }
    }

    /**
     * Receives the response message on success, or "" otherwise, on the executor's thread.
     */
    public interface Callback2 {
        void onResult(String response);
    }
}
