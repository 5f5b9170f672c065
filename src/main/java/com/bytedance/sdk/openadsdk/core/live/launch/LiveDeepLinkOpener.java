/*
 * Opens an ad's URL as a deep link on the main thread after a short delay, then reports how the
 * launch went. open reads the URL from the model's error object, posts a Runnable that builds an
 * Intent carrying that URL as data, and starts it through ComponentUtils.startActivitySafely. A
 * success or a failure event is reported depending on the launch result, and then one more event
 * with an extra map plus an async report through AdEventReporter2 follow in either case. The value
 * given to setSource goes along with every report.
 */
package com.bytedance.sdk.openadsdk.core.live.launch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.ComponentUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.MainHandlerHolder;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter2;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;

import app.codec.strings.StringDecodeKt;

public class LiveDeepLinkOpener {

    /**
     * Starts empty so reports receive a non-null source when setSource is never called.
     */
    private String source = "";

    /**
     * Returns this so the source can be set in the same chain that calls open.
     */
    public LiveDeepLinkOpener setSource(String source) {
        this.source = source;
        return this;
    }

    public void open(final Context context, final AdModel2 adModel) {
        // Nothing is posted when the model or its error object is null, or when the URL is empty.
        if (adModel != null && adModel.getAdError() != null) {
            if (TextUtils.isEmpty(adModel.getAdError().getUrl())) {
                return;
            }

            // Runs 50 ms later on the main handler, and the URL is read again inside run, so it
            // reflects the model at that moment.
            MainHandlerHolder.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Intent intent = new Intent(NativeStringDecoder.decode(new byte[]{}, 15));
                        intent.setData(Uri.parse(adModel.getAdError().getUrl()));
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the activity
                        // start from a context that is not an Activity.
                        intent.addFlags(268435456);

                        if (ComponentUtils.startActivitySafely(context, intent, null, TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 78), NativeStringDecoder.decode(new byte[]{}, 164)))) {
                            AdEventReporter.report(adModel, source, NativeStringDecoder.decode(new byte[]{}, 226), (Throwable) null);
                        } else {
                            AdEventReporter.report(adModel, source, StringDecodeKt.decodeString(new byte[]{}, 56), (Throwable) null);
                        }
                        // Runs whether or not the launch succeeded.
                        HashMap<String, Object> extra = new HashMap<>();
                        extra.put(NativeStringDecoder.decode(new byte[]{}, 203), NativeStringDecoder.decode(new byte[]{}, 244));
                        AdEventReporter.reportWithExtra(adModel, source, NativeStringDecoder.decode(new byte[]{}, 150), extra);
                        AdEventReporter2.getInstance().reportAsync(adModel, source, false);
                    } catch (Throwable e) {
                        // Any exception, including one from reporting, is logged here so nothing
                        // escapes into the main looper.
                        LogUtils.error(e);
                    }
                }
            }, 50);
        }
    }

    public static String getSource(LiveDeepLinkOpener liveDeepLinkOpener) {
        return liveDeepLinkOpener.source;
    }
}
