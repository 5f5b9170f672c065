/*
 * Answers an asynchronous bridge call once the ad view is ready, plus a delay read from the
 * request. register binds a factory, so each call gets a fresh handler instance. execute builds a
 * ReadyCallback that posts an empty result to the main thread after delayMillis, and either fires
 * it at once when the view controller reports ready or queues it on the session. Without a live
 * session or a parameter object, the call finishes with an empty result straight away.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.component.dispatch.AsyncTask2;
import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.listener.ReadyCallback;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class DelayedCallbackHandler extends AsyncTask2<JSONObject, JSONObject> {
    private WeakReference<AdSession> adRef;
    /**
     * Assigned in execute before onReady can run, because the callback reads it only at the moment
     * it posts the delayed Runnable.
     */
    private long delayMillis;
    private AdModel adData;
    private ReadyCallback callback2;

    public DelayedCallbackHandler(AdSession adSession, AdModel adModel) {
        this.adRef = new WeakReference<>(adSession);
        this.adData = adModel;
    }

    public static void register(RequestTask requestTask, final AdSession adSession, final AdModel adModel) {
        requestTask.bindListener(NativeStringDecoder.decodeString(new byte[]{}, 213), new AsyncTask2.Factory() {
            @Override
            public AsyncTask2 create() {
                return new DelayedCallbackHandler(adSession, adModel);
            }
        });
    }

    @Override
    public void execute(JSONObject param, RequestContext requestContext) throws Exception {
        AdSession adSource = adRef.get();
        if (adSource != null && param != null) {
            // 就绪后延迟指定时间，在主线程回传空结果
            callback2 = new ReadyCallback() {
                @Override
                public void onReady() {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject data = new JSONObject();
                                deliverResult(data);
                            } catch (Exception e) {
                                LogUtils.e(StringDecodeKt.decodeString(new byte[]{}, 240), e.getMessage());
                            }
                        }
                    }, delayMillis);
                }
            };
            // A missing key reads as -1, and any negative value ends execute here without posting
            // anything. For example, 1500 waits 1.5 s after ready, and 0 posts on the next pass of
            // the main loop.
            int videoShowTime = param.optInt(StringDecodeKt.decodeString(new byte[]{}, 51), -1);
            if (videoShowTime < 0) {
                return;
            }
            delayMillis = videoShowTime;
            if (adSource.getViewController() != null && adSource.getViewController().isReady()) {
                callback2.onReady();
            } else {
                adSource.addReadyCallback(callback2);
            }
            return;
        }
        finishEmpty();
    }

    @Override
    public void onCancel() {

    }


}
