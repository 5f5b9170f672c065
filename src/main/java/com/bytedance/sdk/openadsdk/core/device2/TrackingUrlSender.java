/*
 * Sends a tracking URL taken from an ad model's extras, but only when a status entry in those
 * extras parses to the integer 2. The URL's placeholders are filled with the given number and, in
 * the four-argument form, with two optional strings. One more placeholder is then replaced by a
 * URL-encoded field read from the model's raw data, and the result goes to the SDK's tracking
 * client. Each public entry point has a variant that moves the work off the main thread, and
 * failures are dropped silently.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config2.ResponseCodec;
import com.natives.codec.strings.NativeStringDecoder;

import java.net.URL;
import java.net.URLEncoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class TrackingUrlSender {
    /**
     * Does the parsing and substitution inline on the calling thread, even when that is the main
     * thread.
     */
    public static void reportUrl(AdModel2 adModel2, Double d) {
        doReportUrl(adModel2, d);
    }

    // When called on the main thread, the report is handed to the thread pool
    public static void reportUrlOnMainThread(final AdModel2 adModel2, final Double d) {
        // Comparing loopers identifies the main thread. Any other thread, with or without a
        // looper, runs the report inline.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ThreadPool.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 53)) {
                @Override
                public void run() {
                    TrackingUrlSender.reportUrl(adModel2, d);
                }
            });
        } else {
            doReportUrl(adModel2, d);
        }

    }

    /**
     * Stops quietly on a missing model or extras, on a status that is absent or not 2, on an empty
     * URL, or on any exception, such as a non-numeric status or a non-String URL entry. The number
     * is inserted with String.valueOf, so a Double of 2 appears in the URL as 2.0.
     */
    private static void doReportUrl(AdModel2 adModel2, Double d) {
        if (adModel2 != null && adModel2.getExtras() != null) {
            try {
                Object status = adModel2.getExtras().get(NativeStringDecoder.decodeString(new byte[]{}, 234));
                if (status != null && Integer.parseInt(status.toString()) == 2) {
                    String url = (String) adModel2.getExtras().get(NativeStringDecoder.decodeString(new byte[]{}, 107));
                    if (!TextUtils.isEmpty(url)) {
                        if (d != null) {
                            url = url.replace(NativeStringDecoder.decodeString(new byte[]{}, 167), String.valueOf(d));
                        }

                        url = replaceWithEncodedValue(adModel2, url, NativeStringDecoder.decodeString(new byte[]{}, 205));
                        SdkContext.getTrackingClient().sendUrl(url);
                    }
                }
            } catch (Throwable e) {
            }

        }
    }

    /**
     * Acts only when the URL contains the placeholder. The model's raw data is parsed; the value
     * defaults to empty and the code to 3, and each is taken from the parse result when present. A
     * code other than 3 appends one of two suffixes, chosen by whether the URL already has a query
     * string. Every occurrence of the placeholder is then replaced with the URL-encoded value, and
     * an encoding error propagates to the caller, which drops the report.
     */
    private static String replaceWithEncodedValue(AdModel2 adModel2, String url, String placeholder) throws Exception {
        if (adModel2 != null && url != null && url.contains(placeholder)) {
            String rawData = adModel2.getRawData();
            Pair parsed = ResponseCodec.getInstance().parseWithFlag(rawData, false);
            int code = 3;
            String value = "";
            if (parsed != null) {
                if (parsed.second != null) {
                    value = ((JSONObject) parsed.second).optString(NativeStringDecoder.decodeString(new byte[]{}, 12));
                }

                if (parsed.first != null) {
                    code = (Integer) parsed.first;
                }
            }

            if (code != 3) {
                try {
                    // getQuery() is null when the URL has no query part, and TextUtils.isEmpty
                    // treats that like an empty query. A malformed URL is logged and gets no
                    // suffix.
                    String query = (new URL(url)).getQuery();
                    if (TextUtils.isEmpty(query)) {
                        url = url + StringDecodeKt.decodeString(new byte[]{}, 242);
                    } else {
                        url = url + StringDecodeKt.decodeString(new byte[]{}, 171);
                    }
                } catch (Exception e) {
                    LogUtils.logError(e);
                }
            }

            return url.replace(placeholder, URLEncoder.encode(value, NativeStringDecoder.decodeString(new byte[]{}, 227)));
        } else {
            return url;
        }
    }

    /**
     * Applies the same status and URL checks as the two-argument version. value and extra replace
     * their placeholders only when non-null, so a null argument leaves its placeholder in the URL.
     */
    private static void doReportUrl(AdModel2 adModel2, Double d, String value, String extra) {
        if (adModel2 != null && adModel2.getExtras() != null) {
            try {
                Object status = adModel2.getExtras().get(NativeStringDecoder.decodeString(new byte[]{}, 135));
                if (status != null && Integer.parseInt(status.toString()) == 2) {
                    String url = (String) adModel2.getExtras().get(NativeStringDecoder.decodeString(new byte[]{}, 247));
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }

                    if (d != null) {
                        url = url.replace(NativeStringDecoder.decodeString(new byte[]{}, 40), String.valueOf(d));
                    }

                    if (value != null) {
                        url = url.replace(NativeStringDecoder.decodeString(new byte[]{}, 227), value);
                    }

                    if (extra != null) {
                        url = url.replace(StringDecodeKt.decodeString(new byte[]{}, 125), extra);
                    }

                    // The encoded-value step runs after the plain substitutions, so text inserted
                    // from value or extra is also searched for this placeholder.
                    url = replaceWithEncodedValue(adModel2, url, NativeStringDecoder.decodeString(new byte[]{}, 209));
                    SdkContext.getTrackingClient().sendUrl(url);
                    return;
                }
            } catch (Throwable e) {
            }

        }
    }

    /**
     * Runs inline on the calling thread.
     */
    public static void reportUrl(AdModel2 adModel2, Double d, String value, String extra) {
        doReportUrl(adModel2, d, value, extra);
    }

    // When called on the main thread, the report is handed to the thread pool
    public static void reportUrlOnMainThread(final AdModel2 adModel2, final Double d, final String value, final String extra) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ThreadPool.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 15)) {
                @Override
                public void run() {
                    TrackingUrlSender.reportUrl(adModel2, d, value, extra);
                }
            });
        } else {
            doReportUrl(adModel2, d, value, extra);
        }

    }
}
