/*
 * Handles a bridge call asynchronously by opening the download model of the session's ad through
 * ClickHandler. Each call first records the bridge event in GlobalConfig. It then resolves the
 * weakly held session and its AdModel2, and stops silently if either is missing. register binds a
 * factory, so every call gets its own handler for the same session.
 */
package com.bytedance.sdk.openadsdk.b.bridge;

import com.bytedance.sdk.component.dispatch.AsyncTask2;
import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.device2.ClickHandler;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 将广告模型中的下载模型交给 ClickHandler 处理。
 */
public class OpenDownloadHandler extends AsyncTask2<JSONObject, JSONObject> {
    private WeakReference<AdSession> adRef;

    public OpenDownloadHandler(AdSession ad) {
        this.adRef = new WeakReference<>(ad);
    }

    @Override
    public void execute(JSONObject model, RequestContext context) throws Exception {
        // Recorded before the null checks, so the event counts even when nothing ends up being
        // opened.
        GlobalConfig.getInstance().onBridgeEvent();

        AdSession ad = adRef.get();
        if (ad == null) {
            return;
        }

        AdModel2 data = ad.getAdModel();
        // Without a model there is no download model to pass, so the call ends before reaching
        // ClickHandler.
        if (data == null) {
            return;
        }

        // Passes only the download model, not the whole AdModel2, with the context taken from the
        // request.
        ClickHandler.open(context.getContext(), data.getDownloadModel());
    }

    @Override
    public void onCancel() {
    }

    public static void register(RequestTask task, final AdSession ad) {
        task.bindListener(NativeStringDecoder.decodeString(new byte[]{},30), new AsyncTask2.Factory() {
            @Override
            public AsyncTask2 create() {
                return new OpenDownloadHandler(ad);
            }
        });
    }
}
