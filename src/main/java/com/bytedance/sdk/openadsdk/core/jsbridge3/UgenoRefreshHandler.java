/*
 * Lets the page ask a UgenoController to refresh. It replies true when the controller was still
 * reachable and false otherwise. The controller reference arrives already weak, and invoke never
 * reads the stored session.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.ugeno.controller.UgenoController;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class UgenoRefreshHandler extends SyncHandler<JSONObject, JSONObject> {

    private WeakReference<UgenoController> ugenoRef;

    /**
     * Held strongly for the handler's lifetime.
     */
    private AdSession adSource;

    public UgenoRefreshHandler(AdSession adSource, WeakReference<UgenoController> ugenoRef) {
        this.adSource = adSource;
        this.ugenoRef = ugenoRef;
    }

    @Override
    @Nullable
    public JSONObject invoke(@NonNull JSONObject param, @NonNull RequestContext requestContext) throws Exception {
        JSONObject data = new JSONObject();
        // The weak reference itself can arrive as null from register, so both the reference and
        // its referent are tested.
        if (ugenoRef == null || ugenoRef.get() == null) {
            data.put(StringDecodeKt.decodeString(new byte[]{}, 239), false);
            return data;
        }
        ugenoRef.get().refresh();
        // true only means refresh was called; its outcome is not checked.
        data.put(StringDecodeKt.decodeString(new byte[]{}, 154), true);
        return data;
    }

    public static void register(RequestTask requestTask, AdSession adSession, WeakReference<UgenoController> ugenoRef) {
        requestTask.bindCallback(NativeStringDecoder.decodeString(new byte[]{}, 209), new UgenoRefreshHandler(adSession, ugenoRef));
    }
}
