/*
 * Passes a JS event object through to the ad session. A factory builds a new asynchronous handler
 * per call, each holding the session only weakly. When the session is gone, the call completes at
 * once with an empty result.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import app.codec.strings.StringDecodeKt;

import com.bytedance.sdk.component.dispatch.AsyncTask2;
import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.openadsdk.core.AdSession;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class SdkEventHandler extends AsyncTask2<JSONObject, JSONObject> {

    private WeakReference<AdSession> sdkRef;

    public SdkEventHandler(AdSession sdk) {
        sdkRef = new WeakReference<>(sdk);
    }

    /**
     * The Factory lets the dispatcher create one handler per incoming call instead of reusing one
     * instance.
     */
    public static void register(RequestTask requestTask, final AdSession adSession) {
        requestTask.bindListener(
            StringDecodeKt.decodeString(new byte[]{}, 223),
            new Factory() {
                @Override
                public AsyncTask2 create() {
                    return new SdkEventHandler(adSession);
                }
            });
    }

    @Override
    public void execute(JSONObject req, RequestContext context) throws Exception {
        AdSession sdk = sdkRef.get();
        if (sdk == null) {
            // Completes the call immediately, since no session is left to handle the event.
            finishEmpty();
            return;
        }
        // The raw request is passed on unchanged, and it may be null if the caller sent none.
        sdk.handleEvent(req);
    }

    @Override
    public void onCancel() {

    }

}
