/*
 * Sets the playback speed of an ad session held through a weak reference. Every call answers with
 * an empty JSON object, whether the speed was applied, ignored, or the session was gone.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.AdSession;

import java.lang.ref.WeakReference;

import app.codec.strings.decode.impl.StringDecoderKt;

import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public class SpeedHandler extends SyncHandler<JSONObject, JSONObject> {

    private WeakReference<AdSession> adRef;

    public SpeedHandler(AdSession ad) {
        adRef = new WeakReference<>(ad);
    }

    public static void register(RequestTask requestTask, AdSession ad) {
        requestTask.bindCallback(StringDecoderKt.decodeString(new byte[]{}, 149), new SpeedHandler(ad));
    }

    @Override
    public @Nullable JSONObject invoke(@NonNull JSONObject params, @NonNull RequestContext rc) throws Exception {
        if (adRef == null || adRef.get() == null) return new JSONObject();
        // optDouble returns NaN for a missing or non-numeric value, and NaN fails the range check
        // below.
        float speed = (float) params.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 37));
        // The accepted range is above 0 up to 3. For example, 1.5 is applied, while 0, -1 or 3.5
        // are ignored without any error.
        if (speed > 0 && speed <= 3.0f) {
            adRef.get().setSpeed(speed);
        }
        return new JSONObject();
    }

}
