/*
 * Asks a renderer held through a weak reference to render, and reports in a boolean whether it
 * could. register binds one instance per call, and each invoke reads the reference anew, so the
 * outcome depends on whether the renderer is still reachable at that moment.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.ugeno.render.UgenoRenderer;

import java.lang.ref.WeakReference;

import app.codec.strings.decode.impl.StringDecoderKt;

import org.json.JSONObject;

public class PauseHandler extends SyncHandler<JSONObject, JSONObject> {

    private AdSession context;
    private WeakReference<UgenoRenderer> adRef;

    public PauseHandler(AdSession context, WeakReference<UgenoRenderer> adRef) {
        this.context = context;
        this.adRef = adRef;
    }

    public static void register(RequestTask requestTask, AdSession context, WeakReference<UgenoRenderer> adRef) {
        requestTask.bindCallback(StringDecoderKt.decodeString(new byte[]{}, 119), new PauseHandler(context, adRef));
    }

    @Override
    public @Nullable JSONObject invoke(@NonNull JSONObject params, @NonNull RequestContext rc) throws Exception {
        JSONObject result = new JSONObject();
        // The renderer may have been collected. In that case nothing is called and the flag is
        // false.
        if (adRef == null || adRef.get() == null) {
            result.put(StringDecoderKt.decodeString(new byte[]{}, 143), false);
        } else {
            // render runs on the calling thread before true is put, so the reply is sent only
            // after rendering returns.
            adRef.get().render();
            result.put(StringDecoderKt.decodeString(new byte[]{}, 181), true);
        }
        return result;
    }
}
