/*
 * Reports an event away from the caller's thread. submit schedules a named task, and a sampling
 * check through SdkConfigFlags decides whether it runs. reportEvent then adds a load counter, the
 * session id, route data and config values to the event's JSON. It wraps the result in a
 * ResponseData and hands it to SdkInitHelper.sendRequest. The extra fields live in a nested object
 * that is read from the payload and written back as a JSON string.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.text.TextUtils;

import com.bytedance.sdk.component.ei.response.ResponseData;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.config2.ConfigStore;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.stats.ReportCallback;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.UUID;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class ReportDispatcher implements ReportCallback {
    public static final ReportDispatcher INSTANCE = new ReportDispatcher();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ReportDispatcher() {
    }

    @Override
    public void submit(final RequestSupplier event, final String key, final boolean z) {
        ThreadUtils.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 106)) {
            @Override
            public void run() {
                // When z is false the event is reported whatever the sampling result. When z is
                // true, isFeatureEnabled with a default rate of 1.0 decides.
                if (SdkConfigFlags.isFeatureEnabled(key, 1.0) || !z)
                    reportEvent(event, z);
            }
        });
    }

    private void reportEvent(RequestSupplier event, boolean z) {
        try {
            JSONObject payload = event.get().toJson();
            // A null payload ends the report, and nothing is sent.
            if (payload == null) return;

            String optString = payload.optString(NativeStringDecoder.decodeString(new byte[]{}, 53));
            // An empty or missing field starts a fresh object. Malformed JSON throws to the outer
            // catch, and the event is dropped.
            JSONObject extend = TextUtils.isEmpty(optString) ? new JSONObject() : new JSONObject(optString);

            // Incremented once per reported event. The same number goes into the extend object and
            // into sendRequest, so the two stay matched.
            int incrementAndGet = SdkInitHelper.loadCount.incrementAndGet();

            extend.put(NativeStringDecoder.decodeString(new byte[]{}, 10), incrementAndGet);
            extend.put(StringDecodeKt.decodeString(new byte[]{}, 64), SdkInitHelper.sessionId);
            extend.put(NativeStringDecoder.decodeString(new byte[]{}, 228), GlobalConfig.getInstance().isFeatureOn() ? 1 : 0);

            if (!TextUtils.isEmpty(AdRouteUtils.lastPathSegment)) {
                extend.put(StringDecodeKt.decodeString(new byte[]{}, 59), AdRouteUtils.lastPathSegment);
            }
            if (!TextUtils.isEmpty(AdRouteUtils.lastHostName)) {
                extend.put(NativeStringDecoder.decodeString(new byte[]{}, 156), AdRouteUtils.lastHostName);
            }

            try {
                // A non-numeric config string only skips this one field, and the rest of the
                // report goes on.
                double parseDouble = Double.parseDouble(ConfigStore.getInstance().getString(NativeStringDecoder.decodeString(new byte[]{}, 184), NativeStringDecoder.decodeString(new byte[]{}, 208)));
                extend.put(NativeStringDecoder.decodeString(new byte[]{}, 218), parseDouble);
            } catch (Exception ex) {
            }

            try {
                extend.put(StringDecodeKt.decodeString(new byte[]{}, 115), GlobalConfig.getInstance().getReportValue());
            } catch (Exception ignored) {
            }

            if (GlobalConfig.getInstance().isReportMarked()) {
                extend.putOpt(StringDecodeKt.decodeString(new byte[]{}, 160), 1);
            }

            // Stored back as a string, the same form in which it was read above.
            payload.put(StringDecodeKt.decodeString(new byte[]{}, 197), extend.toString());

            // Each report gets a fresh random UUID as its id.
            ResponseData response = new ResponseData(UUID.randomUUID().toString(), payload);
            response.setFlag((byte) 0);
            response.setType((byte) 3);
            response.setCode((byte) 1);

            // Any Throwable raised while building or sending is caught here, so a failed report is
            // dropped without reaching the caller.
            SdkInitHelper.sendRequest(
                response,
                payload.optString(StringDecodeKt.decodeString(new byte[]{}, 51)),
                incrementAndGet
            );
        } catch (Throwable ex) {
        }
    }
}
