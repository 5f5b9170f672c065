/*
 * Handles a bridge call asynchronously by opening the session's whole ad model through
 * ClickHandler and then telling the session the landing page was opened. execute resolves the weak
 * session and its AdModel2, and returns silently if either is null. register binds a factory, so
 * each call gets a fresh handler. Unlike the download handler, it records no bridge event in
 * GlobalConfig.
 */
package com.bytedance.sdk.openadsdk.b.bridge;

import app.codec.strings.StringDecodeKt;
import com.bytedance.sdk.component.dispatch.AsyncTask2;
import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.device2.ClickHandler;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 将当前广告模型交给 ClickHandler 处理，随后通知会话。
 */
public class OpenLandingHandler extends AsyncTask2<JSONObject, JSONObject> {
    private WeakReference<AdSession> adRef;

    public OpenLandingHandler(AdSession ad) {
        this.adRef = new WeakReference<>(ad);
    }

    @Override
    public void execute(JSONObject model, RequestContext context) throws Exception {
        if (adRef == null) {
            return;
        }
        AdSession ad = adRef.get();
        if (ad == null) {
            return;
        }

        AdModel2 data = ad.getAdModel();
        if (data == null) {
            return;
        }

        // open runs before onLandingOpened, so the session is notified only after open returns
        // normally; an exception from open skips the notification.
        ClickHandler.open(context.getContext(), data);
        ad.onLandingOpened();
    }

    @Override
    public void onCancel() {
    }

    public static void register(RequestTask task, final AdSession ad) {
        task.bindListener(StringDecodeKt.decodeString(new byte[]{},147), new AsyncTask2.Factory() {
            @Override
            public AsyncTask2 create() {
                return new OpenLandingHandler(ad);
            }
        });
    }
}
