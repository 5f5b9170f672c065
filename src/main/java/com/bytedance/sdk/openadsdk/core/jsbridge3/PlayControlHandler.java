/*
 * Starts or pauses playback on an ad session named in a bridge request. register binds a factory,
 * so each request gets a fresh handler holding a weak reference to the same session, and that
 * session may be collected while requests are pending. Each execute syncs the global config before
 * acting.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import com.bytedance.sdk.component.dispatch.AsyncTask2;
import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;

import java.lang.ref.WeakReference;

import app.codec.strings.decode.impl.StringDecoderKt;

import org.json.JSONObject;

public class PlayControlHandler extends AsyncTask2<JSONObject, JSONObject> {

    private WeakReference<AdSession> adRef;

    public PlayControlHandler(AdSession ad) {
        adRef = new WeakReference<>(ad);
    }

    public static void register(RequestTask requestTask, final AdSession ad) {
        requestTask.bindFactory(StringDecoderKt.decodeString(new byte[]{}, 253), new AsyncTask2.Factory() {
            @Override
            public AsyncTask2 create() {
                return new PlayControlHandler(ad);
            }
        });
    }

    @Override
    public void execute(JSONObject params, RequestContext rc) throws Exception {
        GlobalConfig.getInstance().sync();
        if (adRef == null) return;
        AdSession ad = adRef.get();
        // When the session is gone, finishEmpty ends the request without a result.
        if (ad == null) {
            finishEmpty();
            return;
        }
        if (null == params) return;
        // A missing key reads as 0. Like any value other than 1 or 2, it leaves playback
        // untouched.
        int type = params.optInt(StringDecoderKt.decodeString(new byte[]{}, 65));
        if (type == 1) {
            ad.play();
            return;
        }
        if (type == 2) {
            ad.pause();
        }
    }

    /**
     * Nothing is held beyond the weak reference, so cancelling needs no cleanup.
     */
    @Override
    public void onCancel() {
    }
}
